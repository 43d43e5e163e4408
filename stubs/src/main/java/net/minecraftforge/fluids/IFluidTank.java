// Plain stand-in of Forge (net.minecraftforge.fluids.IFluidTank) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public interface IFluidTank
{
	FluidStack getFluid();

	int getFluidAmount();

	int getCapacity();

	FluidTankInfo getInfo();

	/** Fills from the resource; returns the amount that was (or would be) accepted. */
	int fill(FluidStack resource, boolean doFill);

	/** Drains up to maxDrain; returns what was (or would be) drained. */
	FluidStack drain(int maxDrain, boolean doDrain);
}
