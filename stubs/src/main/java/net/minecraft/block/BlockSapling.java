// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockSapling) for running this mod; not the host's code.
package net.minecraft.block;

public class BlockSapling extends net.minecraft.block.BlockFlower
{
}
