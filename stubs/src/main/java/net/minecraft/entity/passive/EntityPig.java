// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityPig) for running this mod; not the host's code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityPig extends net.minecraft.entity.passive.EntityAnimal
{
	public EntityPig(World world)
	{
		super(world);
		this.func_70105_a(0.9F, 0.9F);
		this.setMaxHealthForStandIn(10F);
	}

	/** dropFewItems: 1 to 3 porkchops, cooked when burning */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		this.dropStandIn(this.func_70027_ad() ? 320 : 319, 1 + this.field_70146_Z.nextInt(3 + looting), 0);
	}

	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		return new EntityPig(this.field_70170_p);
	}
}
