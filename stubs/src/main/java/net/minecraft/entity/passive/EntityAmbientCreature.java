// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityAmbientCreature) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityAmbientCreature extends net.minecraft.entity.EntityLiving
{
	public EntityAmbientCreature(World world)
	{
		super(world);
	}
}
