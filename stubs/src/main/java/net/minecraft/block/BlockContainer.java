// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockContainer) for running this mod; not the host's code.
package net.minecraft.block;

public abstract class BlockContainer extends net.minecraft.block.Block implements net.minecraft.block.ITileEntityProvider
{
}
