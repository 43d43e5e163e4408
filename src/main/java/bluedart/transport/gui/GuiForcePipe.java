package bluedart.transport.gui;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.opengl.GL11;

/**
 * Force Pipe screen (GUI 15): the pipe's member card slot, the card's pattern grid and the pipe's
 * buffer over the player's inventory, as ContainerForcePipe lays them out.
 */
public class GuiForcePipe extends GuiContainer
{
	public GuiForcePipe(ContainerForcePipe container)
	{
		super(container);
		this.field_74194_b = 204;
		this.field_74195_c = 195;
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.PIPE_GUI_PNG);
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.field_74195_c);

		this.field_73886_k.func_78276_b("Force Pipe", posX + 8, posY + 6, 0x404040);
	}
}
