// Plain stand-in of Forge (net.minecraftforge.fluids.BlockFluidBase) for running this mod; not the host's code.
package net.minecraftforge.fluids;

public abstract class BlockFluidBase extends net.minecraft.block.Block
{
}
