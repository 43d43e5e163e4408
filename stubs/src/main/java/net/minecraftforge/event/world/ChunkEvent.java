// Plain stand-in of Forge (net.minecraftforge.event.world.ChunkEvent) for running this mod; not the host's code.
package net.minecraftforge.event.world;

public class ChunkEvent extends net.minecraftforge.event.world.WorldEvent
{
}
