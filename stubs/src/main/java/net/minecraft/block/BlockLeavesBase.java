// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockLeavesBase) for running this mod; not the host's code.
package net.minecraft.block;

public class BlockLeavesBase extends net.minecraft.block.Block
{
}
