// Plain stand-in of Forestry (forestry.core.items.ItemCrated) for running this mod; not that mod's code.
package forestry.core.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A crate holding nine of something.
 */
public class ItemCrated extends Item
{
	public ItemStack contained;

	public ItemCrated(int id, ItemStack contained)
	{
		super(id);
		this.contained = contained;
	}

	/**
	 * Sets what the crated item of the given stack holds; without a crated stack there is nothing
	 * to set.
	 */
	public static void setContained(ItemStack crated, ItemStack contained)
	{
		if (crated != null && crated.func_77973_b() instanceof ItemCrated)
			((ItemCrated) crated.func_77973_b()).contained = contained;
	}
}
