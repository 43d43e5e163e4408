// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityIronGolem) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityIronGolem extends net.minecraft.entity.monster.EntityGolem
{
	public EntityIronGolem(World world)
	{
		super(world);
		this.func_70105_a(1.4F, 2.9F);
		this.setMaxHealthForStandIn(100F);
	}

	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		this.dropStandIn(265, 3 + this.field_70146_Z.nextInt(3), 0);
	}
}
