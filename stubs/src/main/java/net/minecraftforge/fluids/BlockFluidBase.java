// Plain stand-in of Forge (net.minecraftforge.fluids.BlockFluidBase) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/** A fluid's block: a full, see-through block without drops or collision, set as its fluid's block. */
public abstract class BlockFluidBase extends Block implements IFluidBlock
{
	protected final String fluidName;

	public BlockFluidBase(int id, Fluid fluid, Material material)
	{
		super(id, material);
		this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		this.func_71907_b(true);
		this.fluidName = fluid.getName();
		fluid.setBlockID(id);
	}

	@Override
	public int func_71885_a(int meta, Random rand, int fortune)
	{
		return 0;
	}

	@Override
	public int func_71925_a(Random rand)
	{
		return 0;
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}

	@Override
	public boolean func_71886_c()
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public boolean isBlockReplaceable(World world, int x, int y, int z)
	{
		return true;
	}

	@Override
	public Fluid getFluid()
	{
		return FluidRegistry.getFluid(this.fluidName);
	}
}
