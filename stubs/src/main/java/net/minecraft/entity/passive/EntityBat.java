// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityBat) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityBat extends net.minecraft.entity.passive.EntityAmbientCreature
{
	public EntityBat(World world)
	{
		super(world);
		this.func_70105_a(0.5F, 0.9F);
		this.setMaxHealthForStandIn(6F);
	}
}
