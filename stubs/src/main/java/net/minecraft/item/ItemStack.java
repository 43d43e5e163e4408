// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemStack) for running this mod; not the host's code.
package net.minecraft.item;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class ItemStack
{
	/** stackSize */
	public int field_77994_a;
	/** animationsToGo */
	public int field_77992_b;
	/** itemID */
	public int field_77993_c;
	/** stackTagCompound */
	public NBTTagCompound field_77990_d;
	/** itemDamage */
	private int itemDamage;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block.field_71990_ca, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(block.field_71990_ca, size, damage);
	}

	public ItemStack(Item item)
	{
		this(item.field_77779_bT, 1, 0);
	}

	public ItemStack(Item item, int size)
	{
		this(item.field_77779_bT, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this(item.field_77779_bT, size, damage);
	}

	public ItemStack(int id, int size, int damage)
	{
		this.field_77993_c = id;
		this.field_77994_a = size;
		this.itemDamage = damage < 0 ? 0 : damage;
	}

	private ItemStack()
	{
	}

	/** loadItemStackFromNBT: null when the id has no item */
	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		ItemStack stack = new ItemStack();
		stack.func_77963_c(tag);
		return stack.func_77973_b() != null ? stack : null;
	}

	/** splitStack: takes up to amount off this stack into a new one */
	public ItemStack func_77979_a(int amount)
	{
		ItemStack split = new ItemStack(this.field_77993_c, amount, this.itemDamage);
		if (this.field_77990_d != null)
		{
			split.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
		}
		this.field_77994_a -= amount;
		return split;
	}

	/** getItem */
	public Item func_77973_b()
	{
		// An id outside the item table gives null in this stub; vanilla indexes the table directly
		// and throws for such an id, while an empty slot within range gives null in both.
		return this.field_77993_c >= 0 && this.field_77993_c < Item.field_77698_e.length ? Item.field_77698_e[this.field_77993_c] : null;
	}

	/** getIconIndex */
	public Icon func_77954_c()
	{
		return this.func_77973_b().func_77650_f(this);
	}

	/** tryPlaceItemIntoWorld */
	public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return this.func_77973_b().func_77648_a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
	}

	/** useItemRightClick */
	public ItemStack func_77957_a(World world, EntityPlayer player)
	{
		return this.func_77973_b().func_77659_a(this, world, player);
	}

	/** onFoodEaten */
	public ItemStack func_77950_b(World world, EntityPlayer player)
	{
		return this.func_77973_b().func_77654_b(this, world, player);
	}

	/** writeToNBT */
	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		tag.func_74777_a("id", (short) this.field_77993_c);
		tag.func_74774_a("Count", (byte) this.field_77994_a);
		tag.func_74777_a("Damage", (short) this.itemDamage);
		if (this.field_77990_d != null)
		{
			tag.func_74782_a("tag", this.field_77990_d);
		}
		return tag;
	}

	/** readFromNBT */
	public void func_77963_c(NBTTagCompound tag)
	{
		this.field_77993_c = tag.func_74765_d("id");
		this.field_77994_a = tag.func_74771_c("Count");
		this.itemDamage = tag.func_74765_d("Damage");
		if (this.itemDamage < 0)
		{
			this.itemDamage = 0;
		}
		this.field_77990_d = tag.func_74764_b("tag") ? tag.func_74775_l("tag") : null;
	}

	/** getMaxStackSize */
	public int func_77976_d()
	{
		return this.func_77973_b().func_77639_j();
	}

	/** isStackable */
	public boolean func_77985_e()
	{
		return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
	}

	/** isItemStackDamageable */
	public boolean func_77984_f()
	{
		return this.func_77973_b().func_77612_l() > 0;
	}

	/** getHasSubtypes */
	public boolean func_77981_g()
	{
		return this.func_77973_b().func_77614_k();
	}

	/** isItemDamaged */
	public boolean func_77951_h()
	{
		return this.func_77984_f() && this.itemDamage > 0;
	}

	/** getItemDamageForDisplay */
	public int func_77952_i()
	{
		return this.itemDamage;
	}

	/** getItemDamage */
	public int func_77960_j()
	{
		return this.itemDamage;
	}

	/** setItemDamage */
	public void func_77964_b(int damage)
	{
		this.itemDamage = damage < 0 ? 0 : damage;
	}

	/** getMaxDamage */
	public int func_77958_k()
	{
		return this.func_77973_b().func_77612_l();
	}

	/** attemptDamageItem: true when the stack breaks (unbreaking may skip points of damage) */
	public boolean func_96631_a(int amount, Random rand)
	{
		if (!this.func_77984_f())
		{
			return false;
		}
		if (amount > 0)
		{
			int unbreaking = EnchantmentHelper.func_77506_a(34, this);
			int kept = 0;
			for (int i = 0; unbreaking > 0 && i < amount; i++)
			{
				// Every item here skips a point when nextInt(level + 1) > 0, so level 3 skips
				// about three points in four; vanilla first gives armor a 60% chance that the
				// point is not skipped.
				if (rand.nextInt(unbreaking + 1) > 0)
				{
					kept++;
				}
			}
			amount -= kept;
			if (amount <= 0)
			{
				return false;
			}
		}
		this.itemDamage += amount;
		return this.itemDamage > this.func_77958_k();
	}

	/** damageItem: creative players take no damage; a broken stack shrinks by one */
	public void func_77972_a(int amount, EntityLivingBase entity)
	{
		if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d)
		{
			return;
		}
		if (this.func_77984_f() && this.func_96631_a(amount, entity.func_70681_au()))
		{
			// Breaking here only shrinks the stack and resets damage; vanilla also shows the break
			// effect on the entity and, for a player, counts the break statistic and clears a
			// used-up bow.
			this.field_77994_a--;
			if (this.field_77994_a < 0)
			{
				this.field_77994_a = 0;
			}
			this.itemDamage = 0;
		}
	}

	/** hitEntity */
	public void func_77961_a(EntityLivingBase target, EntityPlayer player)
	{
		// The item's return value is dropped here; vanilla counts a use statistic for the player
		// when it returns true.
		this.func_77973_b().func_77644_a(this, target, player);
	}

	/** onBlockDestroyed */
	public void func_77941_a(World world, int blockID, int x, int y, int z, EntityPlayer player)
	{
		this.func_77973_b().func_77660_a(this, world, blockID, x, y, z, player);
	}

	/** canHarvestBlock */
	public boolean func_77987_b(Block block)
	{
		return this.func_77973_b().func_77641_a(block);
	}

	/** copy */
	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(this.field_77993_c, this.field_77994_a, this.itemDamage);
		if (this.field_77990_d != null)
		{
			copy.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
		}
		return copy;
	}

	/** areItemStackTagsEqual */
	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		if (a == null || b == null)
		{
			return false;
		}
		if (a.field_77990_d == null)
		{
			return b.field_77990_d == null;
		}
		return a.field_77990_d.equals(b.field_77990_d);
	}

	/** areItemStacksEqual: id, size, damage and tag */
	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		return a != null && b != null && a.func_77959_d(b);
	}

	/** isItemStackEqual */
	private boolean func_77959_d(ItemStack other)
	{
		return this.field_77994_a == other.field_77994_a && this.func_77969_a(other) && func_77970_a(this, other);
	}

	/** isItemEqual: same id and damage */
	public boolean func_77969_a(ItemStack other)
	{
		return other != null && this.field_77993_c == other.field_77993_c && this.itemDamage == other.itemDamage;
	}

	/** copyItemStack */
	public static ItemStack func_77944_b(ItemStack stack)
	{
		return stack == null ? null : stack.func_77946_l();
	}

	/** updateAnimation: ticks the pickup animation and the item */
	public void func_77945_a(World world, Entity entity, int slot, boolean selected)
	{
		if (this.field_77992_b > 0)
		{
			this.field_77992_b--;
		}
		this.func_77973_b().func_77663_a(this, world, entity, slot, selected);
	}

	/** hasTagCompound */
	public boolean func_77942_o()
	{
		return this.field_77990_d != null;
	}

	/** getTagCompound */
	public NBTTagCompound func_77978_p()
	{
		return this.field_77990_d;
	}

	/** getEnchantmentTagList */
	public NBTTagList func_77986_q()
	{
		return this.field_77990_d == null ? null : (NBTTagList) this.field_77990_d.func_74781_a("ench");
	}

	/** setTagCompound */
	public void func_77982_d(NBTTagCompound tag)
	{
		this.field_77990_d = tag;
	}

	/** getDisplayName: the custom name when set, else the item's name */
	public String func_82833_r()
	{
		String name = this.func_77973_b().func_77628_j(this);
		if (this.field_77990_d != null && this.field_77990_d.func_74764_b("display"))
		{
			NBTTagCompound display = this.field_77990_d.func_74775_l("display");
			if (display.func_74764_b("Name"))
			{
				name = display.func_74779_i("Name");
			}
		}
		return name;
	}

	/** isItemEnchanted */
	public boolean func_77948_v()
	{
		return this.field_77990_d != null && this.field_77990_d.func_74764_b("ench");
	}

	@Override
	public String toString()
	{
		Item item = this.func_77973_b();
		return this.field_77994_a + "x" + (item == null ? "#" + this.field_77993_c : item.func_77658_a()) + "@" + this.itemDamage;
	}
}
