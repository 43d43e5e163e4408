// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EntityCreature) for running this mod; not the host's code.
package net.minecraft.entity;

import net.minecraft.world.World;

/** A creature that keeps the entity it means to attack (it has no AI to go after it). */
public abstract class EntityCreature extends EntityLiving
{
	/** entityToAttack */
	protected Entity field_70789_a;

	public EntityCreature(World world)
	{
		super(world);
	}

	/** setTarget */
	public void func_70784_b(Entity target)
	{
		this.field_70789_a = target;
	}

	/** getEntityToAttack */
	public Entity func_70777_m()
	{
		return this.field_70789_a;
	}

	/** findPlayerToAttack: none by default */
	protected Entity func_70782_k()
	{
		return null;
	}

	/** onLivingUpdate: a dead target is dropped and, without a target, a new one is looked for */
	public void func_70636_d()
	{
		super.func_70636_d();
		if (this.field_70789_a != null && !this.field_70789_a.func_70089_S())
		{
			this.field_70789_a = null;
		}
		if (this.field_70789_a == null)
		{
			this.field_70789_a = this.func_70782_k();
		}
	}
}
