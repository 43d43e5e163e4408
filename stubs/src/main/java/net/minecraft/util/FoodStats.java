// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.FoodStats) for running this mod; not the host's code.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.nbt.NBTTagCompound;

public class FoodStats
{
	/** foodLevel */
	public int field_75127_a = 20;
	/** foodSaturationLevel */
	public float field_75125_b = 5.0F;
	/** foodExhaustionLevel */
	public float field_75126_c;
	/** foodTimer */
	public int field_75123_d;

	/** addStats: adds food and saturation (saturation never above the food level) */
	public void func_75122_a(int food, float saturationModifier)
	{
		this.field_75127_a = Math.min(food + this.field_75127_a, 20);
		this.field_75125_b = Math.min(this.field_75125_b + food * saturationModifier * 2.0F, this.field_75127_a);
	}

	/** addStats from a food item */
	public void func_75111_a(ItemFood food)
	{
		this.func_75122_a(food.func_77847_f(), food.func_77846_g());
	}

	/** onUpdate: burns exhaustion, heals when well fed and hurts when starving, every 80 ticks */
	public void func_75118_a(EntityPlayer player)
	{
		if (this.field_75126_c > 4.0F)
		{
			this.field_75126_c -= 4.0F;
			if (this.field_75125_b > 0.0F)
			{
				this.field_75125_b = Math.max(this.field_75125_b - 1.0F, 0.0F);
			}
			else
			{
				// Minecraft skips this food drop on peaceful difficulty; this stub ignores
				// difficulty.
				this.field_75127_a = Math.max(this.field_75127_a - 1, 0);
			}
		}
		if (this.field_75127_a >= 18 && player.func_110143_aJ() < player.func_110138_aP())
		{
			if (++this.field_75123_d >= 80)
			{
				player.func_70691_i(1.0F);
				this.func_75113_a(3.0F);
				this.field_75123_d = 0;
			}
		}
		else if (this.field_75127_a <= 0)
		{
			if (++this.field_75123_d >= 80)
			{
				// In Minecraft starvation depends on difficulty: it stops above 10 health on easy,
				// above 1 on normal, and can kill on hard; this stub stops above 1 on any
				// difficulty.
				if (player.func_110143_aJ() > 1.0F)
				{
					player.func_70097_a(DamageSource.field_76366_f, 1.0F);
				}
				this.field_75123_d = 0;
			}
		}
		else
		{
			this.field_75123_d = 0;
		}
	}

	/** readNBT */
	public void func_75112_a(NBTTagCompound tag)
	{
		if (tag.func_74764_b("foodLevel"))
		{
			this.field_75127_a = tag.func_74762_e("foodLevel");
			this.field_75123_d = tag.func_74762_e("foodTickTimer");
			this.field_75125_b = tag.func_74760_g("foodSaturationLevel");
			this.field_75126_c = tag.func_74760_g("foodExhaustionLevel");
		}
	}

	/** writeNBT */
	public void func_75117_b(NBTTagCompound tag)
	{
		tag.func_74768_a("foodLevel", this.field_75127_a);
		tag.func_74768_a("foodTickTimer", this.field_75123_d);
		tag.func_74776_a("foodSaturationLevel", this.field_75125_b);
		tag.func_74776_a("foodExhaustionLevel", this.field_75126_c);
	}

	/** getFoodLevel */
	public int func_75116_a()
	{
		return this.field_75127_a;
	}

	/** needFood */
	public boolean func_75121_c()
	{
		return this.field_75127_a < 20;
	}

	/** addExhaustion */
	public void func_75113_a(float amount)
	{
		this.field_75126_c = Math.min(this.field_75126_c + amount, 40.0F);
	}

	/** setFoodLevel */
	public void func_75114_a(int food)
	{
		this.field_75127_a = food;
	}
}
