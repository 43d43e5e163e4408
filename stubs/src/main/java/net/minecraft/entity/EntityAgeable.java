// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EntityAgeable) for running this mod; not the host's code.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A creature with a growing age: below 0 it is a child and grows by one each tick. */
public abstract class EntityAgeable extends EntityCreature
{
	private int growingAge;

	public EntityAgeable(World world)
	{
		super(world);
	}

	/** createChild */
	public abstract EntityAgeable func_90011_a(EntityAgeable mate);

	/** getGrowingAge */
	public int func_70874_b()
	{
		return this.growingAge;
	}

	/** setGrowingAge */
	public void func_70873_a(int age)
	{
		this.growingAge = age;
	}

	public boolean func_70631_g_()
	{
		return this.func_70874_b() < 0;
	}

	public void func_70636_d()
	{
		super.func_70636_d();
		if (this.field_70170_p != null && !this.field_70170_p.field_72995_K)
		{
			int age = this.func_70874_b();
			if (age < 0)
			{
				this.func_70873_a(age + 1);
			}
			else if (age > 0)
			{
				this.func_70873_a(age - 1);
			}
		}
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Age", this.func_70874_b());
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.func_70873_a(compound.func_74762_e("Age"));
	}
}
