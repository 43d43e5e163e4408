// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.player.EntityPlayer) for running this mod; not the host's code.
package net.minecraft.entity.player;

public abstract class EntityPlayer extends net.minecraft.entity.EntityLivingBase implements net.minecraft.command.ICommandSender
{
}
