// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntitySlime) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public class EntitySlime extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.monster.IMob
{
}
