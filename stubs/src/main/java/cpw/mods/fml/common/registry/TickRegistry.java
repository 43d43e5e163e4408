// Plain stand-in of FML (cpw.mods.fml.common.registry.TickRegistry) for running this mod; not the host's code.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.relauncher.Side;

public class TickRegistry
{
	/** The tick handlers of each side, in registration order. */
	public static final Map<Side, List<ITickHandler>> tickHandlers = new EnumMap<Side, List<ITickHandler>>(Side.class);

	static
	{
		for (Side side : Side.values())
		{
			tickHandlers.put(side, new ArrayList<ITickHandler>());
		}
	}

	public static void registerTickHandler(ITickHandler handler, Side side)
	{
		tickHandlers.get(side).add(handler);
	}
}
