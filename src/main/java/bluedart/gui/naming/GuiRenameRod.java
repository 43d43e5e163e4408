package bluedart.gui.naming;

import bluedart.core.Constants;
import bluedart.core.network.PacketRenameRod;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

/**
 * Binds and names an Ender rod (GUI 8): a text field with the rod's destination name, a Bind
 * button (or Enter) that sends packet 32 (RENAME_ROD) with the player's dimension and position as
 * the rod's new destination, and a Rename button that sends only the name.
 */
public class GuiRenameRod extends GuiScreen
{
	public static final int MAX_NAME = 32;

	private EntityPlayer player;
	private ItemStack stack;
	private GuiTextField nameField;

	private int xSize = 176;
	private int ySize = 76;

	public GuiRenameRod(EntityPlayer player, ItemStack stack)
	{
		this.player = player;
		this.stack = stack;
	}

	@SuppressWarnings("unchecked")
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

		this.field_73887_h.clear();
		this.field_73887_h.add(new GuiButton(0, posX + 10, posY + 46, 74, 20, "Bind"));
		this.field_73887_h.add(new GuiButton(1, posX + 92, posY + 46, 74, 20, "Rename"));
	}

	@Override
	protected void func_73875_a(GuiButton button)
	{
		if (button.field_73741_f == 0)
			this.send(false);
		else if (button.field_73741_f == 1)
			this.send(true);
	}

	/**
	 * Sends the name, and unless justName the player's place as the destination, and closes.
	 */
	private void send(boolean justName)
	{
		PacketDispatcher.sendPacketToServer(new PacketRenameRod(this.player.field_71093_bK, this.player.field_70165_t, this.player.field_70163_u, this.player.field_70161_v, this.nameField.func_73781_b(), justName).getPacket());
		this.player.func_71053_j();
	}

	@Override
	protected void func_73869_a(char c, int key)
	{
		if (this.nameField.func_73802_a(c, key))
			return;

		// Enter binds; Escape closes without sending.
		if (key == 28)
			this.send(false);
		else if (key == 1)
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

		this.field_73886_k.func_78276_b("Ender Rod", posX + 10, posY + 8, 0x404040);
		this.nameField.func_73795_f();

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
