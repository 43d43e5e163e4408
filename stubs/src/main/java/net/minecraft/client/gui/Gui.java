// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.Gui) for running this mod; not the host's code.
package net.minecraft.client.gui;

import net.minecraft.util.Icon;

/** Drawing helpers of every screen; they draw nothing here. */
public class Gui
{
	/** drawRect */
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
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
