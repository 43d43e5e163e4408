// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityBlaze) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public class EntityBlaze extends net.minecraft.entity.monster.EntityMob
{
}
