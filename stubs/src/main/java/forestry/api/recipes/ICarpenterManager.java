// Plain stand-in of Forestry (forestry.api.recipes.ICarpenterManager) for running this mod; not that mod's code.
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ICarpenterManager
{
	/**
	 * A carpenter recipe: a shaped grid of materials (as for shaped crafting), an optional liquid
	 * and an optional box, giving product after packagingTime.
	 */
	void addRecipe(int packagingTime, FluidStack liquid, ItemStack box, ItemStack product, Object[] materials);

	/**
	 * Crating: nine of input into a crate, giving the crated item.
	 */
	void addCrating(String toCrate, ItemStack input, ItemStack crated);
}
