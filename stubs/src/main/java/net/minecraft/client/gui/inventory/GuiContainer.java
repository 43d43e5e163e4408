// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.inventory.GuiContainer) for running this mod; not the host's code.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * A screen over a container: an xSize by ySize window centred on the screen (guiLeft, guiTop).
 * A mouse press on a slot, or outside the window (slot -999), is a plain click (mode 0) handed
 * to func_74191_a, which clicks the container directly as the client's player. Opening it makes
 * the container the player's open one; E (18) or Escape closes it, and closing it closes the
 * container. Nothing is drawn.
 */
public abstract class GuiContainer extends net.minecraft.client.gui.GuiScreen
{
	/** xSize */
	public int field_74194_b = 176;
	/** ySize */
	public int field_74195_c = 166;
	/** inventorySlots */
	public Container field_74193_d;
	/** guiLeft */
	public int field_74198_m;
	/** guiTop */
	public int field_74197_n;

	public GuiContainer(Container container)
	{
		this.field_74193_d = container;
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();

		if (this.field_73882_e.field_71439_g != null)
		{
			this.field_73882_e.field_71439_g.field_71070_bA = this.field_74193_d;
		}

		this.field_74198_m = (this.field_73880_f - this.field_74194_b) / 2;
		this.field_74197_n = (this.field_73881_g - this.field_74195_c) / 2;
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_73873_v_();
		this.func_74185_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_74185_a(float partialTicks, int mouseX, int mouseY);

	/** The slot under the mouse, or null. */
	private Slot slotAt(int mouseX, int mouseY)
	{
		for (int i = 0; i < this.field_74193_d.field_75151_b.size(); i++)
		{
			Slot slot = (Slot) this.field_74193_d.field_75151_b.get(i);
			int x = mouseX - this.field_74198_m;
			int y = mouseY - this.field_74197_n;

			if (x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17 && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17)
			{
				return slot;
			}
		}

		return null;
	}

	protected void func_73864_a(int mouseX, int mouseY, int button)
	{
		super.func_73864_a(mouseX, mouseY, button);

		if (button != 0 && button != 1)
		{
			return;
		}

		Slot slot = this.slotAt(mouseX, mouseY);
		boolean outside = mouseX < this.field_74198_m || mouseY < this.field_74197_n || mouseX >= this.field_74198_m + this.field_74194_b || mouseY >= this.field_74197_n + this.field_74195_c;
		int slotId = slot != null ? slot.field_75222_d : -1;

		if (outside)
		{
			slotId = -999;
		}

		if (slotId != -1)
		{
			this.func_74191_a(slot, slotId, button, 0);
		}
	}

	/** handleMouseClick: clicks the container as the client's player. */
	protected void func_74191_a(Slot slot, int slotId, int button, int mode)
	{
		if (slot != null)
		{
			slotId = slot.field_75222_d;
		}

		if (this.field_73882_e.field_71439_g != null)
		{
			this.field_74193_d.func_75144_a(slotId, button, mode, this.field_73882_e.field_71439_g);
		}
	}

	protected void func_73869_a(char c, int key)
	{
		if (key == 1 || key == this.field_73882_e.field_71474_y.field_74315_B.field_74512_d)
		{
			if (this.field_73882_e.field_71439_g != null)
			{
				this.field_73882_e.field_71439_g.func_71053_j();
			}
			else
			{
				this.field_73882_e.func_71373_a(null);
			}
		}
	}

	/** onGuiClosed: closes the container if it is still the player's open one (closeScreen may have closed it already). */
	public void func_73874_b()
	{
		EntityClientPlayerMP player = this.field_73882_e == null ? null : this.field_73882_e.field_71439_g;

		if (player != null && player.field_71070_bA == this.field_74193_d)
		{
			this.field_74193_d.func_75134_a(player);
			player.field_71070_bA = player.field_71069_bz;
		}
	}

	public boolean func_73868_f()
	{
		return false;
	}

	public void func_73876_c()
	{
		super.func_73876_c();

		if (this.field_73882_e.field_71439_g != null && this.field_73882_e.field_71439_g.field_70128_L)
		{
			this.field_73882_e.field_71439_g.func_71053_j();
		}
	}
}
