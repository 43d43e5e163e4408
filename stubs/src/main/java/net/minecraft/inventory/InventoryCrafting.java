// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.InventoryCrafting) for running this mod; not the host's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A width x height crafting grid; every change tells the owning container (the event handler). */
public class InventoryCrafting implements net.minecraft.inventory.IInventory
{
	private ItemStack[] field_70466_a;
	private int field_70464_b;
	private Container field_70465_c;

	public InventoryCrafting(Container eventHandler, int width, int height)
	{
		this.field_70466_a = new ItemStack[width * height];
		this.field_70465_c = eventHandler;
		this.field_70464_b = width;
	}

	public int func_70302_i_()
	{
		return this.field_70466_a.length;
	}

	public ItemStack func_70301_a(int slot)
	{
		return slot >= this.func_70302_i_() ? null : this.field_70466_a[slot];
	}

	/** getStackInRowAndColumn: the first argument is the column within a row (x), the second the row (y). */
	public ItemStack func_70463_b(int x, int y)
	{
		if (x >= 0 && x < this.field_70464_b)
		{
			return this.func_70301_a(x + y * this.field_70464_b);
		}

		return null;
	}

	public String func_70303_b()
	{
		return "container.crafting";
	}

	public boolean func_94042_c()
	{
		return false;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = this.field_70466_a[slot];
		this.field_70466_a[slot] = null;
		return stack;
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack stack = this.field_70466_a[slot];

		if (stack == null)
		{
			return null;
		}

		ItemStack taken;

		if (stack.field_77994_a <= amount)
		{
			taken = stack;
			this.field_70466_a[slot] = null;
		}
		else
		{
			taken = stack.func_77979_a(amount);

			if (stack.field_77994_a == 0)
			{
				this.field_70466_a[slot] = null;
			}
		}

		this.changed();
		return taken;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		this.field_70466_a[slot] = stack;
		this.changed();
	}

	private void changed()
	{
		if (this.field_70465_c != null)
		{
			this.field_70465_c.func_75130_a(this);
		}
	}

	public int func_70297_j_()
	{
		return 64;
	}

	public void func_70296_d()
	{
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	public void func_70295_k_()
	{
	}

	public void func_70305_f()
	{
	}

	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
