// Plain stand-in of Minecraft 1.6.4 (net.minecraft.command.ICommandManager) for running this mod; not the host's code.
package net.minecraft.command;

import java.util.Map;

public interface ICommandManager
{
	/** executeCommand: runs a typed command line for the sender; 1 when it ran, 0 otherwise */
	int func_71556_a(ICommandSender sender, String line);

	/** getCommands: every command by name and alias */
	Map func_71555_a();
}
