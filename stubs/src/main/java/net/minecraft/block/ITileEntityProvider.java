// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.ITileEntityProvider) for running this mod; not the host's code.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
	/** createNewTileEntity */
	TileEntity func_72274_a(World world);
}
