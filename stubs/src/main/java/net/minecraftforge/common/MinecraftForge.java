// Plain stand-in of Forge (net.minecraftforge.common.MinecraftForge) for running this mod; not the host's code.
package net.minecraftforge.common;

public class MinecraftForge
{
}
