/*
 * Draws the ContainerEnderPack's slots on a chest background whose height follows the container's
 * row count, with a fixed title.
 */
package bluedart.gui.storage;

import bluedart.proxy.Proxies;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.opengl.GL11;

/**
 * Ender Pack screen (GUI 4): the player's ender chest inventory over the player's inventory, on
 * the game's own chest background.
 */
public class GuiEnderPack extends GuiContainer
{
	private ContainerEnderPack ender;

	public GuiEnderPack(ContainerEnderPack ender)
	{
		super(ender);
		this.ender = ender;
		this.field_74194_b = 176;
		// The height is 114 plus 18 per row, so three rows give 168.
		this.field_74195_c = 114 + ender.rows * 18;
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindTexture("textures/gui/container/generic_54.png");
		// The texture's top part is drawn only as tall as the rows need, rows * 18 + 17 pixels.
		// Its bottom 96 pixels, the player inventory, start at texture y 126 and are placed
		// directly beneath.
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.ender.rows * 18 + 17);
		this.func_73729_b(posX, posY + this.ender.rows * 18 + 17, 0, 126, this.field_74194_b, 96);

		this.field_73886_k.func_78276_b("Ender Pack", posX + 8, posY + 6, 0x404040);
	}
}
