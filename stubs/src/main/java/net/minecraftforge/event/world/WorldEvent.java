// Plain stand-in of Forge (net.minecraftforge.event.world.WorldEvent) for running this mod; not the host's code.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.event.Event;

public class WorldEvent extends Event
{
	public final World world;

	public WorldEvent(World world)
	{
		this.world = world;
	}
}
