// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntitySkeleton) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySkeleton extends net.minecraft.entity.monster.EntityMob
{
	public EntitySkeleton(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
		this.setMaxHealthForStandIn(20F);
	}

	/**
	 * A plain field in this stub; Minecraft keeps the skeleton type in the entity's data watcher,
	 * which clients receive.
	 */
	private int skeletonType;

	/** getSkeletonType: 0 normal, 1 wither */
	public int func_82202_m()
	{
		return this.skeletonType;
	}

	/** setSkeletonType */
	public void func_82201_a(int type)
	{
		this.skeletonType = type;
		this.field_70178_ae = type == 1;
		this.func_70105_a(type == 1 ? 0.72F : 0.6F, type == 1 ? 2.16F : 1.8F);
	}

	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.UNDEAD;
	}

	/** dropFewItems: coal (wither) or arrows, and bones */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
		if (this.skeletonType == 1)
		{
			this.dropStandIn(263, this.field_70146_Z.nextInt(3 + looting) - 1, 0);
		}
		else
		{
			this.dropStandIn(262, this.field_70146_Z.nextInt(3 + looting), 0);
		}
		this.dropStandIn(352, this.field_70146_Z.nextInt(3 + looting), 0);
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74774_a("SkeletonType", (byte)this.skeletonType);
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		if (compound.func_74764_b("SkeletonType"))
		{
			this.func_82201_a(compound.func_74771_c("SkeletonType"));
		}
	}
}
