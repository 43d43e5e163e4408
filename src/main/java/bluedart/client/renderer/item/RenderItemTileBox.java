/*
 * Shows a boxed tile by drawing a throwaway EntityItem that holds the stack stored under the tag's
 * "block" key. When that stack is missing, it uses a Block.field_71978_w stack instead.
 * handleRenderType accepts only stacks whose tag has a "tile" key. Inventory uses a larger scale
 * and a fixed rotation, then returns early; other types share one scale, and equipped is shifted
 * first.
 */
package bluedart.client.renderer.item;

import bluedart.proxy.Proxies;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderItemTileBox implements IItemRenderer
{
	private static RenderItem renderer = new RenderItem();

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return item.func_77942_o() && item.func_77978_p().func_74764_b("tile");
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return type == ItemRenderType.INVENTORY;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		Minecraft mc = Proxies.common.getClientInstance();
		// mc.field_71439_g must be non-null, because its field_70170_p is copied onto the entity
		// item next.
		EntityPlayer player = mc.field_71439_g;
		RenderItem renderitem = (RenderItem) RenderManager.field_78727_a.func_78715_a(EntityItem.class);
		EntityItem entityItem = new EntityItem(null);
		entityItem.field_70170_p = player.field_70170_p;
		ItemStack renderStack = null;

		if (item != null && item.func_77942_o())
		{
			// Without a tag, or if loading yields null, renderStack stays null and the fallback
			// block stack is used below.
			renderStack = ItemStack.func_77949_a(item.func_77978_p().func_74775_l("block"));
		}

		if (renderStack != null && entityItem != null)
		{
			entityItem.func_92058_a(renderStack);
		}
		else if (entityItem != null)
		{
			entityItem.func_92058_a(new ItemStack(Block.field_71978_w));
		}

		double scale = 2;

		if (entityItem != null)
		{
			// Fixed values for these two fields let every draw start from the same entity state.
			entityItem.field_70292_b = 0;
			entityItem.field_70290_d = 2;
		}

		GL11.glColor4f(1, 1, 1, 1);

		if (type == ItemRenderType.INVENTORY)
		{
			scale = 4;
			double yPos = 4;
			float angle = 180;

			// Turns 180° about a tilted axis and lowers by 0.75 before applying the scale of 4.
			GL11.glRotatef(angle, (float) -0.25, (float) 2.6, (float) -0.20);
			GL11.glTranslatef(0, (float) -0.75, 0);
			GL11.glScaled(scale, scale, scale);

			// Exceptions thrown while drawing are discarded, so the frame carries on.
			try
			{
				if (entityItem != null)
				{
					renderitem.func_77014_a(entityItem, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
				}
			}
			catch (Exception e)
			{
			}

			// Returning here keeps the shared scale below from being applied a second time.
			return;
		}
		else if (type == ItemRenderType.EQUIPPED)
		{
			// Equipped items are shifted 0.5 along x before the default scale of 2; all other
			// types get only that scale.
			GL11.glTranslated(0.5, 0, 0);
		}

		GL11.glScaled(scale, scale, scale);

		try
		{
			if (entityItem != null)
			{
				renderitem.func_77014_a(entityItem, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
			}
		}
		catch (Exception e)
		{
		}

		return;
	}
}
