// Plain stand-in of IndustrialCraft 2 (ic2.api.recipe.RecipeInputItemStack) for running this mod; not that mod's code.
package ic2.api.recipe;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * A machine input of one item (same id; same damage unless the input's damage is the wildcard
 * 32767), amount items at a time.
 */
public class RecipeInputItemStack implements IRecipeInput
{
	public final ItemStack input;
	public final int amount;

	public RecipeInputItemStack(ItemStack input)
	{
		this.input = input;
		this.amount = input.field_77994_a;
	}

	@Override
	public boolean matches(ItemStack subject)
	{
		return OreDictionary.itemMatches(input, subject, false);
	}

	@Override
	public int getAmount()
	{
		return amount;
	}
}
