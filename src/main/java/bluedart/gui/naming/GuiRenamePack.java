package bluedart.gui.naming;

import bluedart.core.Constants;
import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketRename;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Renames and recolours a Force Pack (GUI 2): a text field with the pack's name, a button that
 * steps through the sixteen colours and a Save button (or Enter), which sends packet 1
 * (RENAME_SAVE) with the pack's "ID" and closes the screen. The belt and card screens are this one
 * with their own packet and title; the rod's screen brings its own buttons and packet.
 */
public class GuiRenamePack extends GuiScreen
{
	public static final int MAX_NAME = 32;

	protected EntityPlayer player;
	protected ItemStack stack;
	protected int packetID;
	protected boolean hasColor;
	protected String title;
	protected GuiTextField nameField;
	protected int color;

	private int xSize = 176;
	private int ySize = 76;

	public GuiRenamePack(EntityPlayer player, ItemStack stack)
	{
		this.player = player;
		this.stack = stack;
		this.packetID = DartPacket.RENAME_SAVE;
		this.hasColor = true;
		this.title = "Force Pack";
		this.color = stack.func_77960_j() & 15;
	}

	@Override
	public void func_73866_w_()
	{
		int posX = (this.field_73880_f - this.xSize) / 2;
		int posY = (this.field_73881_g - this.ySize) / 2;

		this.nameField = new GuiTextField(this.field_73886_k, posX + 10, posY + 22, this.xSize - 20, 16);
		this.nameField.func_73804_f(MAX_NAME);
		this.nameField.func_73782_a(this.stack.func_77942_o() ? this.stack.func_77978_p().func_74779_i("name") : "");
		this.nameField.func_73805_d(false);
		this.nameField.func_73796_b(true);

		this.addButtons(posX, posY);
	}

	@SuppressWarnings("unchecked")
	protected void addButtons(int posX, int posY)
	{
		if (this.hasColor)
			this.field_73887_h.add(new GuiButton(0, posX + 10, posY + 46, 74, 20, this.colorLabel()));
		this.field_73887_h.add(new GuiButton(1, posX + 92, posY + 46, 74, 20, "Save"));
	}

	private String colorLabel()
	{
		return "Color: " + this.color;
	}

	@Override
	protected void func_73875_a(GuiButton button)
	{
		if (button.field_73741_f == 0)
		{
			this.color = (this.color + 1) % 16;
			button.field_73744_e = this.colorLabel();
		}
		else if (button.field_73741_f == 1)
		{
			this.save();
		}
	}

	/**
	 * Sends the name and colour to the server, which finds the item by its "ID", and closes.
	 */
	protected void save()
	{
		int id = this.stack.func_77942_o() ? this.stack.func_77978_p().func_74762_e("ID") : 0;
		PacketDispatcher.sendPacketToServer(new PacketRename(this.packetID, id, this.color, this.nameField.func_73781_b()).getPacket());
		this.player.func_71053_j();
	}

	@Override
	protected void func_73869_a(char c, int key)
	{
		if (this.nameField.func_73802_a(c, key))
			return;

		// Enter saves; Escape closes without saving.
		if (key == Keyboard.KEY_RETURN)
			this.save();
		else if (key == Keyboard.KEY_ESCAPE)
			this.player.func_71053_j();
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int button)
	{
		super.func_73864_a(mouseX, mouseY, button);
		this.nameField.func_73793_a(mouseX, mouseY, button);
	}

	@Override
	public void func_73876_c()
	{
		this.nameField.func_73780_a();
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_73873_v_();

		int posX = (this.field_73880_f - this.xSize) / 2;
		int posY = (this.field_73881_g - this.ySize) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.RENAME_GUI_PNG);
		this.func_73729_b(posX, posY, 0, 0, this.xSize, this.ySize);

		this.field_73886_k.func_78276_b(this.title, posX + 10, posY + 8, 0x404040);
		this.nameField.func_73795_f();

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
