// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityEnderman) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public class EntityEnderman extends net.minecraft.entity.monster.EntityMob
{
}
