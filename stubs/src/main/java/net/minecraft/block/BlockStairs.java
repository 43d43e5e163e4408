// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockStairs) for running this mod; not the host's code.
package net.minecraft.block;

public class BlockStairs extends net.minecraft.block.Block
{
}
