// Plain stand-in of Forge (net.minecraftforge.fluids.BlockFluidClassic) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFluidClassic extends BlockFluidBase
{
	protected FluidStack stack;

	public BlockFluidClassic(int id, Fluid fluid, Material material)
	{
		super(id, fluid, material);
		this.stack = new FluidStack(fluid, FluidContainerRegistry.BUCKET_VOLUME);
	}

	public BlockFluidClassic setFluidStack(FluidStack stack)
	{
		this.stack = stack;
		return this;
	}

	@Override
	public int getQuantaValue(IBlockAccess world, int x, int y, int z)
	{
		int id = world.func_72798_a(x, y, z);
		if (id == 0)
		{
			return 0;
		}
		if (id != this.field_71990_ca)
		{
			return -1;
		}
		return this.quantaPerBlock - world.func_72805_g(x, y, z);
	}

	/** A source block has metadata 0. */
	public boolean isSourceBlock(IBlockAccess world, int x, int y, int z)
	{
		return world.func_72798_a(x, y, z) == this.field_71990_ca && world.func_72805_g(x, y, z) == 0;
	}

	/** Drains a source block into a bucket's worth of the fluid. */
	@Override
	public FluidStack drain(World world, int x, int y, int z, boolean doDrain)
	{
		if (!this.isSourceBlock(world, x, y, z))
		{
			return null;
		}
		if (doDrain)
		{
			world.func_94571_i(x, y, z);
		}
		return this.stack.copy();
	}

	@Override
	public boolean canDrain(World world, int x, int y, int z)
	{
		return this.isSourceBlock(world, x, y, z);
	}
}
