// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockLog) for running this mod; not the host's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockLog extends Block
{
	protected BlockLog(int id)
	{
		super(id, Material.field_76245_d);
	}

	/** damageDropped: the wood type */
	@Override
	public int func_71899_b(int meta)
	{
		return meta & 3;
	}

	/** onBlockPlaced: the log lies along the axis of the clicked side */
	@Override
	public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		int type = meta & 3;
		int axis = side == 2 || side == 3 ? 8 : side == 4 || side == 5 ? 4 : 0;
		return type | axis;
	}

	/** Forge: a quarter turn about the axis (a log lying along that axis stays as it is) */
	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
	{
		int meta = world.func_72805_g(x, y, z);
		int along = meta & 12;
		int about = axis.offsetY != 0 ? 0 : axis.offsetZ != 0 ? 8 : 4;
		if (along == about || along == 12)
		{
			return false;
		}
		return world.func_72921_c(x, y, z, (meta & 3) | (12 - along - about), 3);
	}

	@Override
	public boolean isWood(World world, int x, int y, int z)
	{
		return true;
	}
}
