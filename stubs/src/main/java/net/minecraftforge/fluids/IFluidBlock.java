// Plain stand-in of Forge (net.minecraftforge.fluids.IFluidBlock) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public interface IFluidBlock
{
	Fluid getFluid();
}
