// Plain stand-in of FML (cpw.mods.fml.common.FMLCommonHandler) for running this mod; not the host's code.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	/** The side the host was started on. */
	private Side side = Side.SERVER;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	/** Set by the host when it starts as a client or a server. */
	public void setSide(Side side)
	{
		this.side = side;
	}

	public Side getSide()
	{
		return side;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return MinecraftServer.func_71276_C();
	}
}
