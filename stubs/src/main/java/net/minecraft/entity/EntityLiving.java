// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EntityLiving) for running this mod; not the host's code.
package net.minecraft.entity;

public abstract class EntityLiving extends net.minecraft.entity.EntityLivingBase
{
}
