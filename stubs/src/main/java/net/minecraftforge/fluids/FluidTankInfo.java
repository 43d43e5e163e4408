// Plain stand-in of Forge (net.minecraftforge.fluids.FluidTankInfo) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public final class FluidTankInfo
{
	public final FluidStack fluid;
	public final int capacity;

	public FluidTankInfo(IFluidTank tank)
	{
		this.fluid = tank.getFluid();
		this.capacity = tank.getCapacity();
	}
}
