// Plain stand-in of Forestry (forestry.api.recipes.IFermenterManager) for running this mod; not that mod's code.
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface IFermenterManager
{
	void addRecipe(ItemStack resource, int fermentationValue, float modifier, FluidStack output);
}
