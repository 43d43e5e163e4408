// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityEnderman) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityEnderman extends net.minecraft.entity.monster.EntityMob
{
	public EntityEnderman(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 2.9F);
		this.setMaxHealthForStandIn(40F);
	}

	protected int func_70633_aT()
	{
		return 368;
	}
}
