// Plain stand-in of Minecraft 1.6.4 (net.minecraft.command.ICommandSender) for running this mod; not the host's code.
package net.minecraft.command;

import net.minecraft.util.ChatMessageComponent;

public interface ICommandSender
{
	/** getCommandSenderName */
	String func_70005_c_();

	/** sendChatToPlayer */
	void func_70006_a(ChatMessageComponent message);
}
