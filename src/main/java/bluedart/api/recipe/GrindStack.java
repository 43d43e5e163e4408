package bluedart.api.recipe;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * A plain grinding or freezing recipe: one input stack gives a fixed output, with no bonus. An
 * input with the wildcard damage matches every damage value of its item.
 */
public class GrindStack implements IForceGrindRecipe, IFreezeRecipe
{
	public ItemStack input;
	public ItemStack output;

	public GrindStack(ItemStack input, ItemStack output)
	{
		this.input = input;
		this.output = output;
	}

	@Override
	public boolean matches(ItemStack stack)
	{
		return OreDictionary.itemMatches(input, stack, false);
	}

	@Override
	public ItemStack getInput()
	{
		return input;
	}

	@Override
	public ItemStack getOutput()
	{
		return output;
	}

	@Override
	public ItemStack getOutput(ItemStack input)
	{
		return output;
	}

	@Override
	public ItemStack getBonus()
	{
		return null;
	}

	@Override
	public float getChance()
	{
		return 0.0F;
	}
}
