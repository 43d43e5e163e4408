// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.NetServerHandler) for running this mod; not the host's code.
package net.minecraft.network;

public class NetServerHandler
{
}
