package bluedart.api.recipe;

import net.minecraft.item.ItemStack;

/**
 * A recipe for the Grinding upgrade: tools, arrows, machines and shears ask the registry for the
 * recipe that matches what they grind.
 */
public interface IForceGrindRecipe
{
	public boolean matches(ItemStack stack);

	public ItemStack getInput();

	public ItemStack getOutput();

	/**
	 * The output for this very input; recipes whose result depends on the input's NBT answer it
	 * here.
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
