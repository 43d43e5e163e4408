// Plain stand-in of Forestry (forestry.core.recipes.FermenterManager) for running this mod; not that mod's code.
package forestry.core.recipes;

import forestry.api.recipes.IFermenterManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class FermenterManager implements IFermenterManager
{
	public static class Recipe
	{
		public final ItemStack resource;
		public final int fermentationValue;
		public final float modifier;
		public final FluidStack output;

		public Recipe(ItemStack resource, int fermentationValue, float modifier, FluidStack output)
		{
			this.resource = resource;
			this.fermentationValue = fermentationValue;
			this.modifier = modifier;
			this.output = output;
		}
	}

	public final List<Recipe> recipes = new ArrayList<Recipe>();

	@Override
	public void addRecipe(ItemStack resource, int fermentationValue, float modifier, FluidStack output)
	{
		recipes.add(new Recipe(resource, fermentationValue, modifier, output));
	}
}
