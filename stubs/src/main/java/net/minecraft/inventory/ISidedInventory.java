// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.ISidedInventory) for running this mod; not the host's code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ISidedInventory extends net.minecraft.inventory.IInventory
{
	/** getAccessibleSlotsFromSide */
	int[] func_94128_d(int side);

	/** canInsertItem */
	boolean func_102007_a(int slot, ItemStack stack, int side);

	/** canExtractItem */
	boolean func_102008_b(int slot, ItemStack stack, int side);
}
