// Plain stand-in of Minecraft 1.6.4 (net.minecraft.command.ICommandSender) for running this mod; not the host's code.
package net.minecraft.command;

public interface ICommandSender
{
}
