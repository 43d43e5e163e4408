// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.packet.Packet250CustomPayload) for running this mod; not the host's code.
package net.minecraft.network.packet;

/** A mod's packet: a channel name and a byte payload. */
public class Packet250CustomPayload extends net.minecraft.network.packet.Packet
{
	/** channel */
	public String field_73630_a;
	/** length */
	public int field_73628_b;
	/** data */
	public byte[] field_73629_c;

	public Packet250CustomPayload()
	{
	}

	public Packet250CustomPayload(String channel, byte[] data)
	{
		this.field_73630_a = channel;
		this.field_73629_c = data;

		if (data != null)
		{
			this.field_73628_b = data.length;
		}
	}
}
