// Plain stand-in of Forestry (forestry.core.recipes.SqueezerManager) for running this mod; not that mod's code.
package forestry.core.recipes;

import forestry.api.recipes.ISqueezerManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class SqueezerManager implements ISqueezerManager
{
	public static class Recipe
	{
		public final int timePerItem;
		public final ItemStack[] resources;
		public final FluidStack liquid;
		public final ItemStack remnants;
		public final int chance;

		public Recipe(int timePerItem, ItemStack[] resources, FluidStack liquid, ItemStack remnants, int chance)
		{
			this.timePerItem = timePerItem;
			this.resources = resources;
			this.liquid = liquid;
			this.remnants = remnants;
			this.chance = chance;
		}
	}

	public final List<Recipe> recipes = new ArrayList<Recipe>();

	@Override
	public void addRecipe(int timePerItem, ItemStack[] resources, FluidStack liquid, ItemStack remnants, int chance)
	{
		recipes.add(new Recipe(timePerItem, resources, liquid, remnants, chance));
	}

	@Override
	public void addRecipe(int timePerItem, ItemStack[] resources, FluidStack liquid)
	{
		addRecipe(timePerItem, resources, liquid, null, 0);
	}
}
