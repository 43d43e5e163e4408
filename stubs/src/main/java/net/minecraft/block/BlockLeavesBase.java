// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockLeavesBase) for running this mod; not the host's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeavesBase extends Block
{
	protected BlockLeavesBase(int id, Material material, boolean graphicsLevel)
	{
		super(id, material);
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}
}
