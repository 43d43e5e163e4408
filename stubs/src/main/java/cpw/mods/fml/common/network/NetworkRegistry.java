// Plain stand-in of FML (cpw.mods.fml.common.network.NetworkRegistry) for running this mod; not the host's code.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

public class NetworkRegistry
{
	private static final NetworkRegistry INSTANCE = new NetworkRegistry();

	/** GUI handler of each mod object. */
	public static final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	/** Packet handler of each custom payload channel. */
	public static final Map<String, IPacketHandler> packetHandlers = new HashMap<String, IPacketHandler>();

	public static NetworkRegistry instance()
	{
		return INSTANCE;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	public void registerChannel(IPacketHandler handler, String channelName)
	{
		packetHandlers.put(channelName, handler);
	}

	/** Gives a received custom payload packet to the handler of its channel. */
	public void handlePacket(Packet250CustomPayload packet, Player player)
	{
		IPacketHandler handler = packetHandlers.get(packet.field_73630_a);
		if (handler != null)
		{
			handler.onPacketData(null, packet, player);
		}
	}

	/**
	 * What EntityPlayer.openGui does: a server player gets the mod's Container as its open
	 * container; on the client the mod's screen becomes Minecraft's current screen.
	 */
	public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = guiHandlers.get(mod);
		if (handler == null)
		{
			return;
		}
		if (player instanceof EntityPlayerMP)
		{
			Object container = handler.getServerGuiElement(id, player, world, x, y, z);
			if (container instanceof Container)
			{
				player.field_71070_bA = (Container) container;
			}
		}
		else if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
		{
			Object gui = handler.getClientGuiElement(id, player, world, x, y, z);
			Minecraft.func_71410_x().func_71373_a((GuiScreen) gui);
		}
	}
}
