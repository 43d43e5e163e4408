// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.gen.feature.WorldGenerator) for running this mod; not the host's code.
package net.minecraft.world.gen.feature;

public abstract class WorldGenerator
{
}
