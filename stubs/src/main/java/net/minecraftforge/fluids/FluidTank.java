// Plain stand-in of Forge (net.minecraftforge.fluids.FluidTank) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public class FluidTank implements IFluidTank
{
	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity)
	{
		this.capacity = capacity;
	}

	public void setFluid(FluidStack fluid)
	{
		this.fluid = fluid;
	}

	@Override
	public FluidStack getFluid()
	{
		return this.fluid;
	}

	@Override
	public int getFluidAmount()
	{
		return this.fluid == null ? 0 : this.fluid.amount;
	}

	@Override
	public int getCapacity()
	{
		return this.capacity;
	}

	@Override
	public FluidTankInfo getInfo()
	{
		return new FluidTankInfo(this);
	}

	/** Takes as much of the resource as fits, if the tank is empty or holds the same fluid. */
	@Override
	public int fill(FluidStack resource, boolean doFill)
	{
		if (resource == null || this.fluid != null && !this.fluid.isFluidEqual(resource))
		{
			return 0;
		}
		int filled = Math.min(this.capacity - this.getFluidAmount(), resource.amount);
		if (doFill)
		{
			if (this.fluid == null)
			{
				this.fluid = new FluidStack(resource, filled);
			}
			else
			{
				this.fluid.amount += filled;
			}
		}
		return filled;
	}

	/** Gives up to maxDrain of the fluid; the tank empties to null. */
	@Override
	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if (this.fluid == null)
		{
			return null;
		}
		int drained = Math.min(maxDrain, this.fluid.amount);
		FluidStack stack = new FluidStack(this.fluid, drained);
		if (doDrain)
		{
			this.fluid.amount -= drained;
			if (this.fluid.amount <= 0)
			{
				this.fluid = null;
			}
		}
		return stack;
	}
}
