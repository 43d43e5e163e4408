// Plain stand-in of Forge (net.minecraftforge.fluids.IFluidBlock) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import net.minecraft.world.World;

public interface IFluidBlock
{
	Fluid getFluid();

	/** Drains the fluid of the block at the position; null when there is none to drain. */
	FluidStack drain(World world, int x, int y, int z, boolean doDrain);

	boolean canDrain(World world, int x, int y, int z);

	float getFilledPercentage(World world, int x, int y, int z);
}
