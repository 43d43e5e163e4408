// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.player.InventoryPlayer) for running this mod; not the host's code.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * The player's inventory: 36 main slots (0 to 8 the hotbar) then 4 armour slots as IInventory
 * slots 36 to 39, the selected hotbar slot and the stack held on the cursor.
 */
public class InventoryPlayer implements net.minecraft.inventory.IInventory
{
	/** mainInventory */
	public ItemStack[] field_70462_a = new ItemStack[36];
	/** armorInventory */
	public ItemStack[] field_70460_b = new ItemStack[4];
	/** currentItem */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;
	/** itemStack: held on the cursor */
	private ItemStack field_70457_g;

	public InventoryPlayer(EntityPlayer player)
	{
		this.field_70458_d = player;
	}

	/** getCurrentItem */
	public ItemStack func_70448_g()
	{
		return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a[this.field_70461_c] : null;
	}

	/** decrementAnimations: every item in the main inventory gets its update tick */
	public void func_70429_k()
	{
		for (int i = 0; i < this.field_70462_a.length; i++)
		{
			if (this.field_70462_a[i] != null)
			{
				this.field_70462_a[i].func_77945_a(this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
			}
		}
	}

	/** getFirstEmptyStack: -1 when full */
	public int func_70447_i()
	{
		for (int i = 0; i < this.field_70462_a.length; i++)
		{
			if (this.field_70462_a[i] == null)
			{
				return i;
			}
		}
		return -1;
	}

	private int slotWithItem(int id)
	{
		for (int i = 0; i < this.field_70462_a.length; i++)
		{
			if (this.field_70462_a[i] != null && this.field_70462_a[i].field_77993_c == id)
			{
				return i;
			}
		}
		return -1;
	}

	/** consumeInventoryItem: takes one item of the id from the first slot holding it */
	public boolean func_70435_d(int id)
	{
		int slot = this.slotWithItem(id);
		if (slot < 0)
		{
			return false;
		}
		if (--this.field_70462_a[slot].field_77994_a <= 0)
		{
			this.field_70462_a[slot] = null;
		}
		return true;
	}

	/** hasItem */
	public boolean func_70450_e(int id)
	{
		return this.slotWithItem(id) >= 0;
	}

	/** hasItemStack: a stack with the same item and damage in the main or armour slots */
	public boolean func_70431_c(ItemStack stack)
	{
		for (ItemStack[] stacks : new ItemStack[][] {this.field_70460_b, this.field_70462_a})
		{
			for (ItemStack s : stacks)
			{
				if (s != null && s.field_77993_c == stack.field_77993_c && s.func_77960_j() == stack.func_77960_j())
				{
					return true;
				}
			}
		}
		return false;
	}

	private static boolean canMerge(ItemStack into, ItemStack stack)
	{
		return into.field_77993_c == stack.field_77993_c && (!into.func_77981_g() || into.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(into, stack);
	}

	private int limit(ItemStack stack)
	{
		return Math.min(stack.func_77976_d(), this.func_70297_j_());
	}

	/**
	 * addItemStackToInventory: fills matching stacks, then empty slots. The given stack shrinks by
	 * what was stored; true when anything was stored (a creative player takes all).
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack == null || stack.field_77994_a == 0)
		{
			return false;
		}
		int before = stack.field_77994_a;
		if (stack.func_77985_e())
		{
			for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; i++)
			{
				ItemStack into = this.field_70462_a[i];
				if (into != null && canMerge(into, stack) && into.field_77994_a < this.limit(into))
				{
					int move = Math.min(stack.field_77994_a, this.limit(into) - into.field_77994_a);
					into.field_77994_a += move;
					into.field_77992_b = 5;
					stack.field_77994_a -= move;
				}
			}
		}
		while (stack.field_77994_a > 0)
		{
			int slot = this.func_70447_i();
			if (slot < 0)
			{
				break;
			}
			ItemStack put = stack.func_77946_l();
			put.field_77994_a = Math.min(stack.field_77994_a, this.limit(stack));
			put.field_77992_b = 5;
			this.field_70462_a[slot] = put;
			stack.field_77994_a -= put.field_77994_a;
		}
		this.func_70296_d();
		if (stack.field_77994_a > 0 && this.field_70458_d != null && this.field_70458_d.field_71075_bZ.field_75098_d)
		{
			stack.field_77994_a = 0;
			return true;
		}
		return stack.field_77994_a < before;
	}

	/** setItemStack: the stack held on the cursor */
	public void func_70437_b(ItemStack stack)
	{
		this.field_70457_g = stack;
	}

	/** getItemStack */
	public ItemStack func_70445_o()
	{
		return this.field_70457_g;
	}

	/** dropAllItems: every stack is dropped by the player and removed */
	public void func_70436_m()
	{
		for (ItemStack[] stacks : new ItemStack[][] {this.field_70462_a, this.field_70460_b})
		{
			for (int i = 0; i < stacks.length; i++)
			{
				if (stacks[i] != null)
				{
					this.field_70458_d.func_71019_a(stacks[i], true);
					stacks[i] = null;
				}
			}
		}
	}

	public int func_70302_i_()
	{
		return this.field_70462_a.length + this.field_70460_b.length;
	}

	public ItemStack func_70301_a(int slot)
	{
		if (slot >= this.field_70462_a.length)
		{
			return this.field_70460_b[slot - this.field_70462_a.length];
		}
		return this.field_70462_a[slot];
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack[] stacks = this.field_70462_a;
		if (slot >= stacks.length)
		{
			stacks = this.field_70460_b;
			slot -= this.field_70462_a.length;
		}
		if (stacks[slot] == null)
		{
			return null;
		}
		ItemStack taken;
		if (stacks[slot].field_77994_a <= amount)
		{
			taken = stacks[slot];
			stacks[slot] = null;
		}
		else
		{
			taken = stacks[slot].func_77979_a(amount);
			if (stacks[slot].field_77994_a == 0)
			{
				stacks[slot] = null;
			}
		}
		this.func_70296_d();
		return taken;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = this.func_70301_a(slot);
		if (stack != null)
		{
			this.func_70299_a(slot, null);
		}
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		if (slot >= this.field_70462_a.length)
		{
			this.field_70460_b[slot - this.field_70462_a.length] = stack;
		}
		else
		{
			this.field_70462_a[slot] = stack;
		}
		this.func_70296_d();
	}

	public String func_70303_b()
	{
		return "container.inventory";
	}

	public boolean func_94042_c()
	{
		return false;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Empty in this stub, so nothing records that the inventory changed; Minecraft's version sets
	 * the inventory's changed flag here.
	 */
	public void func_70296_d()
	{
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D;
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

	/** writeToNBT: main slots as 0 to 35, armour as 100 to 103 */
	public NBTTagList func_70442_a(NBTTagList list)
	{
		for (int i = 0; i < this.field_70462_a.length; i++)
		{
			if (this.field_70462_a[i] != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74774_a("Slot", (byte)i);
				this.field_70462_a[i].func_77955_b(tag);
				list.func_74742_a(tag);
			}
		}
		for (int i = 0; i < this.field_70460_b.length; i++)
		{
			if (this.field_70460_b[i] != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74774_a("Slot", (byte)(i + 100));
				this.field_70460_b[i].func_77955_b(tag);
				list.func_74742_a(tag);
			}
		}
		return list;
	}

	/** readFromNBT */
	public void func_70443_b(NBTTagList list)
	{
		this.field_70462_a = new ItemStack[36];
		this.field_70460_b = new ItemStack[4];
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = (NBTTagCompound)list.func_74743_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			ItemStack stack = ItemStack.func_77949_a(tag);
			if (stack == null)
			{
				continue;
			}
			if (slot < this.field_70462_a.length)
			{
				this.field_70462_a[slot] = stack;
			}
			else if (slot >= 100 && slot < this.field_70460_b.length + 100)
			{
				this.field_70460_b[slot - 100] = stack;
			}
		}
	}
}
