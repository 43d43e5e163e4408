// Plain stand-in of IndustrialCraft 2 (ic2.core.BasicMachineRecipeManager) for running this mod; not that mod's code.
package ic2.core;

import ic2.api.recipe.IMachineRecipeManager;
import ic2.api.recipe.IRecipeInput;
import ic2.api.recipe.RecipeOutput;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class BasicMachineRecipeManager implements IMachineRecipeManager
{
	public final Map<IRecipeInput, RecipeOutput> recipes = new LinkedHashMap<IRecipeInput, RecipeOutput>();

	@Override
	public void addRecipe(IRecipeInput input, NBTTagCompound metadata, ItemStack... outputs)
	{
		recipes.put(input, new RecipeOutput(metadata, outputs));
	}

	@Override
	public RecipeOutput getOutputFor(ItemStack input, boolean adjustInput)
	{
		if (input == null)
			return null;
		for (Map.Entry<IRecipeInput, RecipeOutput> entry : recipes.entrySet())
		{
			IRecipeInput recipeInput = entry.getKey();
			if (recipeInput.matches(input) && input.field_77994_a >= recipeInput.getAmount())
			{
				if (adjustInput)
					input.field_77994_a -= recipeInput.getAmount();
				return entry.getValue();
			}
		}
		return null;
	}
}
