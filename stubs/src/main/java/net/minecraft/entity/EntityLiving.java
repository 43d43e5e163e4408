// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EntityLiving) for running this mod; not the host's code.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

/** A mob: five equipment slots, loot pick-up flag, attack target, item drops by id. */
public abstract class EntityLiving extends EntityLivingBase
{
	/** equipment: 0 is the held item, 1 to 4 the armour */
	private ItemStack[] field_82182_bS = new ItemStack[5];
	/** canPickUpLoot */
	private boolean field_82172_bs;
	/** persistenceRequired */
	private boolean field_82179_bU;
	/** attackTarget */
	private EntityLivingBase field_70696_bz;

	public EntityLiving(World world)
	{
		super(world);
	}

	public ItemStack func_70694_bm()
	{
		return this.field_82182_bS[0];
	}

	public ItemStack func_71124_b(int slot)
	{
		return this.field_82182_bS[slot];
	}

	public void func_70062_b(int slot, ItemStack stack)
	{
		this.field_82182_bS[slot] = stack;
	}

	/** canPickUpLoot */
	public boolean func_98052_bS()
	{
		return this.field_82172_bs;
	}

	/** setCanPickUpLoot */
	public void func_98053_h(boolean canPickUp)
	{
		this.field_82172_bs = canPickUp;
	}

	/** getAttackTarget */
	public EntityLivingBase func_70638_az()
	{
		return this.field_70696_bz;
	}

	/** setAttackTarget */
	public void func_70624_b(EntityLivingBase target)
	{
		this.field_70696_bz = target;
	}

	/** faceEntity: turns towards the entity, by at most the given angles */
	public void func_70625_a(Entity entity, float maxYaw, float maxPitch)
	{
		double dx = entity.field_70165_t - this.field_70165_t;
		double dz = entity.field_70161_v - this.field_70161_v;
		double dy;
		if (entity instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase)entity;
			dy = living.field_70163_u + living.func_70047_e() - (this.field_70163_u + this.func_70047_e());
		}
		else
		{
			dy = (entity.field_70121_D.field_72338_b + entity.field_70121_D.field_72337_e) / 2.0D - (this.field_70163_u + this.func_70047_e());
		}
		double flat = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		float pitch = (float)(-(Math.atan2(dy, flat) * 180.0D / Math.PI));
		this.field_70125_A = turn(this.field_70125_A, pitch, maxPitch);
		this.field_70177_z = turn(this.field_70177_z, yaw, maxYaw);
	}

	private static float turn(float current, float target, float max)
	{
		float delta = target - current;
		while (delta < -180.0F)
		{
			delta += 360.0F;
		}
		while (delta >= 180.0F)
		{
			delta -= 360.0F;
		}
		if (delta > max)
		{
			delta = max;
		}
		if (delta < -max)
		{
			delta = -max;
		}
		return current + delta;
	}

	/** getLivingSound: the idle sound, none by default */
	protected String func_70639_aQ()
	{
		return null;
	}

	/** getDropItemId: 0 drops nothing */
	protected int func_70633_aT()
	{
		return 0;
	}

	/** dropFewItems: 0 to 2 of the drop item, plus up to the looting level */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		int id = this.func_70633_aT();
		if (id > 0)
		{
			int count = this.field_70146_Z.nextInt(3);
			if (looting > 0)
			{
				count += this.field_70146_Z.nextInt(looting + 1);
			}
			this.dropStandIn(id, count, 0);
		}
	}

	/** Stand-in only: drops count single items of the id and damage. */
	protected void dropStandIn(int id, int count, int damage)
	{
		for (int i = 0; i < count; i++)
		{
			this.func_70099_a(new ItemStack(id, 1, damage), 0.0F);
		}
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("CanPickUpLoot", this.field_82172_bs);
		compound.func_74757_a("PersistenceRequired", this.field_82179_bU);
		NBTTagList equipment = new NBTTagList();
		for (int i = 0; i < this.field_82182_bS.length; i++)
		{
			NBTTagCompound tag = new NBTTagCompound();
			if (this.field_82182_bS[i] != null)
			{
				this.field_82182_bS[i].func_77955_b(tag);
			}
			equipment.func_74742_a(tag);
		}
		compound.func_74782_a("Equipment", equipment);
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.field_82172_bs = compound.func_74767_n("CanPickUpLoot");
		this.field_82179_bU = compound.func_74767_n("PersistenceRequired");
		if (compound.func_74764_b("Equipment"))
		{
			NBTTagList equipment = compound.func_74761_m("Equipment");
			for (int i = 0; i < this.field_82182_bS.length && i < equipment.func_74745_c(); i++)
			{
				this.field_82182_bS[i] = ItemStack.func_77949_a((NBTTagCompound)equipment.func_74743_b(i));
			}
		}
	}
}
