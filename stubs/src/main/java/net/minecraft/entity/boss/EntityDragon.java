// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.boss.EntityDragon) for running this mod; not the host's code.
package net.minecraft.entity.boss;

import net.minecraft.world.World;

public class EntityDragon extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.monster.IMob
{
	public EntityDragon(World world)
	{
		super(world);
		this.func_70105_a(16.0F, 8.0F);
		this.setMaxHealthForStandIn(200F);
		this.field_70178_ae = true;
	}
}
