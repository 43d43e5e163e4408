// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityCaveSpider) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCaveSpider extends net.minecraft.entity.monster.EntitySpider
{
	public EntityCaveSpider(World world)
	{
		super(world);
		this.func_70105_a(0.7F, 0.5F);
		this.setMaxHealthForStandIn(12F);
	}
}
