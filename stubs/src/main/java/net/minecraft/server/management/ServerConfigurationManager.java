// Plain stand-in of Minecraft 1.6.4 (net.minecraft.server.management.ServerConfigurationManager) for running this mod; not the host's code.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;

/** The server's players and its ops (names kept in lower case). */
public class ServerConfigurationManager
{
	/** playerEntityList */
	public final List field_72404_b = new ArrayList();
	/** ops */
	private final Set<String> field_72414_i = new HashSet<String>();

	/** playerLoggedIn: the player joins the list and its world */
	public void func_72377_c(EntityPlayerMP player)
	{
		this.field_72404_b.add(player);
		player.field_70170_p.func_72838_d(player);
	}

	/** addOp */
	public void func_72386_b(String name)
	{
		this.field_72414_i.add(name.toLowerCase());
	}

	/** isPlayerOpped */
	public boolean func_72353_e(String name)
	{
		return this.field_72414_i.contains(name.trim().toLowerCase());
	}
}
