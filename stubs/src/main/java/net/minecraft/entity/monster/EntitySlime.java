// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.EntitySlime) for running this mod; not the host's code.
package net.minecraft.entity.monster;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySlime extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.monster.IMob
{
	private int size;

	public EntitySlime(World world)
	{
		super(world);
		this.func_70799_a(1 << this.field_70146_Z.nextInt(3));
	}

	/** setSlimeSize: size and health follow the size */
	protected void func_70799_a(int size)
	{
		this.size = size;
		this.func_70105_a(0.6F * size, 0.6F * size);
		this.setMaxHealthForStandIn(size * size);
	}

	protected int func_70633_aT()
	{
		return this.size == 1 ? 341 : 0;
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Size", this.size - 1);
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		this.func_70799_a(compound.func_74762_e("Size") + 1);
		super.func_70037_a(compound);
	}
}
