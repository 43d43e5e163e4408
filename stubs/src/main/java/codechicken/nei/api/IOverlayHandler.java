// Plain stand-in of NEI (codechicken.nei.api.IOverlayHandler) for running this mod; not that mod's code.
package codechicken.nei.api;

import codechicken.nei.recipe.IRecipeHandler;

import net.minecraft.client.gui.inventory.GuiContainer;

/**
 * Lays a recipe shown in NEI out in a GUI's crafting grid.
 */
public interface IOverlayHandler
{
	void overlayRecipe(GuiContainer firstGui, IRecipeHandler recipe, int recipeIndex, boolean shift);
}
