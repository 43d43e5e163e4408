// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.DamageSource) for running this mod; not the host's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
	public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
	public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
	public static DamageSource field_76366_f = new DamageSource("starve").func_76348_h();
	public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	/**
	 * In Minecraft magic damage is also marked as magic damage, a flag this stub does not have.
	 */
	public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h();
	public static DamageSource field_82727_n = new DamageSource("wither").func_76348_h();

	/** damageType */
	public String field_76373_n;

	private boolean isUnblockable;
	private boolean isDamageAllowedInCreativeMode;
	private float hungerDamage = 0.3F;
	private boolean fireDamage;
	private boolean projectile;

	protected DamageSource(String damageType)
	{
		this.field_76373_n = damageType;
	}

	/** causeMobDamage */
	public static DamageSource func_76358_a(EntityLivingBase mob)
	{
		return new EntityDamageSource("mob", mob);
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new EntityDamageSource("player", player);
	}

	/** causeArrowDamage (the arrow is the direct source, the shooter the entity) */
	public static DamageSource func_76353_a(Entity arrow, Entity shooter)
	{
		return new EntityDamageSourceIndirect("arrow", arrow, shooter).func_76349_b();
	}

	/** isProjectile */
	public boolean func_76352_a()
	{
		return this.projectile;
	}

	/** setProjectile */
	public DamageSource func_76349_b()
	{
		this.projectile = true;
		return this;
	}

	/** isUnblockable (bypasses armor) */
	public boolean func_76363_c()
	{
		return this.isUnblockable;
	}

	/** getHungerDamage */
	public float func_76345_d()
	{
		return this.hungerDamage;
	}

	/** canHarmInCreative */
	public boolean func_76357_e()
	{
		return this.isDamageAllowedInCreativeMode;
	}

	/** getSourceOfDamage: the entity that dealt the damage directly */
	public Entity func_76364_f()
	{
		return this.func_76346_g();
	}

	/** getEntity: the entity responsible for the damage */
	public Entity func_76346_g()
	{
		return null;
	}

	/** setDamageBypassesArmor */
	protected DamageSource func_76348_h()
	{
		this.isUnblockable = true;
		this.hungerDamage = 0.0F;
		return this;
	}

	/** setDamageAllowedInCreativeMode */
	protected DamageSource func_76359_i()
	{
		this.isDamageAllowedInCreativeMode = true;
		return this;
	}

	/** setFireDamage */
	protected DamageSource func_76361_j()
	{
		this.fireDamage = true;
		return this;
	}

	/** getDeathMessage */
	public ChatMessageComponent func_76360_b(EntityLivingBase entity)
	{
		// Minecraft builds a translated message from the key "death.attack." plus the damage type;
		// this stub returns fixed English text.
		return ChatMessageComponent.func_111066_d(entity.func_70023_ak() + " died (" + this.field_76373_n + ")");
	}

	/** isFireDamage */
	public boolean func_76347_k()
	{
		return this.fireDamage;
	}
}
