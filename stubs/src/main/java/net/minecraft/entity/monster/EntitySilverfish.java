// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntitySilverfish) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.world.World;

public class EntitySilverfish extends net.minecraft.entity.monster.EntityMob
{
	public EntitySilverfish(World world)
	{
		super(world);
		this.func_70105_a(0.3F, 0.7F);
		this.setMaxHealthForStandIn(8F);
	}

	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.ARTHROPOD;
	}
}
