// Plain stand-in of IndustrialCraft 2 (ic2.api.recipe.Recipes) for running this mod; not that mod's code.
package ic2.api.recipe;

import ic2.api.item.Items;
import ic2.core.BasicMachineRecipeManager;

import net.minecraft.item.ItemStack;

public class Recipes
{
	public static IMachineRecipeManager macerator = new BasicMachineRecipeManager();
	public static IMachineRecipeManager extractor = new BasicMachineRecipeManager();
	public static IMachineRecipeManager compressor = new BasicMachineRecipeManager();

	static
	{
		// cobblestone -> sand; sticky resin -> 3 rubber; snow block -> ice
		macerator.addRecipe(new RecipeInputItemStack(new ItemStack(4, 1, 0)), null, new ItemStack(12, 1, 0));
		extractor.addRecipe(new RecipeInputItemStack(Items.getItem("resin")), null, new ItemStack(Items.getItem("rubber").field_77993_c, 3, 0));
		compressor.addRecipe(new RecipeInputItemStack(new ItemStack(80, 1, 0)), null, new ItemStack(79, 1, 0));
	}
}
