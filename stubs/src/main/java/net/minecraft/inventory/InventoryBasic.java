// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.InventoryBasic) for running this mod; not the host's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements net.minecraft.inventory.IInventory
{
	private String field_70483_a;
	private int field_70481_b;
	private ItemStack[] field_70482_c;
	private boolean field_94051_e;

	public InventoryBasic(String title, boolean localized, int size)
	{
		this.field_70483_a = title;
		this.field_94051_e = localized;
		this.field_70481_b = size;
		this.field_70482_c = new ItemStack[size];
	}

	public ItemStack func_70301_a(int slot)
	{
		return this.field_70482_c[slot];
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack stack = this.field_70482_c[slot];

		if (stack == null)
		{
			return null;
		}

		if (stack.field_77994_a <= amount)
		{
			this.field_70482_c[slot] = null;
			this.func_70296_d();
			return stack;
		}

		ItemStack part = stack.func_77979_a(amount);

		if (stack.field_77994_a == 0)
		{
			this.field_70482_c[slot] = null;
		}

		this.func_70296_d();
		return part;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = this.field_70482_c[slot];
		this.field_70482_c[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		this.field_70482_c[slot] = stack;

		if (stack != null && stack.field_77994_a > this.func_70297_j_())
		{
			stack.field_77994_a = this.func_70297_j_();
		}

		this.func_70296_d();
	}

	public int func_70302_i_()
	{
		return this.field_70481_b;
	}

	public String func_70303_b()
	{
		return this.field_70483_a;
	}

	public boolean func_94042_c()
	{
		return this.field_94051_e;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * The body is empty in this stub, so changes notify no one; the game's InventoryBasic calls
	 * each of its registered change listeners here.
	 */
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
