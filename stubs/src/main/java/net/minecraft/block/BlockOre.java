// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockOre) for running this mod; not the host's code.
package net.minecraft.block;

public class BlockOre extends net.minecraft.block.Block
{
}
