// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityGolem) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class EntityGolem extends net.minecraft.entity.EntityCreature
{
	public EntityGolem(World world)
	{
		super(world);
	}
}
