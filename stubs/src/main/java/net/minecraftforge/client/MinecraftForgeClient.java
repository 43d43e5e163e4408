// Plain stand-in of Forge (net.minecraftforge.client.MinecraftForgeClient) for running this mod; not the host's code.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class MinecraftForgeClient
{
	/** Item renderers by item id. */
	public static final Map<Integer, IItemRenderer> customItemRenderers = new HashMap<Integer, IItemRenderer>();

	public static void registerItemRenderer(int itemID, IItemRenderer renderer)
	{
		customItemRenderers.put(itemID, renderer);
	}

	/** The renderer registered for the stack's id, if it handles this render type; else null. */
	public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type)
	{
		IItemRenderer renderer = customItemRenderers.get(item.field_77993_c);

		if (renderer != null && renderer.handleRenderType(item, type))
		{
			return renderer;
		}

		return null;
	}
}
