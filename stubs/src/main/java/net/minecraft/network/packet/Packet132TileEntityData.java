// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.packet.Packet132TileEntityData) for running this mod; not the host's code.
package net.minecraft.network.packet;

public class Packet132TileEntityData extends net.minecraft.network.packet.Packet
{
}
