// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockTorch) for running this mod; not the host's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockTorch extends Block
{
	protected BlockTorch(int id)
	{
		super(id, Material.field_76265_p);
		this.func_71907_b(true).setNotCube().setNoCollision();
	}

	@Override
	public int func_71857_b()
	{
		return 2;
	}

	private boolean isSolid(World world, int x, int y, int z)
	{
		Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];
		return block != null && block.func_71926_d() && block.func_71886_c();
	}

	/** canPlaceBlockAt: needs a solid block beside or below */
	@Override
	public boolean func_71930_b(World world, int x, int y, int z)
	{
		return this.isSolid(world, x - 1, y, z) || this.isSolid(world, x + 1, y, z) || this.isSolid(world, x, y, z - 1) || this.isSolid(world, x, y, z + 1) || this.isSolid(world, x, y - 1, z);
	}

	/** onBlockPlaced: metadata 1-4 face a wall, 5 stands on the floor */
	@Override
	public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		if (side == 2 && this.isSolid(world, x, y, z + 1))
		{
			return 4;
		}
		if (side == 3 && this.isSolid(world, x, y, z - 1))
		{
			return 3;
		}
		if (side == 4 && this.isSolid(world, x + 1, y, z))
		{
			return 2;
		}
		if (side == 5 && this.isSolid(world, x - 1, y, z))
		{
			return 1;
		}
		return 5;
	}
}
