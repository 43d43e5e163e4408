// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.Gui) for running this mod; not the host's code.
package net.minecraft.client.gui;

import net.minecraft.util.Icon;

/** Drawing helpers of every screen; they draw nothing here. */
public class Gui
{
	/** zLevel */
	protected float field_73735_i;

	/** drawRect */
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
	}

	/** drawGradientRect */
	protected void func_73733_a(int left, int top, int right, int bottom, int colorTop, int colorBottom)
	{
	}

	/** drawCenteredString */
	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
	}

	/** drawString */
	public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78261_a(text, x, y, color);
	}

	/** drawTexturedModalRect */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
	}

	/** drawTexturedModelRectFromIcon */
	public void func_94065_a(int x, int y, Icon icon, int width, int height)
	{
	}
}
