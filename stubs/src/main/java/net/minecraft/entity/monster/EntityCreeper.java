// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityCreeper) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCreeper extends net.minecraft.entity.monster.EntityMob
{
	/** timeSinceIgnited: the fuse counter (nothing lights the fuse here) */
	private int field_70833_d;

	public EntityCreeper(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
		this.setMaxHealthForStandIn(20F);
	}

	protected int func_70633_aT()
	{
		return 289;
	}
}
