// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.boss.EntityDragonPart) for running this mod; not the host's code.
package net.minecraft.entity.boss;

import net.minecraft.nbt.NBTTagCompound;

/** A part of the dragon's body; the mod only names the class, nothing here makes one. */
public class EntityDragonPart extends net.minecraft.entity.Entity
{
	public EntityDragonPart(EntityDragon dragon, String name, float width, float height)
	{
		super(dragon.field_70170_p);
		this.func_70105_a(width, height);
	}

	protected void func_70088_a()
	{
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
	}
}
