// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.crafting.IRecipe) for running this mod; not the host's code.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe
{
	/** matches */
	boolean func_77569_a(InventoryCrafting inv, World world);

	/** getCraftingResult */
	ItemStack func_77572_b(InventoryCrafting inv);

	/** getRecipeSize */
	int func_77570_a();

	/** getRecipeOutput */
	ItemStack func_77571_b();
}
