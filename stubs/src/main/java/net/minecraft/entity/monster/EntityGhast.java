// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityGhast) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public class EntityGhast extends net.minecraft.entity.EntityFlying implements net.minecraft.entity.monster.IMob
{
}
