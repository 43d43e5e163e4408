// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityOcelot) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityOcelot extends net.minecraft.entity.passive.EntityTameable
{
	public EntityOcelot(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 0.8F);
		this.setMaxHealthForStandIn(10F);
	}

	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntityOcelot(this.field_70170_p);
	}
}
