// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityHorse) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityHorse extends net.minecraft.entity.passive.EntityAnimal
{
	public EntityHorse(World world)
	{
		super(world);
		this.func_70105_a(1.4F, 1.6F);
		this.setMaxHealthForStandIn(20F);
	}

	protected int func_70633_aT()
	{
		return 334;
	}

	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntityHorse(this.field_70170_p);
	}
}
