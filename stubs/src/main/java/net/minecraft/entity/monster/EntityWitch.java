// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityWitch) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityWitch extends net.minecraft.entity.monster.EntityMob
{
	public EntityWitch(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
		this.setMaxHealthForStandIn(26F);
	}
}
