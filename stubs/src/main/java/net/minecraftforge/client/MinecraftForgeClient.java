// Plain stand-in of Forge (net.minecraftforge.client.MinecraftForgeClient) for running this mod; not the host's code.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

public class MinecraftForgeClient
{
	/** Item renderers by item id. */
	public static final Map<Integer, IItemRenderer> customItemRenderers = new HashMap<Integer, IItemRenderer>();

	public static void registerItemRenderer(int itemID, IItemRenderer renderer)
	{
		customItemRenderers.put(itemID, renderer);
	}
}
