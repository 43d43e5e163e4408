// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.boss.EntityWither) for running this mod; not the host's code.
package net.minecraft.entity.boss;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.world.World;

public class EntityWither extends net.minecraft.entity.monster.EntityMob
{
	public EntityWither(World world)
	{
		super(world);
		this.func_70105_a(0.9F, 4.0F);
		this.setMaxHealthForStandIn(300F);
		this.field_70178_ae = true;
	}

	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.UNDEAD;
	}

	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		this.dropStandIn(399, 1, 0);
	}
}
