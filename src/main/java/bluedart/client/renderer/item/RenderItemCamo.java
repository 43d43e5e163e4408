package bluedart.client.renderer.item;

import bluedart.block.DartBlock;
import bluedart.tile.decor.TileCamo;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;

/**
 * Draws a camo machine item as the block it disguises itself with, kept in slot 0 of the tile
 * the item carries; an undisguised one is drawn as the machine block.
 */
public class RenderItemCamo implements IItemRenderer
{
	private final RenderBlocks renderer = new RenderBlocks();

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		Block block = DartBlock.machine;
		int meta = 0;

		try
		{
			ItemStack disguise = ((TileCamo) TileEntity.func_70317_c(item.func_77978_p())).func_70301_a(0);
			if (disguise != null && disguise.field_77993_c < Block.field_71973_m.length && Block.field_71973_m[disguise.field_77993_c] != null)
			{
				block = Block.field_71973_m[disguise.field_77993_c];
				meta = disguise.func_77960_j();
			}
		}
		catch (Exception e)
		{
		}

		renderer.func_78600_a(block, meta, 1.0F);
	}
}
