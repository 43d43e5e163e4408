// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.player.EntityPlayerMP) for running this mod; not the host's code.
package net.minecraft.entity.player;

public class EntityPlayerMP extends net.minecraft.entity.player.EntityPlayer
{
}
