// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockLog) for running this mod; not the host's code.
package net.minecraft.block;

public class BlockLog extends net.minecraft.block.Block
{
}
