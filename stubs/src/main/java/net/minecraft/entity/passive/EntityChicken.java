// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityChicken) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityChicken extends net.minecraft.entity.passive.EntityAnimal
{
	public EntityChicken(World world)
	{
		super(world);
		this.func_70105_a(0.3F, 0.7F);
		this.setMaxHealthForStandIn(4F);
	}

	/** fall: chickens flutter down */
	protected void func_70069_a(float distance)
	{
	}

	/** dropFewItems: 0 to 2 feathers and a chicken, cooked when burning */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		this.dropStandIn(288, this.field_70146_Z.nextInt(3 + looting), 0);
		this.dropStandIn(this.func_70027_ad() ? 366 : 365, 1, 0);
	}

	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntityChicken(this.field_70170_p);
	}
}
