// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.packet.Packet) for running this mod; not the host's code.
package net.minecraft.network.packet;

public abstract class Packet
{
	/** isChunkDataPacket */
	public boolean field_73287_r = false;
}
