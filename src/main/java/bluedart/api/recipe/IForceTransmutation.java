package bluedart.api.recipe;

import net.minecraft.item.ItemStack;

/**
 * What a Force Rod turns one item into.
 */
public interface IForceTransmutation
{
	public boolean matches(ItemStack stack);

	/**
	 * The result for one input item.
	 */
	public ItemStack getOutput();
}
