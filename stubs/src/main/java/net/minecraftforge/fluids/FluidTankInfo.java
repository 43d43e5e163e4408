// Plain stand-in of Forge (net.minecraftforge.fluids.FluidTankInfo) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public class FluidTankInfo
{
}
