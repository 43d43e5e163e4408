// Plain stand-in of Forge (net.minecraftforge.event.world.ChunkDataEvent) for running this mod; not the host's code.
package net.minecraftforge.event.world;

public class ChunkDataEvent extends net.minecraftforge.event.world.ChunkEvent
{
}
