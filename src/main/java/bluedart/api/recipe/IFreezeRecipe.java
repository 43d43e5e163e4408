package bluedart.api.recipe;

import net.minecraft.item.ItemStack;

/**
 * A recipe for the Freezing upgrade: ice arrows freeze blocks and freezing furnaces freeze items.
 */
public interface IFreezeRecipe
{
	public boolean matches(ItemStack stack);

	public ItemStack getOutput();

	/**
	 * The output for this very input.
	 */
	public ItemStack getOutput(ItemStack input);

	/**
	 * A second item that may come out, or null for none.
	 */
	public ItemStack getBonus();

	/**
	 * How likely the bonus is, from 0 to 1.
	 */
	public float getChance();
}
