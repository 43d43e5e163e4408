// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EntityLivingBase) for running this mod; not the host's code.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * A living entity: health, potion effects, hurt resistance, death with Forge's living events.
 * It has no movement AI and no gravity; its motion is applied with friction each tick.
 */
public abstract class EntityLivingBase extends Entity
{
	private float health;
	/** Stand-in only: the maximum health (the host keeps it as an attribute). */
	protected float maxHealth = 20.0F;
	/** activePotionsMap */
	protected final HashMap<Integer, PotionEffect> field_70713_bf = new HashMap<Integer, PotionEffect>();
	/** hurtTime */
	public int field_70737_aN;
	/** maxHurtResistantTime */
	public int field_70771_an = 20;
	/** lastDamage */
	protected float field_110153_bc;
	/** deathTime */
	public int field_70725_aQ;
	/** attackTime */
	public int field_70724_aR;
	/** cameraPitch */
	public float field_70726_aT;
	/** jumpMovementFactor */
	public float field_70747_aH = 0.02F;
	/** landMovementFactor */
	private float field_70746_aG = 0.1F;
	/** recentlyHit */
	protected int field_70718_bc;
	/** moveForward */
	public float field_70701_bs;

	public EntityLivingBase(World world)
	{
		super(world);
		this.health = this.maxHealth;
	}

	protected void func_70088_a()
	{
	}

	/** Stand-in only: sets the maximum health and fills health up to it. */
	protected void setMaxHealthForStandIn(float max)
	{
		this.maxHealth = max;
		this.health = max;
	}

	/** getHealth */
	public final float func_110143_aJ()
	{
		return this.health;
	}

	/** setHealth: clamped to 0..max */
	public void func_70606_j(float value)
	{
		this.health = Math.max(0.0F, Math.min(value, this.func_110138_aP()));
	}

	/** getMaxHealth */
	public final float func_110138_aP()
	{
		return this.maxHealth;
	}

	/** heal */
	public void func_70691_i(float amount)
	{
		float current = this.func_110143_aJ();
		if (current > 0.0F)
		{
			this.func_70606_j(current + amount);
		}
	}

	/** getRNG */
	public Random func_70681_au()
	{
		return this.field_70146_Z;
	}

	/** getCreatureAttribute */
	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.UNDEFINED;
	}

	/** isEntityUndead */
	public boolean func_70662_br()
	{
		return this.func_70668_bt() == EnumCreatureAttribute.UNDEAD;
	}

	/** isChild */
	public boolean func_70631_g_()
	{
		return false;
	}

	/** isOnLadder: a ladder or vine at the entity's feet */
	public boolean func_70617_f_()
	{
		int id = this.field_70170_p.func_72798_a(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70121_D.field_72338_b), MathHelper.func_76128_c(this.field_70161_v));
		return id == 65 || id == 106;
	}

	/** getAIMoveSpeed */
	public float func_70689_ay()
	{
		return this.field_70746_aG;
	}

	/** setAIMoveSpeed */
	public void func_70659_e(float speed)
	{
		this.field_70746_aG = speed;
	}

	/** getEyeHeight */
	public float func_70047_e()
	{
		return this.field_70131_O * 0.85F;
	}

	/** setPositionAndUpdate */
	public void func_70634_a(double x, double y, double z)
	{
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
	}

	/** canBeCollidedWith */
	public boolean func_70067_L()
	{
		return !this.field_70128_L;
	}

	/** isEntityAlive */
	public boolean func_70089_S()
	{
		return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
	}

	/** getHeldItem */
	public abstract ItemStack func_70694_bm();

	/** getCurrentItemOrArmor: 0 is the held item, 1 to 4 the armour from the feet up */
	public abstract ItemStack func_71124_b(int slot);

	/** setCurrentItemOrArmor */
	public abstract void func_70062_b(int slot, ItemStack stack);

	// ---------------------------------------------------------------- potion effects

	/** addPotionEffect: merges with an effect of the same potion */
	public void func_70690_d(PotionEffect effect)
	{
		Integer id = Integer.valueOf(effect.func_76456_a());
		PotionEffect old = this.field_70713_bf.get(id);
		if (old != null)
		{
			old.func_76452_a(effect);
		}
		else
		{
			this.field_70713_bf.put(id, effect);
		}
	}

	/** getActivePotionEffect */
	public PotionEffect func_70660_b(Potion potion)
	{
		return this.field_70713_bf.get(Integer.valueOf(potion.field_76415_H));
	}

	/** isPotionActive(int) */
	public boolean func_82165_m(int id)
	{
		return this.field_70713_bf.containsKey(Integer.valueOf(id));
	}

	/** getActivePotionEffects */
	public Collection<PotionEffect> func_70651_bq()
	{
		return this.field_70713_bf.values();
	}

	/** removePotionEffect */
	public void func_82170_o(int id)
	{
		this.field_70713_bf.remove(Integer.valueOf(id));
	}

	/** clearActivePotions */
	public void func_70674_bp()
	{
		if (this.field_70170_p == null || !this.field_70170_p.field_72995_K)
		{
			this.field_70713_bf.clear();
		}
	}

	/** updatePotionEffects: each effect ticks and is removed when it runs out */
	protected void func_70679_bo()
	{
		Iterator<Integer> ids = new ArrayList<Integer>(this.field_70713_bf.keySet()).iterator();
		while (ids.hasNext())
		{
			Integer id = ids.next();
			PotionEffect effect = this.field_70713_bf.get(id);
			if (effect != null && !effect.func_76455_a(this))
			{
				this.field_70713_bf.remove(id);
			}
		}
	}

	// ---------------------------------------------------------------- update

	/** onUpdate: Forge's LivingUpdateEvent first; a cancelled event skips the tick */
	public void func_70071_h_()
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
		{
			return;
		}
		super.func_70071_h_();
		if (this.field_70737_aN > 0)
		{
			--this.field_70737_aN;
		}
		if (this.field_70172_ad > 0)
		{
			--this.field_70172_ad;
		}
		if (this.field_70724_aR > 0)
		{
			--this.field_70724_aR;
		}
		if (this.field_70718_bc > 0)
		{
			--this.field_70718_bc;
		}
		if (this.func_110143_aJ() <= 0.0F)
		{
			this.func_70609_aI();
		}
		this.func_70679_bo();
		this.func_70636_d();
	}

	/** onLivingUpdate: applies the motion with friction (no AI, no gravity) */
	public void func_70636_d()
	{
		if (Math.abs(this.field_70159_w) < 0.005D)
		{
			this.field_70159_w = 0.0D;
		}
		if (Math.abs(this.field_70181_x) < 0.005D)
		{
			this.field_70181_x = 0.0D;
		}
		if (Math.abs(this.field_70179_y) < 0.005D)
		{
			this.field_70179_y = 0.0D;
		}
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.91D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.91D;
	}

	/** onDeathUpdate: removed 20 ticks after death */
	protected void func_70609_aI()
	{
		++this.field_70725_aQ;
		if (this.field_70725_aQ >= 20)
		{
			this.func_70106_y();
		}
	}

	// ---------------------------------------------------------------- damage

	/**
	 * attackEntityFrom: Forge's LivingAttackEvent, then the hurt-resistance window (a hit while
	 * resistant only deals what exceeds the last damage), then damageEntity and death.
	 */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (this.func_85032_ar())
		{
			return false;
		}
		if (this.field_70170_p != null && this.field_70170_p.field_72995_K)
		{
			return false;
		}
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
		{
			return false;
		}
		if (this.func_110143_aJ() <= 0.0F)
		{
			return false;
		}
		if (source.func_76347_k() && this.func_82165_m(12))
		{
			return false;
		}
		boolean fresh = true;
		if (this.field_70172_ad > this.field_70771_an / 2.0F)
		{
			if (amount <= this.field_110153_bc)
			{
				return false;
			}
			this.func_70665_d(source, amount - this.field_110153_bc);
			this.field_110153_bc = amount;
			fresh = false;
		}
		else
		{
			this.field_110153_bc = amount;
			this.field_70172_ad = this.field_70771_an;
			this.func_70665_d(source, amount);
			this.field_70737_aN = 10;
		}
		Entity attacker = source.func_76346_g();
		if (attacker instanceof EntityPlayer)
		{
			this.field_70718_bc = 100;
		}
		if (fresh)
		{
			if (attacker != null)
			{
				double dx = attacker.field_70165_t - this.field_70165_t;
				double dz = attacker.field_70161_v - this.field_70161_v;
				this.func_70653_a(attacker, amount, dx, dz);
			}
		}
		if (this.func_110143_aJ() <= 0.0F)
		{
			this.playSoundStandIn(this.func_70673_aS());
			this.func_70645_a(source);
		}
		else if (fresh)
		{
			this.playSoundStandIn(this.func_70621_aR());
		}
		return true;
	}

	/** getHurtSound */
	protected String func_70621_aR()
	{
		return "damage.hit";
	}

	/** getDeathSound */
	protected String func_70673_aS()
	{
		return "damage.hit";
	}

	/** Stand-in only: plays a sound at the entity unless the name is null. */
	protected void playSoundStandIn(String sound)
	{
		if (sound != null && this.field_70170_p != null)
		{
			this.field_70170_p.func_72956_a(this, sound, 1.0F, 1.0F);
		}
	}

	/** knockBack */
	public void func_70653_a(Entity attacker, float amount, double dx, double dz)
	{
		double length = Math.sqrt(dx * dx + dz * dz);
		if (length < 1.0E-4D)
		{
			return;
		}
		this.field_70159_w = this.field_70159_w / 2.0D - dx / length * 0.4D;
		this.field_70181_x = Math.min(0.4D, this.field_70181_x / 2.0D + 0.4D);
		this.field_70179_y = this.field_70179_y / 2.0D - dz / length * 0.4D;
	}

	/**
	 * damageEntity: Forge's LivingHurtEvent may change or cancel the amount; the resistance
	 * potion takes 20% per level; the rest comes off the health.
	 */
	protected void func_70665_d(DamageSource source, float amount)
	{
		if (this.func_85032_ar())
		{
			return;
		}
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return;
		}
		amount = event.ammount;
		if (amount <= 0.0F)
		{
			return;
		}
		PotionEffect resistance = this.field_70713_bf.get(Integer.valueOf(11));
		if (resistance != null && !source.func_76363_c())
		{
			amount = amount * Math.max(0, 5 - (resistance.func_76458_c() + 1)) / 5.0F;
		}
		if (amount > 0.0F)
		{
			this.func_70606_j(this.func_110143_aJ() - amount);
		}
	}

	/** fall: Forge's LivingFallEvent, then damage for falls beyond 3 blocks */
	protected void func_70069_a(float distance)
	{
		LivingFallEvent event = new LivingFallEvent(this, distance);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return;
		}
		distance = event.distance;
		int damage = (int)Math.ceil(distance - 3.0F);
		if (damage > 0)
		{
			this.func_70097_a(DamageSource.field_76379_h, damage);
		}
	}

	/**
	 * onDeath: Forge's LivingDeathEvent (cancelling keeps the entity), then the drops are
	 * captured, offered to LivingDropsEvent and spawned unless it is cancelled.
	 */
	public void func_70645_a(DamageSource source)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
		{
			return;
		}
		if (this.field_70170_p != null && !this.field_70170_p.field_72995_K)
		{
			boolean hitByPlayer = this.field_70718_bc > 0;
			this.captureDrops = true;
			this.capturedDrops.clear();
			if (!this.func_70631_g_())
			{
				this.func_70628_a(hitByPlayer, 0);
			}
			this.captureDrops = false;
			ArrayList<EntityItem> drops = new ArrayList<EntityItem>(this.capturedDrops);
			this.capturedDrops.clear();
			if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, hitByPlayer, 0)))
			{
				for (EntityItem item : drops)
				{
					this.field_70170_p.func_72838_d(item);
				}
			}
		}
	}

	/** dropFewItems: nothing by default */
	protected void func_70628_a(boolean hitByPlayer, int looting)
	{
	}

	// ---------------------------------------------------------------- NBT

	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74776_a("HealF", this.health);
		compound.func_74777_a("Health", (short)(int)Math.ceil(this.health));
		compound.func_74777_a("HurtTime", (short)this.field_70737_aN);
		compound.func_74777_a("DeathTime", (short)this.field_70725_aQ);
		compound.func_74777_a("AttackTime", (short)this.field_70724_aR);
		if (!this.field_70713_bf.isEmpty())
		{
			NBTTagList effects = new NBTTagList();
			for (PotionEffect effect : this.field_70713_bf.values())
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74774_a("Id", (byte)effect.func_76456_a());
				tag.func_74774_a("Amplifier", (byte)effect.func_76458_c());
				tag.func_74768_a("Duration", effect.func_76459_b());
				tag.func_74757_a("Ambient", effect.func_82720_e());
				effects.func_74742_a(tag);
			}
			compound.func_74782_a("ActiveEffects", effects);
		}
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		if (compound.func_74764_b("HealF"))
		{
			this.func_70606_j(compound.func_74760_g("HealF"));
		}
		else if (compound.func_74764_b("Health"))
		{
			this.func_70606_j(compound.func_74765_d("Health"));
		}
		this.field_70737_aN = compound.func_74765_d("HurtTime");
		this.field_70725_aQ = compound.func_74765_d("DeathTime");
		this.field_70724_aR = compound.func_74765_d("AttackTime");
		this.field_70713_bf.clear();
		if (compound.func_74764_b("ActiveEffects"))
		{
			NBTTagList effects = compound.func_74761_m("ActiveEffects");
			for (int i = 0; i < effects.func_74745_c(); i++)
			{
				NBTTagCompound tag = (NBTTagCompound)effects.func_74743_b(i);
				PotionEffect effect = new PotionEffect(tag.func_74771_c("Id"), tag.func_74762_e("Duration"), tag.func_74771_c("Amplifier"), tag.func_74767_n("Ambient"));
				this.field_70713_bf.put(Integer.valueOf(effect.func_76456_a()), effect);
			}
		}
	}
}
