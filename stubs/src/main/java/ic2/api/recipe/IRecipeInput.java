// Plain stand-in of IndustrialCraft 2 (ic2.api.recipe.IRecipeInput) for running this mod; not that mod's code.
package ic2.api.recipe;

import net.minecraft.item.ItemStack;

public interface IRecipeInput
{
	boolean matches(ItemStack subject);

	int getAmount();
}
