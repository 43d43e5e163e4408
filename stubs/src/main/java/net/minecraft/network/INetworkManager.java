// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.INetworkManager) for running this mod; not the host's code.
package net.minecraft.network;

/** A connection; this stand-in has no sockets, so nothing implements it and handlers get null. */
public interface INetworkManager
{
}
