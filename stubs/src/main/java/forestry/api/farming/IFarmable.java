// Plain stand-in of Forestry (forestry.api.farming.IFarmable) for running this mod; not that mod's code.
package forestry.api.farming;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IFarmable
{
	boolean isSaplingAt(World world, int x, int y, int z);

	ICrop getCropAt(World world, int x, int y, int z);

	boolean isGermling(ItemStack germling);

	boolean isWindfall(ItemStack stack);

	boolean plantSaplingAt(ItemStack germling, World world, int x, int y, int z);
}
