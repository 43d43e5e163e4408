// Plain stand-in of Minecraft 1.6.4 (net.minecraft.potion.Potion) for running this mod; not the host's code.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

public class Potion
{
	/** potionTypes: every potion by id */
	public static final Potion[] field_76425_a = new Potion[32];

	public static final Potion field_76424_c = new Potion(1, false).func_76390_b("potion.moveSpeed");
	public static final Potion field_76422_e = new Potion(3, false).func_76390_b("potion.digSpeed");
	public static final Potion field_76420_g = new Potion(5, false).func_76390_b("potion.damageBoost");
	public static final Potion field_76432_h = new Potion(6, false).func_76390_b("potion.heal");
	public static final Potion field_76430_j = new Potion(8, false).func_76390_b("potion.jump");
	public static final Potion field_76431_k = new Potion(9, true).func_76390_b("potion.confusion");
	public static final Potion field_76428_l = new Potion(10, false).func_76390_b("potion.regeneration");
	public static final Potion field_76429_m = new Potion(11, false).func_76390_b("potion.resistance");
	public static final Potion field_76426_n = new Potion(12, false).func_76390_b("potion.fireResistance");
	public static final Potion field_76427_o = new Potion(13, false).func_76390_b("potion.waterBreathing");
	public static final Potion field_76441_p = new Potion(14, false).func_76390_b("potion.invisibility");
	public static final Potion field_76440_q = new Potion(15, true).func_76390_b("potion.blindness");
	public static final Potion field_76439_r = new Potion(16, false).func_76390_b("potion.nightVision");
	public static final Potion field_76438_s = new Potion(17, true).func_76390_b("potion.hunger");
	public static final Potion field_76437_t = new Potion(18, true).func_76390_b("potion.weakness");
	public static final Potion field_76436_u = new Potion(19, true).func_76390_b("potion.poison");
	public static final Potion field_82731_v = new Potion(20, true).func_76390_b("potion.wither");

	/** id */
	public final int field_76415_H;
	private String name = "";

	protected Potion(int id, boolean bad)
	{
		this.field_76415_H = id;
		// The bad flag is dropped in this stub, while the host stores it for its bad-effect query.
		field_76425_a[id] = this;
	}

	/** getId */
	public int func_76396_c()
	{
		return this.field_76415_H;
	}

	/** setPotionName */
	public Potion func_76390_b(String name)
	{
		this.name = name;
		return this;
	}

	/** getName */
	public String func_76393_a()
	{
		return this.name;
	}

	/** performEffect: the per-tick work of regeneration, poison, wither and hunger */
	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		// Instant health (id 6) gets no work in this stub, while the host heals 4 << amplifier, or
		// harms undead entities, for it.
		if (this.field_76415_H == field_76428_l.field_76415_H)
		{
			if (entity.func_110143_aJ() < entity.func_110138_aP())
			{
				entity.func_70691_i(1.0F);
			}
		}
		else if (this.field_76415_H == field_76436_u.field_76415_H)
		{
			if (entity.func_110143_aJ() > 1.0F)
			{
				entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
			}
		}
		else if (this.field_76415_H == field_82731_v.field_76415_H)
		{
			entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
		}
		else if (this.field_76415_H == field_76438_s.field_76415_H && entity instanceof EntityPlayer)
		{
			((EntityPlayer) entity).func_71020_j(0.025F * (amplifier + 1));
		}
	}

	/** isReady: whether the effect acts on this tick of its duration */
	public boolean func_76397_a(int duration, int amplifier)
	{
		int interval;
		if (this.field_76415_H == field_76428_l.field_76415_H)
		{
			interval = 50 >> amplifier;
		}
		else if (this.field_76415_H == field_76436_u.field_76415_H)
		{
			interval = 25 >> amplifier;
		}
		else if (this.field_76415_H == field_82731_v.field_76415_H)
		{
			interval = 40 >> amplifier;
		}
		else
		{
			return this.field_76415_H == field_76438_s.field_76415_H;
		}
		return interval <= 0 || duration % interval == 0;
	}
}
