// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.InventoryEnderChest) for running this mod; not the host's code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Unlike Minecraft, this stub keeps no linked ender chest block, so opening, closing and use
 * checks are not passed to one.
 */
public class InventoryEnderChest extends net.minecraft.inventory.InventoryBasic
{
	public InventoryEnderChest()
	{
		super("container.enderchest", false, 27);
	}

	/** loadInventoryFromNBT: entries are {Slot byte, stack}. */
	public void func_70486_a(NBTTagList list)
	{
		for (int i = 0; i < this.func_70302_i_(); i++)
		{
			this.func_70299_a(i, null);
		}

		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound comp = (NBTTagCompound) list.func_74743_b(i);
			int slot = comp.func_74771_c("Slot") & 255;

			if (slot < this.func_70302_i_())
			{
				this.func_70299_a(slot, ItemStack.func_77949_a(comp));
			}
		}
	}

	/** saveInventoryToNBT */
	public NBTTagList func_70487_g()
	{
		NBTTagList list = new NBTTagList("EnderItems");

		for (int i = 0; i < this.func_70302_i_(); i++)
		{
			ItemStack stack = this.func_70301_a(i);

			if (stack != null)
			{
				NBTTagCompound comp = new NBTTagCompound();
				comp.func_74774_a("Slot", (byte) i);
				stack.func_77955_b(comp);
				list.func_74742_a(comp);
			}
		}

		return list;
	}
}
