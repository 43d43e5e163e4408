// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.boss.EntityDragonPart) for running this mod; not the host's code.
package net.minecraft.entity.boss;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

public class EntityDragonPart extends net.minecraft.entity.Entity
{
	/** entityDragonObj */
	public final EntityDragon field_70259_a;
	/** name of the part */
	public final String field_70258_b;

	public EntityDragonPart(EntityDragon dragon, String name, float width, float height)
	{
		super(dragon.field_70170_p);
		this.func_70105_a(width, height);
		this.field_70259_a = dragon;
		this.field_70258_b = name;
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

	public boolean func_70067_L()
	{
		return true;
	}

	/** attackEntityFrom: hits go to the dragon */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		return this.field_70259_a.func_70097_a(source, amount);
	}
}
