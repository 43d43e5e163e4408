// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.WorldServer) for running this mod; not the host's code.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

/** The server's in-memory world of one dimension. */
public class WorldServer extends net.minecraft.world.World
{
	public WorldServer(MinecraftServer server, int dimension)
	{
		super(new WorldProvider(dimension), false);
	}
}
