/*
 * A food item that, once eaten on the simulating side, gives the eater one random potion effect
 * from a fixed list of eleven, stretching and strengthening it if that effect is already active.
 * The constructor hands 2, 0.9F and true to ItemFood, and rarity, eat action and a 16-tick
 * duration are the same for every stack.
 */
package bluedart.item;

import bluedart.client.TabDart;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemSoulWafer extends ItemFood
{

	public ItemSoulWafer(int id)
	{
		super(id, 2, 0.9F, true);
		this.func_77637_a(TabDart.instance);
		this.func_77655_b("soulWafer");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return EnumRarity.rare;
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{

		return 16;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.eat;
	}

	@Override
	public void func_77849_c(ItemStack stack, World world, EntityPlayer player)
	{
		// Effects are only rolled and applied where the world is simulating, so each bite rolls
		// once.
		if (!Proxies.common.isSimulating(world))
		{
			return;
		}
		ProxyCommon.rand.nextFloat();
		int[] effects =
			{
				Potion.field_76420_g.field_76415_H, Potion.field_76422_e.field_76415_H, Potion.field_76426_n.field_76415_H,
				Potion.field_76432_h.field_76415_H, Potion.field_76441_p.field_76415_H, Potion.field_76430_j.field_76415_H,
				Potion.field_76424_c.field_76415_H, Potion.field_76439_r.field_76415_H, Potion.field_76428_l.field_76415_H,
				Potion.field_76429_m.field_76415_H, Potion.field_76427_o.field_76415_H
			};
		// Uniform pick among the eleven ids.
		int potion = effects[ProxyCommon.rand.nextInt(effects.length)];
		PotionEffect effect = null;
		// The id is looked up in Potion.field_76425_a; an empty slot leaves effect null and counts
		// as not active.
		if (Potion.field_76425_a[potion] != null)
		{
			effect = player.func_70660_b(Potion.field_76425_a[potion]);
		}
		// A fresh effect lasts 100 to 599 ticks at amplifier 0 or 1; an active one adds its
		// remaining time and goes one level up, so 200 ticks left at amplifier 1 plus a roll of
		// 300 gives 600 ticks at amplifier 2.
		int time = 0;
		int boost = ProxyCommon.rand.nextInt(2);
		// An already active effect is extended and raised one level
		if (effect != null)
		{
			time += effect.func_76459_b();
			boost = effect.func_76458_c() + 1;
		}
		time += 100 + ProxyCommon.rand.nextInt(500);
		PotionEffect newEffect = new PotionEffect(potion, time, boost, true);
		// Three potion ids are never applied, even when picked.
		if (potion != Potion.field_76440_q.func_76396_c() && potion != Potion.field_76438_s.func_76396_c() && potion != Potion.field_76431_k.func_76396_c())
		{
			player.func_70690_d(newEffect);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister reggie)
	{
		this.field_77791_bV = reggie.func_94245_a("Dartcraft:soulWafer");
	}

}
