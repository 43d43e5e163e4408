// Plain stand-in of FML (cpw.mods.fml.common.network.PacketDispatcher) for running this mod; not the host's code.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet;
import net.minecraft.server.MinecraftServer;

public class PacketDispatcher
{
	/** Packets the client sent to the server, in order. */
	public static final List<Packet> toServer = new ArrayList<Packet>();

	public static void sendPacketToServer(Packet packet)
	{
		toServer.add(packet);
	}

	public static void sendPacketToPlayer(Packet packet, Player player)
	{
		if (player instanceof EntityPlayerMP)
		{
			((EntityPlayerMP) player).field_71135_a.func_72567_b(packet);
		}
	}

	/** To every player in the dimension closer than range to the point. */
	public static void sendPacketToAllAround(double X, double Y, double Z, double range, int dimensionId, Packet packet)
	{
		for (EntityPlayerMP player : players())
		{
			if (player.field_71093_bK != dimensionId)
			{
				continue;
			}
			double dx = X - player.field_70165_t;
			double dy = Y - player.field_70163_u;
			double dz = Z - player.field_70161_v;
			if (dx * dx + dy * dy + dz * dz < range * range)
			{
				player.field_71135_a.func_72567_b(packet);
			}
		}
	}

	public static void sendPacketToAllInDimension(Packet packet, int dimId)
	{
		for (EntityPlayerMP player : players())
		{
			if (player.field_71093_bK == dimId)
			{
				player.field_71135_a.func_72567_b(packet);
			}
		}
	}

	public static void sendPacketToAllPlayers(Packet packet)
	{
		for (EntityPlayerMP player : players())
		{
			player.field_71135_a.func_72567_b(packet);
		}
	}

	/** The running server's players; none without a server. */
	private static List<EntityPlayerMP> players()
	{
		List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		if (server != null)
		{
			for (Object player : server.func_71203_ab().field_72404_b)
			{
				players.add((EntityPlayerMP) player);
			}
		}
		return players;
	}
}
