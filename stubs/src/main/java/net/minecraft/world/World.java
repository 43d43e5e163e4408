// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.World) for running this mod; not the host's code.
package net.minecraft.world;

public abstract class World implements net.minecraft.world.IBlockAccess
{
}
