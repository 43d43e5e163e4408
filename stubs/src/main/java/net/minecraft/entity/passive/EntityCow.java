// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityCow) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityCow extends net.minecraft.entity.passive.EntityAnimal
{
	public EntityCow(World world)
	{
		super(world);
		this.func_70105_a(0.9F, 1.3F);
		this.setMaxHealthForStandIn(10F);
	}

	/** dropFewItems: 0 to 2 leather and 1 to 3 beef, cooked when burning */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		this.dropStandIn(334, this.field_70146_Z.nextInt(3 + looting), 0);
		this.dropStandIn(this.func_70027_ad() ? 364 : 363, 1 + this.field_70146_Z.nextInt(3 + looting), 0);
	}

	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntityCow(this.field_70170_p);
	}
}
