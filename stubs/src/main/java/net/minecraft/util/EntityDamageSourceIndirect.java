// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.EntityDamageSourceIndirect) for running this mod; not the host's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
	/** indirectEntity: the entity responsible (the shooter) */
	private final Entity indirectEntity;

	public EntityDamageSourceIndirect(String damageType, Entity direct, Entity indirect)
	{
		super(damageType, direct);
		this.indirectEntity = indirect;
	}

	@Override
	public Entity func_76364_f()
	{
		return this.field_76386_o;
	}

	@Override
	public Entity func_76346_g()
	{
		return this.indirectEntity;
	}

	@Override
	public ChatMessageComponent func_76360_b(EntityLivingBase entity)
	{
		Entity killer = this.indirectEntity == null ? this.field_76386_o : this.indirectEntity;
		return ChatMessageComponent.func_111066_d(entity.func_70023_ak() + " was killed by " + killer.func_70023_ak());
	}
}
