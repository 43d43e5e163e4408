// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.projectile.EntityThrowable) for running this mod; not the host's code.
package net.minecraft.entity.projectile;

public abstract class EntityThrowable extends net.minecraft.entity.Entity implements net.minecraft.entity.IProjectile
{
}
