// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityTameable) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityTameable extends net.minecraft.entity.passive.EntityAnimal
{
	public EntityTameable(World world)
	{
		super(world);
	}
}
