// Plain stand-in of Minecraft 1.6.4 (net.minecraft.command.ICommand) for running this mod; not the host's code.
package net.minecraft.command;

public interface ICommand extends java.lang.Comparable
{
}
