// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockFlower) for running this mod; not the host's code.
package net.minecraft.block;

public class BlockFlower extends net.minecraft.block.Block implements net.minecraftforge.common.IPlantable
{
}
