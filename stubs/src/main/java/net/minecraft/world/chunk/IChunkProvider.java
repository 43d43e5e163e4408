// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.chunk.IChunkProvider) for running this mod; not the host's code.
package net.minecraft.world.chunk;

public interface IChunkProvider
{
}
