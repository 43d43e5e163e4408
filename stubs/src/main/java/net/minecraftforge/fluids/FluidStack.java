// Plain stand-in of Forge (net.minecraftforge.fluids.FluidStack) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class FluidStack
{
	public int fluidID;
	public int amount;
	public NBTTagCompound tag;

	public FluidStack(Fluid fluid, int amount)
	{
		this.fluidID = fluid.getID();
		this.amount = amount;
	}

	public FluidStack(int fluidID, int amount)
	{
		this.fluidID = fluidID;
		this.amount = amount;
	}

	public FluidStack(int fluidID, int amount, NBTTagCompound tag)
	{
		this(fluidID, amount);
		if (tag != null)
		{
			this.tag = (NBTTagCompound) tag.func_74737_b();
		}
	}

	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.fluidID, amount, stack.tag);
	}

	/** Reads a stack written by writeToNBT; null for an empty or unknown fluid. */
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt)
	{
		if (nbt == null)
		{
			return null;
		}
		String fluidName = nbt.func_74779_i("FluidName");
		if (fluidName == null || FluidRegistry.getFluidID(fluidName) < 0)
		{
			return null;
		}
		FluidStack stack = new FluidStack(FluidRegistry.getFluidID(fluidName), nbt.func_74762_e("Amount"));
		if (nbt.func_74764_b("Tag"))
		{
			stack.tag = nbt.func_74775_l("Tag");
		}
		return stack;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("FluidName", FluidRegistry.getFluidName(this.fluidID));
		nbt.func_74768_a("Amount", this.amount);
		if (this.tag != null)
		{
			nbt.func_74782_a("Tag", this.tag);
		}
		return nbt;
	}

	public final Fluid getFluid()
	{
		return FluidRegistry.getFluid(this.fluidID);
	}

	public FluidStack copy()
	{
		return new FluidStack(this.fluidID, this.amount, this.tag);
	}

	/** Same fluid and tag (amount ignored). */
	public boolean isFluidEqual(FluidStack other)
	{
		return other != null && this.fluidID == other.fluidID && isFluidStackTagEqual(other);
	}

	private boolean isFluidStackTagEqual(FluidStack other)
	{
		return this.tag == null ? other.tag == null : other.tag != null && this.tag.equals(other.tag);
	}

	public static boolean areFluidStackTagsEqual(FluidStack stack1, FluidStack stack2)
	{
		return stack1 == null && stack2 == null ? true : stack1 == null || stack2 == null ? false : stack1.isFluidStackTagEqual(stack2);
	}

	/** Same fluid and at least as much. */
	public boolean containsFluid(FluidStack other)
	{
		return this.isFluidEqual(other) && this.amount >= other.amount;
	}

	/** Same fluid, tag and amount. */
	public boolean isFluidStackIdentical(FluidStack other)
	{
		return this.isFluidEqual(other) && this.amount == other.amount;
	}

	/** Whether the container item holds this fluid. */
	public boolean isFluidEqual(ItemStack other)
	{
		return other != null && this.isFluidEqual(FluidContainerRegistry.getFluidForFilledItem(other));
	}

	@Override
	public final int hashCode()
	{
		return this.fluidID;
	}

	@Override
	public final boolean equals(Object o)
	{
		return o instanceof FluidStack && this.isFluidEqual((FluidStack) o);
	}

	@Override
	public String toString()
	{
		return this.amount + "mB " + FluidRegistry.getFluidName(this.fluidID);
	}
}
