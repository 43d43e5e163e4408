// Plain stand-in of Forge (net.minecraftforge.fluids.BlockFluidClassic) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public class BlockFluidClassic extends net.minecraftforge.fluids.BlockFluidBase
{
}
