/*
 * Renders the infuser item for every render type by rebuilding a TileInfuser from the stack's tag
 * and passing it to DartCraftClient.infuserRenderer.
 */
package bluedart.client.renderer.item;

import bluedart.core.DartCraftClient;
import bluedart.tile.machine.TileInfuser;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;

public class RenderItemForceInfuser implements IItemRenderer
{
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
		TileInfuser infuser = null;
		try
		{
			if (item != null && item.func_77942_o())
			{
				// A tag holding another tile type makes this cast throw, and the catch then leaves
				// infuser null, which is still passed to the renderer.
				infuser = (TileInfuser) TileEntity.func_70317_c(item.func_77978_p());

				if (infuser != null)
				{
					infuser.bookSpread = 0.5F;
					infuser.pageFlip = 0.5F;
				}
			}
		}
		catch (Exception e)
		{
			infuser = null;
		}

		// Equipped and inventory draw at the origin, while other types are offset by −0.5 on each
		// axis.
		if (type == ItemRenderType.EQUIPPED || type == ItemRenderType.INVENTORY)
		{
			DartCraftClient.infuserRenderer.render(infuser, 0, 0, 0, 0);
		}
		else
		{
			DartCraftClient.infuserRenderer.render(infuser, -0.5, -0.5, -0.5, 0);
		}
	}
}
