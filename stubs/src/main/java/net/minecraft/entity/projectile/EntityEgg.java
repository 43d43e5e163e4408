// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.projectile.EntityEgg) for running this mod; not the host's code.
package net.minecraft.entity.projectile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A thrown egg; the mod only looks for eggs around the player, nothing here throws one. */
public class EntityEgg extends net.minecraft.entity.Entity
{
	public EntityEgg(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	protected void func_70088_a()
	{
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
	}
}
