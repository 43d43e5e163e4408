// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityZombie) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public class EntityZombie extends net.minecraft.entity.monster.EntityMob
{
}
