package bluedart.client.renderer.block;

import bluedart.core.Config;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * Draws the Force Torch (render type Config.torchRenderID) as a torch in the icon the block
 * gives for its place, which is the colour its tile holds. In slots the item's flat icon is drawn.
 */
public class RenderForceTorch implements ISimpleBlockRenderingHandler
{
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer)
	{
		// Not called: shouldRender3DInInventory is false.
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		renderer.field_78664_d = block.func_71895_b(world, x, y, z, 0);
		boolean drawn = renderer.func_78572_c(block, x, y, z);
		renderer.field_78664_d = null;
		return drawn;
	}

	@Override
	public boolean shouldRender3DInInventory()
	{
		return false;
	}

	@Override
	public int getRenderId()
	{
		return Config.torchRenderID;
	}
}
