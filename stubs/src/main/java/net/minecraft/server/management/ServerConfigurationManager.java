// Plain stand-in of Minecraft 1.6.4 (net.minecraft.server.management.ServerConfigurationManager) for running this mod; not the host's code.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** The server's players and its ops (names kept in lower case). */
public class ServerConfigurationManager
{
	/** mcServer */
	private final MinecraftServer field_72400_f;
	/** playerEntityList */
	public final List field_72404_b = new ArrayList();
	/** ops */
	private final Set<String> field_72414_i = new HashSet<String>();

	public ServerConfigurationManager(MinecraftServer server)
	{
		this.field_72400_f = server;
	}

	/** playerLoggedIn: the player joins the list and its world */
	public void func_72377_c(EntityPlayerMP player)
	{
		this.field_72404_b.add(player);
		player.field_70170_p.func_72838_d(player);
	}

	/** playerLoggedOut */
	public void func_72367_e(EntityPlayerMP player)
	{
		player.field_70170_p.func_72900_e(player);
		this.field_72404_b.remove(player);
	}

	/** getPlayerForUsername */
	public EntityPlayerMP func_72361_f(String name)
	{
		for (Object o : this.field_72404_b)
		{
			EntityPlayerMP player = (EntityPlayerMP)o;
			if (player.field_71092_bJ.equalsIgnoreCase(name))
			{
				return player;
			}
		}
		return null;
	}

	/** addOp */
	public void func_72386_b(String name)
	{
		this.field_72414_i.add(name.toLowerCase());
	}

	/** removeOp */
	public void func_72360_c(String name)
	{
		this.field_72414_i.remove(name.toLowerCase());
	}

	/** isPlayerOpped */
	public boolean func_72353_e(String name)
	{
		return this.field_72414_i.contains(name.trim().toLowerCase());
	}
}
