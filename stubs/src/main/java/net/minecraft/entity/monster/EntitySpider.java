// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntitySpider) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public class EntitySpider extends net.minecraft.entity.monster.EntityMob
{
}
