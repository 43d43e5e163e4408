// Plain stand-in of Minecraft 1.6.4 (net.minecraft.potion.PotionEffect) for running this mod; not the host's code.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect
{
	private int potionID;
	private int duration;
	private int amplifier;
	private boolean isAmbient;

	public PotionEffect(int id, int duration, int amplifier)
	{
		this(id, duration, amplifier, false);
	}

	public PotionEffect(int id, int duration, int amplifier, boolean ambient)
	{
		this.potionID = id;
		this.duration = duration;
		this.amplifier = amplifier;
		this.isAmbient = ambient;
	}

	/** combine: a stronger or longer effect of the same potion takes over */
	public void func_76452_a(PotionEffect other)
	{
		// Effects of different potions merge silently here, where the host first prints a warning
		// to standard error.
		if (other.amplifier > this.amplifier)
		{
			this.amplifier = other.amplifier;
			this.duration = other.duration;
		}
		else if (other.amplifier == this.amplifier && this.duration < other.duration)
		{
			this.duration = other.duration;
		}
		else if (!other.isAmbient && this.isAmbient)
		{
			this.isAmbient = other.isAmbient;
		}
	}

	/** getPotionID */
	public int func_76456_a()
	{
		return this.potionID;
	}

	/** getDuration */
	public int func_76459_b()
	{
		return this.duration;
	}

	/** getAmplifier */
	public int func_76458_c()
	{
		return this.amplifier;
	}

	/** getIsAmbient */
	public boolean func_82720_e()
	{
		return this.isAmbient;
	}

	/** onUpdate: acts when due and counts down; false once the effect has run out */
	public boolean func_76455_a(EntityLivingBase entity)
	{
		if (this.duration > 0)
		{
			Potion potion = Potion.field_76425_a[this.potionID];
			if (potion != null && potion.func_76397_a(this.duration, this.amplifier))
			{
				potion.func_76394_a(entity, this.amplifier);
			}
			this.duration--;
		}
		return this.duration > 0;
	}

	/** getEffectName */
	public String func_76453_d()
	{
		Potion potion = Potion.field_76425_a[this.potionID];
		return potion == null ? "" : potion.func_76393_a();
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof PotionEffect))
		{
			return false;
		}
		PotionEffect effect = (PotionEffect) other;
		return this.potionID == effect.potionID && this.amplifier == effect.amplifier && this.duration == effect.duration && this.isAmbient == effect.isAmbient;
	}

	@Override
	public int hashCode()
	{
		return this.potionID * 31 + this.amplifier;
	}

	@Override
	public String toString()
	{
		// Amplifier 0 still gives " x 1" here, where the host leaves the multiplier out.
		return this.func_76453_d() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
	}
}
