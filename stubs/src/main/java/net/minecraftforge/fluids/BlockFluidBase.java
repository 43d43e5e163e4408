// Plain stand-in of Forge (net.minecraftforge.fluids.BlockFluidBase) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockFluidBase extends Block implements IFluidBlock
{
	protected int quantaPerBlock = 8;
	protected float quantaPerBlockFloat = 8.0F;
	protected int density = 1;
	protected int densityDir = -1;
	protected int temperature = 295;
	protected int tickRate = 20;
	protected int maxScaledLight = 0;
	protected final String fluidName;

	public BlockFluidBase(int id, Fluid fluid, Material material)
	{
		super(id, material);
		this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		this.func_71907_b(true);
		this.fluidName = fluid.getName();
		this.density = fluid.density;
		this.temperature = fluid.temperature;
		this.maxScaledLight = fluid.luminosity;
		this.tickRate = fluid.viscosity / 200;
		this.densityDir = fluid.density > 0 ? -1 : 1;
		fluid.setBlockID(id);
	}

	public BlockFluidBase setQuantaPerBlock(int quantaPerBlock)
	{
		if (quantaPerBlock > 16 || quantaPerBlock < 1)
		{
			quantaPerBlock = 8;
		}
		this.quantaPerBlock = quantaPerBlock;
		this.quantaPerBlockFloat = quantaPerBlock;
		return this;
	}

	public BlockFluidBase setDensity(int density)
	{
		if (density == 0)
		{
			density = 1;
		}
		this.density = density;
		this.densityDir = density > 0 ? -1 : 1;
		return this;
	}

	public BlockFluidBase setTickRate(int tickRate)
	{
		if (tickRate <= 0)
		{
			tickRate = 20;
		}
		this.tickRate = tickRate;
		return this;
	}

	public BlockFluidBase setMaxScaledLight(int maxScaledLight)
	{
		this.maxScaledLight = maxScaledLight;
		return this;
	}

	/** The fluid level at the position: quanta for this fluid, 0 for air, -1 for anything else. */
	public abstract int getQuantaValue(IBlockAccess world, int x, int y, int z);

	@Override
	public int func_71859_a(World world)
	{
		return this.tickRate;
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

	/** Light scaled by the fluid level. */
	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		if (this.maxScaledLight == 0)
		{
			return super.getLightValue(world, x, y, z);
		}
		int level = this.quantaPerBlock - world.func_72805_g(x, y, z);
		return (int) (level / this.quantaPerBlockFloat * this.maxScaledLight);
	}

	@Override
	public Fluid getFluid()
	{
		return FluidRegistry.getFluid(this.fluidName);
	}

	@Override
	public float getFilledPercentage(World world, int x, int y, int z)
	{
		int quantaRemaining = this.getQuantaValue(world, x, y, z) + 1;
		float remaining = quantaRemaining / this.quantaPerBlockFloat;
		if (remaining > 1)
		{
			remaining = 1.0F;
		}
		return remaining * (this.density > 0 ? 1 : -1);
	}
}
