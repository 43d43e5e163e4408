// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.projectile.EntityThrowable) for running this mod; not the host's code.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** A thrown object: flies with gravity and calls onImpact on the first block or entity it meets. */
public abstract class EntityThrowable extends Entity implements IProjectile
{
	/** thrower */
	private EntityLivingBase field_70192_c;
	private int ticksInAir;

	public EntityThrowable(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World world, EntityLivingBase thrower)
	{
		this(world);
		this.field_70192_c = thrower;
		this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
		float yaw = this.field_70177_z / 180.0F * (float)Math.PI;
		float pitch = this.field_70125_A / 180.0F * (float)Math.PI;
		this.func_70107_b(this.field_70165_t - Math.cos(yaw) * 0.16D, this.field_70163_u - 0.1D, this.field_70161_v - Math.sin(yaw) * 0.16D);
		double mx = -Math.sin(yaw) * Math.cos(pitch) * 0.4D;
		double mz = Math.cos(yaw) * Math.cos(pitch) * 0.4D;
		double my = -Math.sin(pitch) * 0.4D;
		this.func_70186_c(mx, my, mz, this.func_70182_d(), 1.0F);
	}

	public EntityThrowable(World world, double x, double y, double z)
	{
		this(world);
		this.func_70107_b(x, y, z);
	}

	protected void func_70088_a()
	{
	}

	/** func_70182_d: throwing speed */
	protected float func_70182_d()
	{
		return 1.5F;
	}

	/** getGravityVelocity */
	protected float func_70185_h()
	{
		return 0.03F;
	}

	/** getThrower */
	public EntityLivingBase func_85052_h()
	{
		return this.field_70192_c;
	}

	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		double length = Math.sqrt(x * x + y * y + z * z);
		if (length == 0.0D)
		{
			return;
		}
		this.field_70159_w = x / length * velocity;
		this.field_70181_x = y / length * velocity;
		this.field_70179_y = z / length * velocity;
	}

	/** onImpact */
	protected abstract void func_70184_a(MovingObjectPosition hit);

	public void func_70071_h_()
	{
		super.func_70071_h_();
		++this.ticksInAir;
		Vec3 start = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3 end = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		MovingObjectPosition hit = this.field_70170_p.func_72831_a(start, end, false, true);
		if (hit != null)
		{
			end = Vec3.func_72443_a(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
		}
		Entity target = null;
		double nearest = 0.0D;
		List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
		for (Object o : list)
		{
			Entity entity = (Entity)o;
			if (!entity.func_70067_L() || (entity == this.field_70192_c && this.ticksInAir < 5))
			{
				continue;
			}
			AxisAlignedBB box = entity.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D);
			MovingObjectPosition entityHit = box.func_72327_a(start, end);
			if (entityHit != null)
			{
				double distance = start.func_72438_d(entityHit.field_72307_f);
				if (distance < nearest || nearest == 0.0D)
				{
					target = entity;
					nearest = distance;
				}
			}
		}
		if (target != null)
		{
			hit = new MovingObjectPosition(target);
		}
		if (hit != null)
		{
			this.func_70184_a(hit);
		}
		if (this.field_70128_L)
		{
			return;
		}
		this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		double drag = this.func_70090_H() ? 0.8D : 0.99D;
		this.field_70159_w *= drag;
		this.field_70181_x *= drag;
		this.field_70179_y *= drag;
		this.field_70181_x -= this.func_70185_h();
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
	}
}
