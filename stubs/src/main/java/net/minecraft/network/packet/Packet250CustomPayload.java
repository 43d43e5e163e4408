// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.packet.Packet250CustomPayload) for running this mod; not the host's code.
package net.minecraft.network.packet;

public class Packet250CustomPayload extends net.minecraft.network.packet.Packet
{
}
