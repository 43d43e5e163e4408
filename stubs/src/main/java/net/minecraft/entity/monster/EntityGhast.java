// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityGhast) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityGhast extends net.minecraft.entity.EntityFlying implements net.minecraft.entity.monster.IMob
{
	public EntityGhast(World world)
	{
		super(world);
		this.func_70105_a(4.0F, 4.0F);
		this.setMaxHealthForStandIn(10F);
	}

	protected int func_70633_aT()
	{
		return 289;
	}
}
