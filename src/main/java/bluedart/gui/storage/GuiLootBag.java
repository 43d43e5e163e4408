/*
 * Draws the Loot Bag background sized to the ContainerLootBag's rows, with a fixed title, while
 * the container places the slots.
 */
package bluedart.gui.storage;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.opengl.GL11;

/**
 * Loot Bag screen (GUI 14): the bag's loot over the player's inventory.
 */
public class GuiLootBag extends GuiContainer
{
	private ContainerLootBag bag;

	public GuiLootBag(ContainerLootBag bag)
	{
		super(bag);
		this.bag = bag;
		this.field_74194_b = 176;
		// The height is 114 plus 18 per row. A 20-slot bag has (20 + 7) / 8 = 3 rows, giving 168.
		this.field_74195_c = 114 + bag.rows * 18;
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.LOOT_GUI_PNG);
		// Only the rows' share of the texture is drawn. The inventory part, 96 pixels from texture
		// y 126, follows directly under it.
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.bag.rows * 18 + 17);
		this.func_73729_b(posX, posY + this.bag.rows * 18 + 17, 0, 126, this.field_74194_b, 96);

		this.field_73886_k.func_78276_b("Loot Bag", posX + 8, posY + 6, 0x404040);
	}
}
