// Plain stand-in of NEI (codechicken.nei.recipe.IRecipeHandler) for running this mod; not that mod's code.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.util.List;

public interface IRecipeHandler
{
	/**
	 * The ingredients of one of the handler's recipes, with their grid positions.
	 */
	List<PositionedStack> getIngredientStacks(int recipeIndex);
}
