// Plain stand-in of Applied Energistics (appeng.api.Blocks) for running this mod; not that mod's code.
package appeng.api;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * AE's cables and buses: one block, a meta each.
 */
public class Blocks
{
	public static final Block blkCable = new Block(3920, Material.field_76243_f).func_71864_b("BlockCable");

	static
	{
		new ItemBlock(blkCable.field_71990_ca - 256);
	}

	public static ItemStack blkInputCablePrecision = new ItemStack(blkCable, 1, 0);
	public static ItemStack blkInputCableFuzzy = new ItemStack(blkCable, 1, 1);
	public static ItemStack blkInputCableBasic = new ItemStack(blkCable, 1, 2);
	public static ItemStack blkOutputCablePrecision = new ItemStack(blkCable, 1, 3);
	public static ItemStack blkOutputCableFuzzy = new ItemStack(blkCable, 1, 4);
	public static ItemStack blkOutputCableBasic = new ItemStack(blkCable, 1, 5);
	public static ItemStack blkStorageBus = new ItemStack(blkCable, 1, 6);
	public static ItemStack blkStorageBusFuzzy = new ItemStack(blkCable, 1, 7);
}
