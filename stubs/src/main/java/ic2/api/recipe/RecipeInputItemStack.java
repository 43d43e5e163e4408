// Plain stand-in of IndustrialCraft 2 (ic2.api.recipe.RecipeInputItemStack) for running this mod; not that mod's code.
package ic2.api.recipe;

import net.minecraft.item.ItemStack;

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
		return subject != null && subject.field_77993_c == input.field_77993_c && (input.func_77960_j() == 32767 || subject.func_77960_j() == input.func_77960_j());
	}

	@Override
	public int getAmount()
	{
		return amount;
	}
}
