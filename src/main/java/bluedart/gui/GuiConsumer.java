/*
 * Draws the Liquid Force consumer screen over a ContainerConsumer: the background, then a vertical
 * gauge sized from the force stored in the container's originStack. Hovering over the tank adds a
 * tooltip line. tankBounds is set in func_73866_w_ and read by both the tooltip and the gauge, so
 * it must run before either. Every tick the screen closes itself once the container says it can no
 * longer stay open.
 */
package bluedart.gui;

import bluedart.client.IconDirectory;
import bluedart.core.Constants;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.proxy.Proxies;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

import org.lwjgl.opengl.GL11;

public class GuiConsumer extends GuiContainer
{
	private int posX;
	private int posY;
	private String texture;
	private ContainerConsumer container;
	private Rectangle tankBounds;

	public GuiConsumer(ContainerConsumer consumer)
	{
		super(consumer);
		container = consumer;
		texture = Constants.CONSUMER_GUI_PNG;
		field_74194_b = 176;
		field_74195_c = 161;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// A 16 by 58 area offset by 66 and 11 from the two inherited fields; the gauge scaling
		// below assumes this 58-pixel height.
		tankBounds = new Rectangle(field_74198_m + 66, field_74197_n + 11, 16, 58);
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		/** Check if the tool still exists **/
		if (!container.canStayOpen(container.user))
		{
			container.user.func_71053_j();
		}
	}

	public List<String> handleItemTooltip(ItemStack stack, int x, int y, List<String> lines)
	{
		Point pointerLoc = new Point(x, y);
		// Outside the tank the lines come back unchanged.
		if (tankBounds.contains(pointerLoc))
		{
			int amount = 0;
			if(container != null)
				amount = ForceConsumerUtils.getStoredForce(container.originStack);
			// Zero stored force reads Empty; 2500 reads Liquid Force (2500).
			lines.add((amount > 0) ? "Liquid Force" + " (" + amount + ")" : "Empty");
		}
		return lines;
	}

	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		posX = (field_73880_f - field_74194_b) / 2;
		posY = (field_73881_g - field_74195_c) / 2;

		// draw main frame background
		GL11.glColor4f(1, 1, 1, 1);
		Proxies.common.bindDartTexture(texture);
		func_73729_b(posX, posY, 0, 0, field_74194_b, field_74195_c);

		int amount = 0;
		if(container != null)
			amount = ForceConsumerUtils.getStoredForce(container.originStack);
		// An empty tank draws no gauge, so the plain background shows there.
		if (amount > 0)
		{
			displayGauge(tankBounds.x, tankBounds.y, amount);
		}
	}

	private void displayGauge(int x, int y, int amount)
	{
		int start = 0;
		// Scales force against 10000 onto 58 pixels: 5000 gives 29.
		int scaled = (int) (58.0F * amount / 10000F);
		this.field_73882_e.func_110434_K().func_110577_a(TextureMap.field_110575_b);
		int tileHeight;
		// Fills upward in tiles of at most 16 pixels: for 29 the first tile is 16 high at y+42,
		// the second 13 high at y+29, and the loop ends once scaled reaches 0.
		do
		{
			tileHeight = 0;
			if (scaled > 16)
			{
				tileHeight = 16;
				scaled -= 16;
			}
			else
			{
				tileHeight = scaled;
				scaled = 0;
			}

			Icon icon = IconDirectory.liquidForce[0];
			// The height argument reduces to tileHeight.
			this.func_94065_a(x, y + 58 - tileHeight - start, icon, 16, 16 - (16 - tileHeight));

			start += 16;
		}
		while (tileHeight != 0 && scaled != 0);
		// Re-draw the background so it overlaps the fluid (so it looks like it
		// goes in the tank)
		Proxies.common.bindDartTexture(texture);
		this.func_73729_b(tankBounds.x, tankBounds.y, 176, 0, tankBounds.width, tankBounds.height);
	}
}
