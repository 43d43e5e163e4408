// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockHalfSlab) for running this mod; not the host's code.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockHalfSlab extends Block
{
	/** isDoubleSlab */
	protected final boolean field_72242_a;

	public BlockHalfSlab(int id, boolean isDouble, Material material)
	{
		super(id, material);
		this.field_72242_a = isDouble;
		if (!isDouble)
		{
			this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		}
		this.func_71868_h(255);
	}

	/** setBlockBoundsBasedOnState: the lower or upper half */
	@Override
	public void func_71902_a(IBlockAccess world, int x, int y, int z)
	{
		if (this.field_72242_a)
		{
			this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		}
		else if ((world.func_72805_g(x, y, z) & 8) != 0)
		{
			this.func_71905_a(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
		}
		else
		{
			this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		}
	}

	@Override
	public boolean func_71926_d()
	{
		return this.field_72242_a;
	}

	@Override
	public boolean func_71886_c()
	{
		return this.field_72242_a;
	}

	/** onBlockPlaced: the upper half (bit 8) against an underside or the upper half of a side */
	@Override
	public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		if (this.field_72242_a)
		{
			return meta;
		}
		return side != 0 && (side == 1 || hitY <= 0.5D) ? meta : meta | 8;
	}

	@Override
	public int func_71925_a(Random rand)
	{
		return this.field_72242_a ? 2 : 1;
	}

	@Override
	public int func_71899_b(int meta)
	{
		return meta & 7;
	}

	/** getFullSlabName */
	public abstract String func_72240_d(int meta);
}
