// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.boss.EntityWither) for running this mod; not the host's code.
package net.minecraft.entity.boss;

public class EntityWither extends net.minecraft.entity.monster.EntityMob
{
}
