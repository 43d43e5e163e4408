// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.InventoryLargeChest) for running this mod; not the host's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Two inventories seen as one: the upper one's slots first, then the lower one's. */
public class InventoryLargeChest implements net.minecraft.inventory.IInventory
{
	private String field_70479_a;
	private IInventory field_70477_b;
	private IInventory field_70478_c;

	public InventoryLargeChest(String name, IInventory upper, IInventory lower)
	{
		this.field_70479_a = name;

		if (upper == null)
		{
			upper = lower;
		}

		if (lower == null)
		{
			lower = upper;
		}

		this.field_70477_b = upper;
		this.field_70478_c = lower;
	}

	public int func_70302_i_()
	{
		return this.field_70477_b.func_70302_i_() + this.field_70478_c.func_70302_i_();
	}

	public ItemStack func_70301_a(int slot)
	{
		int upper = this.field_70477_b.func_70302_i_();
		return slot >= upper ? this.field_70478_c.func_70301_a(slot - upper) : this.field_70477_b.func_70301_a(slot);
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		int upper = this.field_70477_b.func_70302_i_();
		return slot >= upper ? this.field_70478_c.func_70298_a(slot - upper, amount) : this.field_70477_b.func_70298_a(slot, amount);
	}

	public ItemStack func_70304_b(int slot)
	{
		int upper = this.field_70477_b.func_70302_i_();
		return slot >= upper ? this.field_70478_c.func_70304_b(slot - upper) : this.field_70477_b.func_70304_b(slot);
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		int upper = this.field_70477_b.func_70302_i_();

		if (slot >= upper)
		{
			this.field_70478_c.func_70299_a(slot - upper, stack);
		}
		else
		{
			this.field_70477_b.func_70299_a(slot, stack);
		}
	}

	public String func_70303_b()
	{
		if (this.field_70477_b.func_94042_c())
		{
			return this.field_70477_b.func_70303_b();
		}

		return this.field_70478_c.func_94042_c() ? this.field_70478_c.func_70303_b() : this.field_70479_a;
	}

	public boolean func_94042_c()
	{
		return this.field_70477_b.func_94042_c() || this.field_70478_c.func_94042_c();
	}

	public int func_70297_j_()
	{
		return this.field_70477_b.func_70297_j_();
	}

	public void func_70296_d()
	{
		this.field_70477_b.func_70296_d();
		this.field_70478_c.func_70296_d();
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return this.field_70477_b.func_70300_a(player) && this.field_70478_c.func_70300_a(player);
	}

	public void func_70295_k_()
	{
		this.field_70477_b.func_70295_k_();
		this.field_70478_c.func_70295_k_();
	}

	public void func_70305_f()
	{
		this.field_70477_b.func_70305_f();
		this.field_70478_c.func_70305_f();
	}

	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
