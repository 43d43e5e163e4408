// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.projectile.EntityEgg) for running this mod; not the host's code.
package net.minecraft.entity.projectile;

public class EntityEgg extends net.minecraft.entity.projectile.EntityThrowable
{
}
