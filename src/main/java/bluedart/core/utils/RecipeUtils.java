package bluedart.core.utils;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Looks up crafting recipes by what they make.
 */
public class RecipeUtils
{
	/**
	 * Every registered crafting recipe whose output has the stack's item and damage (any damage
	 * when the stack's damage is the wildcard 32767), in registration order.
	 */
	public static ArrayList<IRecipe> findRecipes(ItemStack output)
	{
		ArrayList<IRecipe> found = new ArrayList<IRecipe>();

		for (Object entry : CraftingManager.func_77594_a().func_77592_b())
		{
			IRecipe recipe = (IRecipe) entry;
			ItemStack result = recipe.func_77571_b();

			if (result != null && result.field_77993_c == output.field_77993_c && (output.func_77960_j() == OreDictionary.WILDCARD_VALUE || result.func_77960_j() == output.func_77960_j()))
			{
				found.add(recipe);
			}
		}

		return found;
	}

	/**
	 * The first recipe findRecipes gives, or null.
	 */
	public static IRecipe findFirstRecipe(ItemStack output)
	{
		ArrayList<IRecipe> found = findRecipes(output);
		return found.size() > 0 ? found.get(0) : null;
	}
}
