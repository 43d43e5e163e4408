package bluedart.gui.storage;

import bluedart.core.Constants;
import bluedart.core.network.DartPacket;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.opengl.GL11;

/**
 * Force Clipboard screen (GUI 0): the crafting grid and its result over the player's inventory,
 * with three buttons below the grid that ask the server to clear the grid (packet 2), top it up
 * from the inventory (packet 3) or even it out (packet 4).
 */
public class GuiClipboard extends GuiContainer
{
	private ContainerClipboard clipboard;

	public GuiClipboard(ContainerClipboard clipboard)
	{
		super(clipboard);
		this.clipboard = clipboard;
		this.field_74194_b = 176;
		this.field_74195_c = 186;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		int posX = this.field_74198_m;
		int posY = this.field_74197_n + 78;
		this.field_73887_h.add(new GuiButton(DartPacket.CLIP_CLEAR, posX + 8, posY, 52, 20, "Clear"));
		this.field_73887_h.add(new GuiButton(DartPacket.CLIP_DIST, posX + 62, posY, 52, 20, "Distribute"));
		this.field_73887_h.add(new GuiButton(DartPacket.CLIP_BALANCE, posX + 116, posY, 52, 20, "Balance"));
	}

	/**
	 * Each button's id is the packet id it sends.
	 */
	@Override
	protected void func_73875_a(GuiButton button)
	{
		PacketDispatcher.sendPacketToServer(new DartPacket(button.field_73741_f).getPacket());
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.CLIPBOARD_GUI_PNG);
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.field_74195_c);

		String name = this.clipboard.matrix.contents.origin != null ? this.clipboard.matrix.contents.origin.func_82833_r() : "Force Clipboard";
		this.field_73886_k.func_78276_b(name, posX + 28, posY + 6, 0x404040);
	}
}
