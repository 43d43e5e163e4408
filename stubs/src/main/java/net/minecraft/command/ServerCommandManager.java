// Plain stand-in of Minecraft 1.6.4 (net.minecraft.command.ServerCommandManager) for running this mod; not the host's code.
package net.minecraft.command;

/** The server's command manager (no vanilla commands are registered here). */
public class ServerCommandManager extends CommandHandler
{
}
