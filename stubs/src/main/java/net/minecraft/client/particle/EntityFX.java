// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.particle.EntityFX) for running this mod; not the host's code.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A particle: it moves with its motion, falls with its gravity and dies after particleMaxAge
 * ticks. It is not saved and draws nothing.
 */
public class EntityFX extends net.minecraft.entity.Entity
{
	/** particleAge */
	protected int field_70546_d;
	/** particleMaxAge */
	protected int field_70547_e;
	/** particleScale */
	protected float field_70544_f;
	/** particleGravity */
	protected float field_70545_g;
	/** particleRed */
	protected float field_70552_h;
	/** particleGreen */
	protected float field_70553_i;
	/** particleBlue */
	protected float field_70551_j;
	/** particleAlpha */
	protected float field_82339_as = 1.0F;
	/** interpPosX, interpPosY, interpPosZ: the camera position of the frame. */
	public static double field_70556_an;
	public static double field_70554_ao;
	public static double field_70555_ap;

	protected EntityFX(World world, double x, double y, double z)
	{
		super(world);
		this.func_70105_a(0.2F, 0.2F);
		this.func_70107_b(x, y, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
		this.field_70544_f = (this.field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		this.field_70547_e = (int) (4.0F / (this.field_70146_Z.nextFloat() * 0.9F + 0.1F));
	}

	public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		this(world, x, y, z);
		this.field_70159_w = motionX;
		this.field_70181_x = motionY;
		this.field_70179_y = motionZ;
	}

	public void func_70071_h_()
	{
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		if (this.field_70546_d++ >= this.field_70547_e)
		{
			this.func_70106_y();
		}

		this.field_70181_x -= 0.04D * (double) this.field_70545_g;
		this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
	}

	/** renderParticle */
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ)
	{
	}

	/** entityInit */
	protected void func_70088_a()
	{
	}

	/** readEntityFromNBT */
	public void func_70037_a(NBTTagCompound comp)
	{
	}

	/** writeEntityToNBT */
	public void func_70014_b(NBTTagCompound comp)
	{
	}
}
