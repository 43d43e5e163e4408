// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.EntityDamageSource) for running this mod; not the host's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class EntityDamageSource extends DamageSource
{
	/** damageSourceEntity */
	protected Entity field_76386_o;

	public EntityDamageSource(String damageType, Entity source)
	{
		super(damageType);
		this.field_76386_o = source;
	}

	@Override
	public Entity func_76346_g()
	{
		return this.field_76386_o;
	}

	@Override
	public ChatMessageComponent func_76360_b(EntityLivingBase entity)
	{
		return ChatMessageComponent.func_111066_d(entity.func_70023_ak() + " was slain by " + this.field_76386_o.func_70023_ak());
	}
}
