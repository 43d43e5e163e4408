// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.InventoryCraftResult) for running this mod; not the host's code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** The single output slot of a crafting grid: taking from it takes the whole result. */
public class InventoryCraftResult extends InventoryBasic
{
	public InventoryCraftResult()
	{
		super("Result", false, 1);
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		return this.func_70304_b(slot);
	}
}
