// Plain stand-in of Minecraft 1.6.4 (net.minecraft.server.MinecraftServer) for running this mod; not the host's code.
package net.minecraft.server;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

/**
 * The running server: its in-memory worlds (the overworld first; other dimensions are made when
 * first asked for), the player list with the ops, and the command manager. No game loop.
 */
public class MinecraftServer
{
	/** mcServer: the running server */
	private static MinecraftServer field_71309_l;
	/** worldServers */
	public WorldServer[] field_71305_c;
	/** serverConfigManager */
	private final ServerConfigurationManager field_71318_t;
	/** commandManager */
	private final ICommandManager field_71321_q = new ServerCommandManager();
	/** pvpEnabled */
	private boolean field_71324_y = true;

	/** Creates the server with the overworld; it becomes the running server. */
	public MinecraftServer()
	{
		field_71309_l = this;
		this.field_71318_t = new ServerConfigurationManager();
		WorldServer overworld = new WorldServer(this, 0);
		this.field_71305_c = new WorldServer[] {overworld};
		DimensionManager.setWorld(0, overworld);
	}

	/** getServer */
	public static MinecraftServer func_71276_C()
	{
		return field_71309_l;
	}

	/** getConfigurationManager */
	public ServerConfigurationManager func_71203_ab()
	{
		return this.field_71318_t;
	}

	/** getCommandManager */
	public ICommandManager func_71187_D()
	{
		return this.field_71321_q;
	}

	/** worldServerForDimension: made and registered on first use */
	public WorldServer func_71218_a(int dimension)
	{
		for (WorldServer world : this.field_71305_c)
		{
			if (world.field_73011_w.field_76574_g == dimension)
			{
				return world;
			}
		}
		WorldServer world = new WorldServer(this, dimension);
		WorldServer[] worlds = new WorldServer[this.field_71305_c.length + 1];
		System.arraycopy(this.field_71305_c, 0, worlds, 0, this.field_71305_c.length);
		worlds[this.field_71305_c.length] = world;
		this.field_71305_c = worlds;
		DimensionManager.setWorld(dimension, world);
		return world;
	}

	/** isPVPEnabled */
	public boolean func_71219_W()
	{
		return this.field_71324_y;
	}

	/** setAllowPvp */
	public void func_71188_g(boolean allow)
	{
		this.field_71324_y = allow;
	}
}
