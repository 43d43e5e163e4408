// Plain stand-in of Minecraft 1.6.4 (net.minecraft.command.ICommand) for running this mod; not the host's code.
package net.minecraft.command;

import java.util.List;

public interface ICommand extends java.lang.Comparable
{
	/** getCommandName */
	String func_71517_b();

	/** getCommandUsage */
	String func_71518_a(ICommandSender sender);

	/** getCommandAliases */
	List func_71514_a();

	/** processCommand */
	void func_71515_b(ICommandSender sender, String[] args);

	/** canCommandSenderUseCommand */
	boolean func_71519_b(ICommandSender sender);

	/** addTabCompletionOptions */
	List func_71516_a(ICommandSender sender, String[] args);

	/** isUsernameIndex */
	boolean func_82358_a(String[] args, int index);
}
