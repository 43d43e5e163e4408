/*
 * Draws a fixed 176 by 184 background and the card's name over the ContainerMemberCard it is
 * given. One texture serves both the 3x3 and the 4x4 pattern grid, whose slots the container
 * places.
 */
package bluedart.gui.storage;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.opengl.GL11;

/**
 * Member Card screen (GUI 12): the card's pattern grid over the player's inventory, titled with
 * the card's name.
 */
public class GuiMemberCard extends GuiContainer
{
	private ContainerMemberCard card;

	public GuiMemberCard(ContainerMemberCard card)
	{
		super(card);
		this.card = card;
		this.field_74194_b = 176;
		this.field_74195_c = 184;
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.CARD_GUI_PNG);
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.field_74195_c);

		// The card's display name is used when its inventory has an origin stack, otherwise a
		// fixed name.
		String name = this.card.contents.origin != null ? this.card.contents.origin.func_82833_r() : "Member Card";
		this.field_73886_k.func_78276_b(name, posX + 8, posY + 6, 0x404040);
	}
}
