package bluedart.entity;

import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketNBT;
import bluedart.core.utils.DartUtils;
import bluedart.item.ItemEntityBottle;

import bluedart.proxy.Proxies;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A thrown Bottle o' Entity. It flies like a thrown potion and breaks on the first block or mob it
 * meets, or when it is hit. A filled bottle lets its mob out where it breaks; an empty one bottles
 * the mob it hits (not players, not blacklisted mobs) and drops the filled bottle. An empty bottle
 * that catches nothing drops back as an item. Clients learn the bottle stack from the server
 * (packets 50 and 49) so they can draw it.
 */
public class EntityBottle extends EntityLiving
{
	/**
	 * Ticks before the bottle can hit the mob that threw it.
	 */
	private static final int THROWER_GRACE = 5;

	private ItemStack bottle;
	private EntityLivingBase thrower;
	private int flightTime;
	private boolean infoRequested;

	public EntityBottle(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityBottle(World world, EntityLivingBase thrower, ItemStack bottle)
	{
		this(world);
		this.thrower = thrower;
		this.bottle = bottle;

		float yaw = thrower.field_70177_z / 180.0F * (float) Math.PI;
		float pitch = thrower.field_70125_A / 180.0F * (float) Math.PI;
		this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);

		float speed = 0.75F;
		this.field_70159_w = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * speed;
		this.field_70179_y = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * speed;
		this.field_70181_x = -MathHelper.func_76126_a(pitch) * speed + 0.1D;
	}

	public void setEntityItem(ItemStack stack)
	{
		this.bottle = stack;
	}

	/**
	 * Sends the bottle stack to every client near the bottle (packet 49, read by the client's
	 * packet handler).
	 */
	public void sendDescriptionPacket()
	{
		if (this.bottle == null)
			return;

		NBTTagCompound comp = this.bottle.func_77955_b(new NBTTagCompound());
		comp.func_74768_a("bottleID", this.field_70157_k);
		PacketDispatcher.sendPacketToAllAround(this.field_70165_t, this.field_70163_u, this.field_70161_v, 64.0D, this.field_71093_bK, new PacketNBT(DartPacket.BOTTLE_INFO, comp).getPacket());
	}

	@Override
	public void func_70071_h_()
	{
		if (!Proxies.common.isSimulating(this.field_70170_p))
		{
			// A client that does not know the bottle yet asks the server for it once.
			if (this.bottle == null && !this.infoRequested)
			{
				this.infoRequested = true;
				NBTTagCompound comp = new NBTTagCompound();
				comp.func_74768_a("dim", this.field_71093_bK);
				comp.func_74768_a("bottleID", this.field_70157_k);
				PacketDispatcher.sendPacketToServer(new PacketNBT(DartPacket.BOTTLE_INFO_REQUEST, comp).getPacket());
			}
		}

		++this.flightTime;
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		if (Proxies.common.isSimulating(this.field_70170_p))
		{
			Entity hit = findHitEntity();
			if (hit != null)
			{
				shatter(hit);
				return;
			}
		}

		double x = this.field_70165_t + this.field_70159_w;
		double y = this.field_70163_u + this.field_70181_x;
		double z = this.field_70161_v + this.field_70179_y;
		int blockID = this.field_70170_p.func_72798_a(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
		Block block = blockID > 0 && blockID < Block.field_71973_m.length ? Block.field_71973_m[blockID] : null;

		if (block != null && block.field_72018_cp.func_76220_a())
		{
			if (Proxies.common.isSimulating(this.field_70170_p))
				shatter(null);
			return;
		}

		this.func_70107_b(x, y, z);
		this.field_70159_w *= 0.99D;
		this.field_70181_x = this.field_70181_x * 0.99D - 0.05D;
		this.field_70179_y *= 0.99D;

		// A bottle that falls out of the world is simply gone.
		if (this.field_70163_u < -64.0D)
			this.func_70106_y();
	}

	/**
	 * The nearest living thing in the bottle's path this tick, other than bottles and, for the
	 * first few ticks, the thrower.
	 */
	private Entity findHitEntity()
	{
		List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(0.5D, 0.5D, 0.5D));
		Entity nearest = null;
		double distance = Double.MAX_VALUE;

		for (Object obj : list)
		{
			if (!(obj instanceof EntityLivingBase) || obj instanceof EntityBottle)
				continue;

			Entity entity = (Entity) obj;
			if (entity == this.thrower && this.flightTime < THROWER_GRACE)
				continue;

			double dist = entity.func_70068_e(this);
			if (dist < distance)
			{
				distance = dist;
				nearest = entity;
			}
		}

		return nearest;
	}

	/**
	 * Breaks the bottle: frees its mob, or bottles the mob it hit, or drops the empty bottle.
	 */
	public void shatter(Entity hit)
	{
		if (this.field_70128_L)
			return;

		this.func_70106_y();
		boolean changed = false;

		String name = ItemEntityBottle.getEntityName(this.bottle);
		if (name != null)
		{
			// A bottle that names its mob but holds no saved mob (as a recipe or the dragon command
			// gives it) frees a new one of that kind.
			NBTTagCompound comp = this.bottle.func_77978_p();
			Entity freed = comp.func_74764_b("Pos") ? EntityList.func_75615_a((NBTTagCompound) comp.func_74737_b(), this.field_70170_p) : EntityList.func_75620_a(name, this.field_70170_p);
			if (freed != null)
			{
				freed.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70146_Z.nextFloat() * 360.0F, 0.0F);
				this.field_70170_p.func_72838_d(freed);
				changed = true;
			}
		}
		else if (hit instanceof EntityLivingBase && hit.func_70089_S())
		{
			ItemStack filled = DartUtils.bottleEntity(hit);
			if (filled != null)
			{
				hit.func_70106_y();
				DartUtils.dropItem(filled, this.field_70170_p, hit.field_70165_t, hit.field_70163_u, hit.field_70161_v);
				changed = true;
			}
		}

		if (changed)
		{
			this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "dartcraft:bottle", 1.0F, DartUtils.randomPitch());
			PacketDispatcher.sendPacketToAllAround(this.field_70165_t, this.field_70163_u, this.field_70161_v, 30.0D, this.field_71093_bK, new FXPacket(DartPacket.FX_CHANGE, this.field_70165_t, this.field_70163_u, this.field_70161_v).getPacket());
		}
		else if (this.bottle != null)
		{
			DartUtils.dropItem(this.bottle, this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v);
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (Proxies.common.isSimulating(this.field_70170_p))
			shatter(null);
		return true;
	}

	@Override
	public void func_70014_b(NBTTagCompound comp)
	{
		super.func_70014_b(comp);
		if (this.bottle != null)
			comp.func_74766_a("bottle", this.bottle.func_77955_b(new NBTTagCompound()));
	}

	@Override
	public void func_70037_a(NBTTagCompound comp)
	{
		super.func_70037_a(comp);
		if (comp.func_74764_b("bottle"))
			this.bottle = ItemStack.func_77949_a(comp.func_74775_l("bottle"));
	}
}
