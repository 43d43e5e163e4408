// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.FontRenderer) for running this mod; not the host's code.
package net.minecraft.client.gui;

/** Draws nothing; every character counts as one unit of width. */
public class FontRenderer
{
	/** FONT_HEIGHT */
	public int field_78288_b = 9;

	/** getStringWidth: the number of characters. */
	public int func_78256_a(String text)
	{
		return text == null ? 0 : text.length();
	}

	/** drawString; returns the x after the text. */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return x + this.func_78256_a(text);
	}

	/** drawStringWithShadow; returns the x after the text. */
	public int func_78261_a(String text, int x, int y, int color)
	{
		return x + this.func_78256_a(text);
	}

	/** drawSplitString */
	public void func_78279_b(String text, int x, int y, int wrapWidth, int color)
	{
	}
}
