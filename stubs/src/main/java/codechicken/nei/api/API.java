// Plain stand-in of NEI (codechicken.nei.api.API) for running this mod; not that mod's code.
package codechicken.nei.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.inventory.GuiContainer;

public class API
{
	/**
	 * The overlay handlers by GUI class and by recipe kind ("crafting", ...).
	 */
	public static final Map<Class<? extends GuiContainer>, Map<String, IOverlayHandler>> overlayHandlers = new HashMap<Class<? extends GuiContainer>, Map<String, IOverlayHandler>>();

	public static void registerGuiOverlayHandler(Class<? extends GuiContainer> classz, IOverlayHandler handler, String ident)
	{
		Map<String, IOverlayHandler> handlers = overlayHandlers.get(classz);
		if (handlers == null)
			overlayHandlers.put(classz, handlers = new HashMap<String, IOverlayHandler>());
		handlers.put(ident, handler);
	}

	public static IOverlayHandler getOverlayHandler(Class<? extends GuiContainer> classz, String ident)
	{
		Map<String, IOverlayHandler> handlers = overlayHandlers.get(classz);
		return handlers == null ? null : handlers.get(ident);
	}
}
