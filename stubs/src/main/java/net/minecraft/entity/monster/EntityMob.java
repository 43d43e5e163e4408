// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityMob) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class EntityMob extends net.minecraft.entity.EntityCreature implements net.minecraft.entity.monster.IMob
{
	public EntityMob(World world)
	{
		super(world);
	}
}
