// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.INetworkManager) for running this mod; not the host's code.
package net.minecraft.network;

public interface INetworkManager
{
}
