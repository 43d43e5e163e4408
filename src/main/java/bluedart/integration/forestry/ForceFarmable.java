/*
 * Adapts the force sapling to Forestry's farmable interface so Forestry farms can detect it, plant
 * it, and collect force nuggets as windfall. Items and blocks are matched by comparing raw id
 * fields with DartBlock and DartItem values. There is never a harvestable crop.
 */
package bluedart.integration.forestry;

import bluedart.block.DartBlock;
import bluedart.item.DartItem;

import forestry.api.farming.ICrop;
import forestry.api.farming.IFarmable;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ForceFarmable implements IFarmable 
{
	
	@Override
	public boolean isSaplingAt(World world, int x, int y, int z) 
	{
		int blockID = world.func_72798_a(x, y, z);
		return blockID == DartBlock.forceSapling.field_71990_ca;
	}

	@Override
	public ICrop getCropAt(World world, int x, int y, int z) 
	{
		// Null here reports that no crop is present at any position.
		return null;
	}

	@Override
	public boolean isGermling(ItemStack stack) 
	{
		return stack.field_77993_c == DartBlock.forceSapling.field_71990_ca;
	}

	@Override
	public boolean isWindfall(ItemStack stack) 
	{
		return stack.field_77993_c == DartItem.forceNugget.field_77779_bT;
	}

	@Override
	public boolean plantSaplingAt(ItemStack stack, World world, int x, int y, int z) 
	{
		// Planting happens only when the target position's id is 0 and the stack is a force
		// sapling. Otherwise the world is left unchanged and false is returned.
		if(world.func_72798_a(x, y, z) == 0)
			if(isGermling(stack))
			{	
				// Places the sapling with metadata 0 and flag 2.
				world.func_72832_d(x, y, z, DartBlock.forceSapling.field_71990_ca, 0, 2);
				return true;
			}
		return false;
	}

}
