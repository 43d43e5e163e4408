// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityWitch) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public class EntityWitch extends net.minecraft.entity.monster.EntityMob
{
}
