package bluedart.gui.storage;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.opengl.GL11;

/**
 * Force Pack screen (GUI 1): the pack's rows of eight over the player's inventory, titled with the
 * pack's name.
 */
public class GuiForcePack extends GuiContainer
{
	private ContainerForcePack pack;

	public GuiForcePack(ContainerForcePack pack)
	{
		super(pack);
		this.pack = pack;
		this.field_74194_b = 176;
		this.field_74195_c = 114 + pack.rows * 18;
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.PACK_GUI_PNG);
		// The rows of the pack, then the player's inventory from the bottom of the texture.
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.pack.rows * 18 + 17);
		this.func_73729_b(posX, posY + this.pack.rows * 18 + 17, 0, 126, this.field_74194_b, 96);

		String name = this.pack.originStack != null ? this.pack.originStack.func_82833_r() : "Force Pack";
		this.field_73886_k.func_78276_b(name, posX + 8, posY + 6, 0x404040);
	}
}
