// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.projectile.EntityEgg) for running this mod; not the host's code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/** A thrown egg: breaks on impact and sometimes hatches a chick. */
public class EntityEgg extends EntityThrowable
{
	public EntityEgg(World world)
	{
		super(world);
	}

	public EntityEgg(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
	}

	public EntityEgg(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	protected void func_70184_a(MovingObjectPosition hit)
	{
		if (!this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(8) == 0)
		{
			EntityChicken chick = new EntityChicken(this.field_70170_p);
			chick.func_70873_a(-24000);
			chick.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, 0.0F);
			this.field_70170_p.func_72838_d(chick);
		}
		this.func_70106_y();
	}
}
