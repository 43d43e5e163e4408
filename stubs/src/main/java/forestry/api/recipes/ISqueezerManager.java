// Plain stand-in of Forestry (forestry.api.recipes.ISqueezerManager) for running this mod; not that mod's code.
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ISqueezerManager
{
	void addRecipe(int timePerItem, ItemStack[] resources, FluidStack liquid, ItemStack remnants, int chance);

	void addRecipe(int timePerItem, ItemStack[] resources, FluidStack liquid);
}
