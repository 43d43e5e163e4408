// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.NetServerHandler) for running this mod; not the host's code.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet;
import net.minecraft.server.MinecraftServer;

/** A player's server-side connection: packets sent to the player are kept in order in sent. */
public class NetServerHandler
{
	/** Stand-in only: every packet sent to this player, oldest first. */
	public final List<Packet> sent = new ArrayList<Packet>();

	public NetServerHandler(MinecraftServer server, INetworkManager manager, EntityPlayerMP player)
	{
		if (player != null)
		{
			player.field_71135_a = this;
		}
	}

	/** sendPacketToPlayer */
	public void func_72567_b(Packet packet)
	{
		this.sent.add(packet);
	}
}
