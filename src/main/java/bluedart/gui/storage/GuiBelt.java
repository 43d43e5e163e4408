/*
 * Draws a fixed 176 by 132 background centred on the screen and the belt's title over the
 * ContainerBelt it is given, which places the slots.
 */
package bluedart.gui.storage;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.opengl.GL11;

/**
 * Force Belt screen (GUI 9): the belt's row of eight slots over the player's inventory, titled
 * with the belt's name.
 */
public class GuiBelt extends GuiContainer
{
	private ContainerBelt belt;

	public GuiBelt(ContainerBelt belt)
	{
		super(belt);
		this.belt = belt;
		this.field_74194_b = 176;
		this.field_74195_c = 132;
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		// Centres the panel: on a 320-wide screen posX is (320 - 176) / 2 = 72.
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.BELT_GUI_PNG);
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.field_74195_c);

		// When the belt's inventory has no origin stack, a fixed name stands in for the display
		// name.
		String name = this.belt.contents.origin != null ? this.belt.contents.origin.func_82833_r() : "Force Belt";
		this.field_73886_k.func_78276_b(name, posX + 8, posY + 6, 0x404040);
	}
}
