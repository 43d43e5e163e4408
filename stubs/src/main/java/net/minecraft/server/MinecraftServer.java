// Plain stand-in of Minecraft 1.6.4 (net.minecraft.server.MinecraftServer) for running this mod; not the host's code.
package net.minecraft.server;

public class MinecraftServer
{
}
