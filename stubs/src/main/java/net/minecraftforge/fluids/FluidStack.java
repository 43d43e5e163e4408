// Plain stand-in of Forge (net.minecraftforge.fluids.FluidStack) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public class FluidStack
{
	public int fluidID;
	public int amount;

	public FluidStack(Fluid fluid, int amount)
	{
		this(fluid.getID(), amount);
	}

	public FluidStack(int fluidID, int amount)
	{
		this.fluidID = fluidID;
		this.amount = amount;
	}

	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.fluidID, amount);
	}

	public final Fluid getFluid()
	{
		return FluidRegistry.getFluid(this.fluidID);
	}

	public FluidStack copy()
	{
		return new FluidStack(this.fluidID, this.amount);
	}

	/** Same fluid (amount ignored). */
	public boolean isFluidEqual(FluidStack other)
	{
		return other != null && this.fluidID == other.fluidID;
	}
}
