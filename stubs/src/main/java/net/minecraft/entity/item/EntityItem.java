// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.item.EntityItem) for running this mod; not the host's code.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

/** A dropped stack: falls, ages out after its lifespan, and is picked up by touching players. */
public class EntityItem extends Entity
{
	private ItemStack stack;
	/** age */
	public int field_70292_b;
	/** delayBeforeCanPickup */
	public int field_70293_c;
	/** health */
	private int field_70291_e = 5;
	/** hoverStart */
	public float field_70290_d;
	/** Forge: ticks before the item despawns */
	public int lifespan = 6000;

	public EntityItem(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		this.field_70129_M = this.field_70131_O / 2.0F;
		this.field_70290_d = (float)(Math.random() * Math.PI * 2.0D);
	}

	public EntityItem(World world, double x, double y, double z)
	{
		this(world);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float)(Math.random() * 360.0D);
		this.field_70159_w = (double)((float)(Math.random() * 0.2D - 0.1D));
		this.field_70181_x = 0.2D;
		this.field_70179_y = (double)((float)(Math.random() * 0.2D - 0.1D));
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		this.func_92058_a(stack);
	}

	protected void func_70088_a()
	{
	}

	/** getEntityItem */
	public ItemStack func_92059_d()
	{
		return this.stack;
	}

	/** setEntityItemStack */
	public void func_92058_a(ItemStack stack)
	{
		this.stack = stack;
	}

	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (this.field_70293_c > 0)
		{
			--this.field_70293_c;
		}
		this.field_70181_x -= 0.04D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// A fixed 0.588 applies on any ground here, where Minecraft uses the block's slipperiness
		// times 0.98, so on ice a dropped item slides farther there than in this stub.
		double friction = this.field_70122_E ? 0.588D : 0.98D;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= friction;
		if (this.field_70122_E)
		{
			this.field_70181_x *= -0.5D;
		}
		++this.field_70292_b;
		// Reaching the lifespan removes the item at once in this stub; Forge first posts
		// ItemExpireEvent, and cancelling it adds extra life instead.
		if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.field_70292_b >= this.lifespan)
		{
			this.func_70106_y();
		}
		if (this.stack == null || this.stack.field_77994_a <= 0)
		{
			this.func_70106_y();
		}
	}

	/** attackEntityFrom: the item is destroyed when its health runs out */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (this.func_85032_ar())
		{
			return false;
		}
		// Any damage source wears the health down here, unlike Minecraft, where a nether star item
		// ignores explosions.
		this.field_70291_e = (int)((float)this.field_70291_e - amount);
		if (this.field_70291_e <= 0)
		{
			this.func_70106_y();
		}
		return false;
	}

	/**
	 * onCollideWithPlayer: after the pick-up delay, Forge's EntityItemPickupEvent (cancel keeps
	 * the item, ALLOW takes it without the inventory), then the player's inventory takes what fits.
	 */
	public void func_70100_b_(EntityPlayer player)
	{
		if (this.field_70170_p.field_72995_K || this.field_70293_c > 0 || this.stack == null)
		{
			return;
		}
		EntityItemPickupEvent event = new EntityItemPickupEvent(player, this);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return;
		}
		int count = this.stack.field_77994_a;
		if (event.getResult() == Event.Result.ALLOW || count <= 0 || player.field_71071_by.func_70441_a(this.stack))
		{
			this.field_70170_p.func_72956_a(this, "random.pop", 0.2F, 1.0F);
			if (this.stack.field_77994_a <= 0)
			{
				this.func_70106_y();
			}
		}
	}

	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74777_a("Health", (short)(byte)this.field_70291_e);
		compound.func_74777_a("Age", (short)this.field_70292_b);
		compound.func_74768_a("Lifespan", this.lifespan);
		if (this.stack != null)
		{
			compound.func_74766_a("Item", this.stack.func_77955_b(new NBTTagCompound()));
		}
	}

	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_70291_e = compound.func_74765_d("Health") & 255;
		this.field_70292_b = compound.func_74765_d("Age");
		if (compound.func_74764_b("Lifespan"))
		{
			this.lifespan = compound.func_74762_e("Lifespan");
		}
		this.func_92058_a(ItemStack.func_77949_a(compound.func_74775_l("Item")));
		if (this.stack == null)
		{
			this.func_70106_y();
		}
	}
}
