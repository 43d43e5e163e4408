// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockLeaves) for running this mod; not the host's code.
package net.minecraft.block;

public class BlockLeaves extends net.minecraft.block.BlockLeavesBase implements net.minecraftforge.common.IShearable
{
}
