// Plain stand-in of Forge (net.minecraftforge.common.DimensionManager) for running this mod; not the host's code.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.WorldServer;

public class DimensionManager
{
	/** Loaded worlds by dimension id, as the host registers them. */
	public static final Map<Integer, WorldServer> worlds = new TreeMap<Integer, WorldServer>();

	/** Registers the loaded world of a dimension. */
	public static void setWorld(int id, WorldServer world)
	{
		worlds.put(id, world);
	}

	public static WorldServer getWorld(int id)
	{
		return worlds.get(id);
	}
}
