// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntityZombie) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityZombie extends net.minecraft.entity.monster.EntityMob
{
	public EntityZombie(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
		this.setMaxHealthForStandIn(20F);
	}

	/**
	 * A plain field in this stub; Minecraft keeps the baby flag in the entity's data watcher,
	 * which clients receive.
	 */
	private boolean child;

	public boolean func_70631_g_()
	{
		return this.child;
	}

	/** setChild */
	public void func_82227_f(boolean child)
	{
		this.child = child;
		this.func_70105_a(child ? 0.3F : 0.6F, child ? 0.9F : 1.8F);
	}

	protected int func_70633_aT()
	{
		return 367;
	}

	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.UNDEAD;
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		if (this.child)
		{
			compound.func_74757_a("IsBaby", true);
		}
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.func_82227_f(compound.func_74767_n("IsBaby"));
	}
}
