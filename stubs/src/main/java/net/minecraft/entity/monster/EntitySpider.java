// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntitySpider) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.world.World;

public class EntitySpider extends net.minecraft.entity.monster.EntityMob
{
	public EntitySpider(World world)
	{
		super(world);
		this.func_70105_a(1.4F, 0.9F);
		this.setMaxHealthForStandIn(16F);
	}

	protected int func_70633_aT()
	{
		return 287;
	}

	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.ARTHROPOD;
	}
}
