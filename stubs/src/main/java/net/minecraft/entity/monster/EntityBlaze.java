// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityBlaze) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityBlaze extends net.minecraft.entity.monster.EntityMob
{
	public EntityBlaze(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
		this.setMaxHealthForStandIn(20F);
		this.field_70178_ae = true;
	}

	/** dropFewItems: blaze rods only for a player's kill */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		if (hitByPlayer)
		{
			this.dropStandIn(369, this.field_70146_Z.nextInt(2 + looting), 0);
		}
	}
}
