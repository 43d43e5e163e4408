// Plain stand-in of Forestry (forestry.api.recipes.IGenericCrate) for running this mod; not that mod's code.
package forestry.api.recipes;

import net.minecraft.item.ItemStack;

public interface IGenericCrate
{
	void setContained(ItemStack crate, ItemStack contained);

	ItemStack getContained(ItemStack crate);
}
