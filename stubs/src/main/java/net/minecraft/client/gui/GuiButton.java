// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.GuiButton) for running this mod; not the host's code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A button: a rectangle with a text and an id; a press inside it while enabled and visible counts. */
public class GuiButton extends net.minecraft.client.gui.Gui
{
	/** width */
	public int field_73747_a;
	/** height */
	public int field_73745_b;
	/** xPosition */
	public int field_73746_c;
	/** yPosition */
	public int field_73743_d;
	/** displayString */
	public String field_73744_e;
	/** id */
	public int field_73741_f;
	/** enabled */
	public boolean field_73742_g = true;
	/** drawButton (visible) */
	public boolean field_73748_h = true;

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_73741_f = id;
		this.field_73746_c = x;
		this.field_73743_d = y;
		this.field_73747_a = width;
		this.field_73745_b = height;
		this.field_73744_e = text;
	}

	/** mousePressed */
	public boolean func_73736_c(Minecraft mc, int mouseX, int mouseY)
	{
		return this.field_73742_g && this.field_73748_h && mouseX >= this.field_73746_c && mouseY >= this.field_73743_d && mouseX < this.field_73746_c + this.field_73747_a && mouseY < this.field_73743_d + this.field_73745_b;
	}
}
