// Plain stand-in of Forestry (forestry.api.recipes.RecipeManagers) for running this mod; not that mod's code.
package forestry.api.recipes;

import forestry.core.recipes.CarpenterManager;
import forestry.core.recipes.FermenterManager;
import forestry.core.recipes.SqueezerManager;

public class RecipeManagers
{
	public static ICarpenterManager carpenterManager = new CarpenterManager();
	public static ISqueezerManager squeezerManager = new SqueezerManager();
	public static IFermenterManager fermenterManager = new FermenterManager();
}
