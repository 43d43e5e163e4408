// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.GuiScreen) for running this mod; not the host's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * A screen: its size, its buttons and the client it belongs to. Opening it
 * (Minecraft.func_71373_a) calls func_73872_a, which clears the buttons and runs func_73866_w_
 * (initGui). A left press on an enabled button calls func_73875_a (actionPerformed); Escape
 * (key 1) closes the screen. Nothing is drawn.
 */
public class GuiScreen extends net.minecraft.client.gui.Gui
{
	/** mc */
	public Minecraft field_73882_e;
	/** width */
	public int field_73880_f;
	/** height */
	public int field_73881_g;
	/** buttonList */
	public List field_73887_h = new ArrayList();
	/** fontRenderer */
	public FontRenderer field_73886_k;

	/** drawScreen: draws nothing. */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
	}

	/** keyTyped: Escape closes the screen. */
	protected void func_73869_a(char c, int key)
	{
		if (key == 1)
		{
			this.field_73882_e.func_71373_a(null);
		}
	}

	/** mouseClicked: a left press on a button performs its action. */
	protected void func_73864_a(int mouseX, int mouseY, int button)
	{
		if (button == 0)
		{
			for (int i = 0; i < this.field_73887_h.size(); i++)
			{
				GuiButton guiButton = (GuiButton) this.field_73887_h.get(i);

				if (guiButton.func_73736_c(this.field_73882_e, mouseX, mouseY))
				{
					this.func_73875_a(guiButton);
				}
			}
		}
	}

	/** actionPerformed */
	protected void func_73875_a(GuiButton button)
	{
	}

	/** setWorldAndResolution */
	public void func_73872_a(Minecraft mc, int width, int height)
	{
		this.field_73882_e = mc;
		this.field_73886_k = mc.field_71466_p;
		this.field_73880_f = width;
		this.field_73881_g = height;
		this.field_73887_h.clear();
		this.func_73866_w_();
	}

	/** initGui */
	public void func_73866_w_()
	{
	}

	/** updateScreen */
	public void func_73876_c()
	{
	}

	/** onGuiClosed */
	public void func_73874_b()
	{
	}

	/** drawDefaultBackground */
	public void func_73873_v_()
	{
	}

	/** doesGuiPauseGame */
	public boolean func_73868_f()
	{
		return true;
	}
}
