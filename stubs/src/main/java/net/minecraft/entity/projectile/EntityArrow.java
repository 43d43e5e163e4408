// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.projectile.EntityArrow) for running this mod; not the host's code.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * An arrow: flies with gravity and drag, sticks in the first block it meets (it then stays still
 * until that block changes), and damages the first entity on its path.
 */
public class EntityArrow extends Entity
{
	private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
	private int inTile;
	private int inData;
	private boolean inGround;
	/** canBePickedUp: 0 no, 1 yes, 2 creative only */
	public int field_70251_a;
	/** arrowShake */
	public int field_70249_b;
	/** shootingEntity */
	public Entity field_70250_c;
	private int ticksInGround;
	private int ticksInAir;
	private double damage = 2.0D;
	private int knockbackStrength;
	/**
	 * The critical flag lives only in this field here, whereas the game keeps it in data watcher
	 * slot 16 so clients see it; the empty entityInit below registers no such slot.
	 */
	private boolean critical;

	public EntityArrow(World world)
	{
		super(world);
		this.func_70105_a(0.5F, 0.5F);
	}

	/** Shot by the shooter along its view at 1.5 times the power. */
	public EntityArrow(World world, EntityLivingBase shooter, float power)
	{
		this(world);
		this.field_70250_c = shooter;
		if (shooter instanceof EntityPlayer)
		{
			this.field_70251_a = 1;
		}
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
		float yaw = this.field_70177_z / 180.0F * (float)Math.PI;
		float pitch = this.field_70125_A / 180.0F * (float)Math.PI;
		this.func_70107_b(this.field_70165_t - Math.cos(yaw) * 0.16D, this.field_70163_u - 0.1D, this.field_70161_v - Math.sin(yaw) * 0.16D);
		double mx = -Math.sin(yaw) * Math.cos(pitch);
		double mz = Math.cos(yaw) * Math.cos(pitch);
		double my = -Math.sin(pitch);
		this.func_70186_c(mx, my, mz, power * 1.5F, 1.0F);
	}

	protected void func_70088_a()
	{
	}

	/**
	 * The inaccuracy argument is ignored in this stub, so the heading is exact; the game adds a
	 * small Gaussian random offset, scaled by inaccuracy, to each normalized component.
	 */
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
		this.faceMotion();
		this.ticksInGround = 0;
	}

	private void faceMotion()
	{
		double flat = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
		this.field_70125_A = (float)(Math.atan2(this.field_70181_x, flat) * 180.0D / Math.PI);
	}

	/** setDamage */
	public void func_70239_b(double damage)
	{
		this.damage = damage;
	}

	/** getDamage */
	public double func_70242_d()
	{
		return this.damage;
	}

	/** setKnockbackStrength */
	public void func_70240_a(int strength)
	{
		this.knockbackStrength = strength;
	}

	/** setIsCritical */
	public void func_70243_d(boolean critical)
	{
		this.critical = critical;
	}

	/** getIsCritical */
	public boolean func_70241_g()
	{
		return this.critical;
	}

	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (this.field_70249_b > 0)
		{
			--this.field_70249_b;
		}
		if (this.inGround)
		{
			if (this.field_70170_p.func_72798_a(this.xTile, this.yTile, this.zTile) == this.inTile && this.field_70170_p.func_72805_g(this.xTile, this.yTile, this.zTile) == this.inData)
			{
				++this.ticksInGround;
				if (this.ticksInGround >= 1200)
				{
					this.func_70106_y();
				}
				return;
			}
			this.inGround = false;
			this.ticksInGround = 0;
			this.ticksInAir = 0;
		}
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
			if (!entity.func_70067_L() || (entity == this.field_70250_c && this.ticksInAir < 5))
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
			this.hitEntity(target);
		}
		else if (hit != null)
		{
			this.xTile = hit.field_72311_b;
			this.yTile = hit.field_72312_c;
			this.zTile = hit.field_72309_d;
			this.inTile = this.field_70170_p.func_72798_a(this.xTile, this.yTile, this.zTile);
			this.inData = this.field_70170_p.func_72805_g(this.xTile, this.yTile, this.zTile);
			double dx = hit.field_72307_f.field_72450_a - this.field_70165_t;
			double dy = hit.field_72307_f.field_72448_b - this.field_70163_u;
			double dz = hit.field_72307_f.field_72449_c - this.field_70161_v;
			double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
			double back = length > 0.0D ? 0.05D / length : 0.0D;
			this.func_70107_b(this.field_70165_t + dx - dx * back, this.field_70163_u + dy - dy * back, this.field_70161_v + dz - dz * back);
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
			// When the arrow sticks, the game also plays the bow-hit sound and calls the struck
			// block's entity-collision hook; this stub does neither.
			this.inGround = true;
			this.field_70249_b = 7;
			this.func_70243_d(false);
			return;
		}
		if (this.field_70128_L)
		{
			return;
		}
		this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		this.faceMotion();
		double drag = this.func_70090_H() ? 0.8D : 0.99D;
		this.field_70159_w *= drag;
		this.field_70181_x *= drag;
		this.field_70179_y *= drag;
		this.field_70181_x -= 0.05D;
	}

	private void hitEntity(Entity target)
	{
		double speed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		int amount = (int)Math.ceil(speed * this.damage);
		if (this.func_70241_g())
		{
			amount += this.field_70146_Z.nextInt(amount / 2 + 2);
		}
		DamageSource source = DamageSource.func_76353_a(this, this.field_70250_c == null ? this : this.field_70250_c);
		if (this.func_70027_ad() && !(target instanceof EntityEnderman))
		{
			target.func_70015_d(5);
		}
		if (target.func_70097_a(source, (float)amount))
		{
			if (target instanceof EntityLivingBase && this.knockbackStrength > 0)
			{
				double flat = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
				if (flat > 0.0D)
				{
					target.func_70024_g(this.field_70159_w * this.knockbackStrength * 0.6D / flat, 0.1D, this.field_70179_y * this.knockbackStrength * 0.6D / flat);
				}
			}
			// Unlike the game, a successful hit here plays no bow-hit sound and does not raise a
			// living target's count of arrows stuck in its body.
			this.func_70106_y();
		}
		else
		{
			this.field_70159_w *= -0.1D;
			this.field_70181_x *= -0.1D;
			this.field_70179_y *= -0.1D;
			this.field_70177_z += 180.0F;
			this.ticksInAir = 0;
		}
	}

	/** onCollideWithPlayer: a landed, pickable arrow goes into the player's inventory */
	public void func_70100_b_(EntityPlayer player)
	{
		if (this.field_70170_p.field_72995_K || !this.inGround || this.field_70249_b > 0)
		{
			return;
		}
		boolean take = this.field_70251_a == 1 || (this.field_70251_a == 2 && player.field_71075_bZ.field_75098_d);
		if (this.field_70251_a == 1 && !player.field_71071_by.func_70441_a(new ItemStack(262, 1, 0)))
		{
			take = false;
		}
		if (take)
		{
			// The game gives this pop sound a random pitch and calls the player's item-pickup
			// hook; this stub uses a fixed pitch of 1.0 and skips that hook.
			this.field_70170_p.func_72956_a(this, "random.pop", 0.2F, 1.0F);
			this.func_70106_y();
		}
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74777_a("xTile", (short)this.xTile);
		compound.func_74777_a("yTile", (short)this.yTile);
		compound.func_74777_a("zTile", (short)this.zTile);
		compound.func_74774_a("inTile", (byte)this.inTile);
		compound.func_74774_a("inData", (byte)this.inData);
		compound.func_74774_a("shake", (byte)this.field_70249_b);
		compound.func_74774_a("inGround", (byte)(this.inGround ? 1 : 0));
		compound.func_74774_a("pickup", (byte)this.field_70251_a);
		compound.func_74780_a("damage", this.damage);
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		this.xTile = compound.func_74765_d("xTile");
		this.yTile = compound.func_74765_d("yTile");
		this.zTile = compound.func_74765_d("zTile");
		this.inTile = compound.func_74771_c("inTile") & 255;
		this.inData = compound.func_74771_c("inData") & 255;
		this.field_70249_b = compound.func_74771_c("shake") & 255;
		this.inGround = compound.func_74771_c("inGround") == 1;
		if (compound.func_74764_b("damage"))
		{
			this.damage = compound.func_74769_h("damage");
		}
		this.field_70251_a = compound.func_74771_c("pickup");
	}
}
