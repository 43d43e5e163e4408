// Plain stand-in of FML (cpw.mods.fml.common.event.FMLServerStartingEvent) for running this mod; not the host's code.
package cpw.mods.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends FMLEvent
{
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server)
	{
		this.server = server;
	}

	/** Hands the command to the server's command manager. */
	public void registerServerCommand(ICommand command)
	{
		((CommandHandler) server.func_71187_D()).func_71560_a(command);
	}
}
