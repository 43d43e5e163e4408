// Plain stand-in of BuildCraft (buildcraft.api.inventory.ISpecialInventory) for running this mod; not that mod's code.
package buildcraft.api.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

public interface ISpecialInventory extends IInventory
{
	ItemStack[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount);
}
