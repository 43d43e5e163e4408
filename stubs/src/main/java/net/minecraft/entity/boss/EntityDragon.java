// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.boss.EntityDragon) for running this mod; not the host's code.
package net.minecraft.entity.boss;

public class EntityDragon extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.monster.IMob
{
}
