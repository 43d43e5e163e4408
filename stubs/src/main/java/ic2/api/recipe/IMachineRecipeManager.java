// Plain stand-in of IndustrialCraft 2 (ic2.api.recipe.IMachineRecipeManager) for running this mod; not that mod's code.
package ic2.api.recipe;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IMachineRecipeManager
{
	void addRecipe(IRecipeInput input, NBTTagCompound metadata, ItemStack... outputs);

	/**
	 * The output for the input stack, or null; with adjustInput the input's amount is taken off
	 * the stack.
	 */
	RecipeOutput getOutputFor(ItemStack input, boolean adjustInput);
}
