// Plain stand-in of Forge (net.minecraftforge.fluids.IFluidHandler) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public interface IFluidHandler
{
}
