// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityAnimal) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityAnimal extends net.minecraft.entity.EntityAgeable
{
	public EntityAnimal(World world)
	{
		super(world);
	}
}
