// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EntityFlying) for running this mod; not the host's code.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityFlying extends EntityLiving
{
	public EntityFlying(World world)
	{
		super(world);
	}

	/** fall: flying entities take no fall damage */
	protected void func_70069_a(float distance)
	{
	}
}
