// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.IBlockAccess) for running this mod; not the host's code.
package net.minecraft.world;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;

public interface IBlockAccess
{
	/** getBlockId */
	int func_72798_a(int x, int y, int z);

	/** getBlockTileEntity */
	TileEntity func_72796_p(int x, int y, int z);

	/** getBlockMetadata */
	int func_72805_g(int x, int y, int z);

	/** getBlockMaterial */
	Material func_72803_f(int x, int y, int z);
}
