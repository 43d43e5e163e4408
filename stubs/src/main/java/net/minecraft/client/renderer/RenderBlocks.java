// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.RenderBlocks) for running this mod; not the host's code.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

/** The block renderer; draws nothing. */
public class RenderBlocks
{
	/** Stand-in only: what each call would draw, in order (an ItemStack of the block and metadata, or the Icon of a torch). */
	public static final List<Object> drawn = new ArrayList<Object>();

	/** blockAccess */
	public IBlockAccess field_78669_a;
	/** overrideBlockTexture: drawn instead of the block's own icons while set */
	public Icon field_78664_d;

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
		drawn.add(new ItemStack(block, 1, metadata));
	}

	/** renderBlockTorch: the override icon, or the block's own for its metadata. */
	public boolean func_78572_c(Block block, int x, int y, int z)
	{
		drawn.add(this.field_78664_d != null ? this.field_78664_d : block.func_71858_a(0, this.field_78669_a.func_72805_g(x, y, z)));
		return true;
	}
}
