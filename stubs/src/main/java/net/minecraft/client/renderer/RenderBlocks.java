// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.RenderBlocks) for running this mod; not the host's code.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

/** The block renderer; draws nothing. */
public class RenderBlocks
{
	/** blockAccess */
	public IBlockAccess field_78669_a;

	public RenderBlocks()
	{
	}

	public RenderBlocks(IBlockAccess blockAccess)
	{
		this.field_78669_a = blockAccess;
	}

	/** renderBlockAsItem */
	public void func_78600_a(Block block, int metadata, float brightness)
	{
	}
}
