// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.projectile.EntityArrow) for running this mod; not the host's code.
package net.minecraft.entity.projectile;

public class EntityArrow extends net.minecraft.entity.Entity implements net.minecraft.entity.IProjectile
{
}
