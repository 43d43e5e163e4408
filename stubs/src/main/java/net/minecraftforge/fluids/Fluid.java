// Plain stand-in of Forge (net.minecraftforge.fluids.Fluid) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public class Fluid
{
}
