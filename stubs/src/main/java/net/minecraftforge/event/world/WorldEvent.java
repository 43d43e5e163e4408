// Plain stand-in of Forge (net.minecraftforge.event.world.WorldEvent) for running this mod; not the host's code.
package net.minecraftforge.event.world;

public class WorldEvent extends net.minecraftforge.event.Event
{
}
