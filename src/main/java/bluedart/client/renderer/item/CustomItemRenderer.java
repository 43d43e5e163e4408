/*
 * Draws the overlay over an item icon in a slot. It shows a right-aligned count or caller-given
 * label, then a two-colour bar sized from func_77952_i against func_77958_k. Each bar layer is
 * sent as one quad through the private rectangle helper.
 */
package bluedart.client.renderer.item;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class CustomItemRenderer extends RenderItem
{
	@Override
	public void func_94148_a(FontRenderer fonty, TextureManager texman, ItemStack item, int in_x, int in_y, String text)
	{

		if (item != null)
		{
			// Text appears when field_77994_a exceeds one or a label is given, and a non-null
			// label replaces the count.
			if (item.field_77994_a > 1 || text != null)
			{

				String amount = text == null ? String.valueOf(item.field_77994_a) : text;

				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				// Right-aligns the string so it ends at in_x + 17, nine pixels below in_y.
				fonty.func_78261_a(amount, in_x + 19 - 2 - fonty.func_78256_a(amount), in_y + 6 + 3, 16777215);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
			}

			if (item.func_77951_h())
			{
				// Both values fall linearly as func_77952_i nears func_77958_k; at half, barWidth
				// = round(13 − 6.5) = 7 and health = round(255 − 127.5) = 128.
				int barWidth = (int) Math.round(13.0D - (double) item.func_77952_i() * 13.0D / (double) item.func_77958_k());
				int health = (int) Math.round(255.0D - (double) item.func_77952_i() * 255.0D / (double) item.func_77958_k());
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				Tessellator tessellator = Tessellator.field_78398_a;
				// Red is 255 − health and green is health, so the bar shifts from green toward red
				// as health drops.
				int barColor = 255 - health << 16 | health << 8;
				int backColor = (255 - health) / 4 << 16 | 16128;
				// Later layers paint over earlier ones: a 13×2 backing, then a 12×1 backColor
				// strip, then the barWidth fill.
				this.func_77017_a(tessellator, in_x + 2, in_y + 13, 13, 2, 0);
				this.func_77017_a(tessellator, in_x + 2, in_y + 13, 12, 1, backColor);
				this.func_77017_a(tessellator, in_x + 2, in_y + 13, barWidth, 1, barColor);
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
				GL11.glColor4f(1, 1, 1, 1);
			}
		}
	}

	/**
	 * Sends the four corners of the width×height rectangle at (x, y), z 0, in one colour between
	 * the tessellator's start and finish calls.
	 */
	private void func_77017_a(Tessellator tessellator, int x, int y, int width, int height, int color)
	{
		tessellator.func_78382_b();
		tessellator.func_78378_d(color);
		tessellator.func_78377_a(x + 0, y + 0, 0);
		tessellator.func_78377_a(x + 0, y + height, 0);
		tessellator.func_78377_a(x + width, y + height, 0);
		tessellator.func_78377_a(x + width, y + 0, 0);
		tessellator.func_78381_a();
	}
}
