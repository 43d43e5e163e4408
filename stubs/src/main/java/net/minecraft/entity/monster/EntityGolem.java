// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityGolem) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public abstract class EntityGolem extends net.minecraft.entity.EntityCreature
{
}
