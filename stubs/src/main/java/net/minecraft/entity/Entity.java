// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.Entity) for running this mod; not the host's code.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Base class for entities: it holds position, motion, bounding box, fire, air, riding and the NBT
 * save format. The comments below note where it acts otherwise than the game.
 */
public abstract class Entity
{
	private static int nextEntityID;

	/** entityId */
	public int field_70157_k;
	/** worldObj */
	public World field_70170_p;
	/** prevPosX, prevPosY, prevPosZ */
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	/** posX, posY, posZ */
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** motionX, motionY, motionZ */
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	/** rotationYaw, rotationPitch */
	public float field_70177_z;
	public float field_70125_A;
	/** boundingBox */
	public AxisAlignedBB field_70121_D;
	/** onGround */
	public boolean field_70122_E;
	/** isDead */
	public boolean field_70128_L;
	/** yOffset */
	public float field_70129_M;
	/** width, height */
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	/** fallDistance */
	public float field_70143_R;
	/** stepHeight */
	public float field_70138_W;
	/** noClip */
	public boolean field_70145_X;
	/** rand */
	public Random field_70146_Z = new Random();
	/** ticksExisted */
	public int field_70173_aa;
	/** fire */
	private int field_70151_c;
	/** air */
	private int air = 300;
	/** inWater */
	protected boolean field_70171_ac;
	/** hurtResistantTime */
	public int field_70172_ad;
	/** isImmuneToFire */
	protected boolean field_70178_ae;
	/** riddenByEntity, ridingEntity */
	public Entity field_70153_n;
	public Entity field_70154_o;
	/** dimension */
	public int field_71093_bK;
	/** invulnerable */
	private boolean field_83001_bt;
	private boolean sneaking;

	/** Forge: persistent custom data, saved under "ForgeData". */
	private NBTTagCompound customEntityData;
	/** Forge: while set, dropped items go to capturedDrops instead of the world. */
	public boolean captureDrops = false;
	public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();

	public Entity(World world)
	{
		this.field_70157_k = nextEntityID++;
		this.field_70170_p = world;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		if (world != null && world.field_73011_w != null)
		{
			this.field_71093_bK = world.field_73011_w.field_76574_g;
		}
		this.func_70088_a();
	}

	/** entityInit */
	protected abstract void func_70088_a();

	/** readEntityFromNBT */
	protected abstract void func_70037_a(NBTTagCompound compound);

	/** writeEntityToNBT */
	protected abstract void func_70014_b(NBTTagCompound compound);

	/** setDead */
	public void func_70106_y()
	{
		this.field_70128_L = true;
	}

	/** setSize */
	protected void func_70105_a(float width, float height)
	{
		this.field_70130_N = width;
		this.field_70131_O = height;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	/** setRotation */
	protected void func_70101_b(float yaw, float pitch)
	{
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
	}

	/** setPosition: also moves the bounding box */
	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float half = this.field_70130_N / 2.0F;
		double minY = y - this.field_70129_M;
		this.field_70121_D = AxisAlignedBB.func_72330_a(x - half, minY, z - half, x + half, minY + this.field_70131_O, z + half);
	}

	/** setPositionAndRotation */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.func_70101_b(yaw, pitch);
		this.func_70107_b(x, y, z);
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.func_70107_b(x, y, z);
	}

	/** setWorld */
	public void func_70029_a(World world)
	{
		this.field_70170_p = world;
	}

	/** onUpdate */
	public void func_70071_h_()
	{
		this.func_70030_z();
	}

	/** onEntityUpdate: previous position, age, fire */
	public void func_70030_z()
	{
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.field_70171_ac = this.func_70072_I();
		if (this.field_70171_ac)
		{
			this.field_70143_R = 0.0F;
			this.field_70151_c = 0;
		}
		if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.field_70151_c > 0)
		{
			if (this.field_70178_ae)
			{
				this.field_70151_c = Math.max(0, this.field_70151_c - 4);
			}
			else
			{
				if (this.field_70151_c % 20 == 0)
				{
					this.func_70097_a(DamageSource.field_76370_b, 1.0F);
				}
				--this.field_70151_c;
			}
		}
		if (this.field_70163_u < -64.0D)
		{
			this.func_70106_y();
		}
		++this.field_70173_aa;
	}

	/**
	 * moveEntity: moves by the given amounts, stopping an axis at the blocks' collision boxes,
	 * then calls the callbacks of the blocks the entity touches.
	 */
	public void func_70091_d(double dx, double dy, double dz)
	{
		if (this.field_70145_X || this.field_70170_p == null)
		{
			this.func_70107_b(this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz);
			return;
		}
		double startX = dx;
		double startY = dy;
		double startZ = dz;
		// Unlike the game, a blocked axis is zeroed outright rather than clipped to the distance
		// that still fits. Step height (field_70138_W), cobwebs and the sneak-at-edge check play
		// no part, so an entity halts short of a wall and cannot climb a step.
		if (dy != 0.0D && this.collidesAt(0.0D, dy, 0.0D))
		{
			dy = 0.0D;
		}
		if (dx != 0.0D && this.collidesAt(dx, dy, 0.0D))
		{
			dx = 0.0D;
		}
		if (dz != 0.0D && this.collidesAt(dx, dy, dz))
		{
			dz = 0.0D;
		}
		this.func_70107_b(this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz);
		this.field_70122_E = startY != dy && startY < 0.0D;
		if (startX != dx)
		{
			this.field_70159_w = 0.0D;
		}
		if (startY != dy)
		{
			this.field_70181_x = 0.0D;
		}
		if (startZ != dz)
		{
			this.field_70179_y = 0.0D;
		}
		if (this.field_70122_E)
		{
			if (this.field_70143_R > 0.0F)
			{
				// func_70069_a has an empty body here, whereas the game's base version passes the
				// fall distance on to the entity riding this one.
				this.func_70069_a(this.field_70143_R);
			}
			this.field_70143_R = 0.0F;
		}
		else if (dy < 0.0D)
		{
			this.field_70143_R = (float)(this.field_70143_R - dy);
		}
		this.func_70064_a_();
	}

	private boolean collidesAt(double dx, double dy, double dz)
	{
		AxisAlignedBB bb = this.field_70121_D;
		AxisAlignedBB moved = AxisAlignedBB.func_72330_a(bb.field_72340_a + dx + 0.001D, bb.field_72338_b + dy + 0.001D, bb.field_72339_c + dz + 0.001D, bb.field_72336_d + dx - 0.001D, bb.field_72337_e + dy - 0.001D, bb.field_72334_f + dz - 0.001D);
		return !this.field_70170_p.func_72945_a(this, moved).isEmpty();
	}

	/** doBlockCollisions: onEntityCollidedWithBlock of every block inside the bounding box */
	protected void func_70064_a_()
	{
		AxisAlignedBB bb = this.field_70121_D;
		int x0 = MathHelper.func_76128_c(bb.field_72340_a + 0.001D);
		int x1 = MathHelper.func_76128_c(bb.field_72336_d - 0.001D);
		int y0 = MathHelper.func_76128_c(bb.field_72338_b + 0.001D);
		int y1 = MathHelper.func_76128_c(bb.field_72337_e - 0.001D);
		int z0 = MathHelper.func_76128_c(bb.field_72339_c + 0.001D);
		int z1 = MathHelper.func_76128_c(bb.field_72334_f - 0.001D);
		for (int x = x0; x <= x1; x++)
		{
			for (int y = y0; y <= y1; y++)
			{
				for (int z = z0; z <= z1; z++)
				{
					int id = this.field_70170_p.func_72798_a(x, y, z);
					if (id > 0 && id < Block.field_71973_m.length && Block.field_71973_m[id] != null)
					{
						Block.field_71973_m[id].func_71869_a(this.field_70170_p, x, y, z, this);
					}
				}
			}
		}
	}

	/** fall */
	protected void func_70069_a(float distance)
	{
	}

	/** getDistance */
	public double func_70011_f(double x, double y, double z)
	{
		return Math.sqrt(this.func_70092_e(x, y, z));
	}

	/** getDistanceSq */
	public double func_70092_e(double x, double y, double z)
	{
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getDistanceSqToEntity */
	public double func_70068_e(Entity entity)
	{
		return this.func_70092_e(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	/** setVelocity */
	public void func_70016_h(double x, double y, double z)
	{
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}

	/** addVelocity */
	public void func_70024_g(double x, double y, double z)
	{
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
	}

	/** getEyeHeight */
	public float func_70047_e()
	{
		return 0.0F;
	}

	/** onCollideWithPlayer */
	public void func_70100_b_(EntityPlayer player)
	{
	}

	/** canBeCollidedWith */
	public boolean func_70067_L()
	{
		return false;
	}

	/** isEntityAlive */
	public boolean func_70089_S()
	{
		return !this.field_70128_L;
	}

	/** isEntityInvulnerable */
	public boolean func_85032_ar()
	{
		return this.field_83001_bt;
	}

	/** attackEntityFrom: a plain entity takes no damage */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	/** setFire: burns for the given seconds unless already burning longer */
	public void func_70015_d(int seconds)
	{
		// The game first shrinks these ticks by the fire-protection enchantment on the entity's
		// armor; this stub skips that step, so protected entities burn for the full time.
		int ticks = seconds * 20;
		if (this.field_70151_c < ticks)
		{
			this.field_70151_c = ticks;
		}
	}

	/** extinguish */
	public void func_70066_B()
	{
		this.field_70151_c = 0;
	}

	/** isBurning */
	public boolean func_70027_ad()
	{
		return this.field_70151_c > 0;
	}

	/** isImmuneToFire */
	public final boolean func_70045_F()
	{
		return this.field_70178_ae;
	}

	/** getAir */
	public int func_70086_ai()
	{
		return this.air;
	}

	/** setAir */
	public void func_70050_g(int air)
	{
		this.air = air;
	}

	/** handleWaterMovement: the water-material blocks the entity is in act on it; true when there are any */
	public boolean func_70072_I()
	{
		return this.field_70170_p != null && this.field_70170_p.func_72918_a(this.field_70121_D.func_72314_b(0.0D, -0.4D, 0.0D).func_72331_e(0.001D, 0.001D, 0.001D), Material.field_76244_g, this);
	}

	/** isInWater: the block at the entity's position is water */
	public boolean func_70090_H()
	{
		if (this.field_70170_p == null)
		{
			return false;
		}
		int id = this.field_70170_p.func_72798_a(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v));
		return id == 8 || id == 9;
	}

	/** isSneaking */
	public boolean func_70093_af()
	{
		return this.sneaking;
	}

	/** setSneaking */
	public void func_70095_a(boolean sneaking)
	{
		this.sneaking = sneaking;
	}

	/** isSprinting: nothing here makes an entity sprint */
	public boolean func_70051_ag()
	{
		// Always false here, whereas the game reads a sprint flag that its setSprinting sets.
		return false;
	}

	/** isRiding */
	public boolean func_70115_ae()
	{
		return this.field_70154_o != null;
	}

	/** mountEntity: rides the given entity, or dismounts with null */
	public void func_70078_a(Entity entity)
	{
		// On dismount the game also places the rider on top of the mount it leaves; here the
		// rider's position is left unchanged.
		if (this.field_70154_o != null)
		{
			this.field_70154_o.field_70153_n = null;
		}
		this.field_70154_o = entity;
		if (entity != null)
		{
			entity.field_70153_n = this;
		}
	}

	/** getEntityName: the translation of "entity.<name>.name" if known, else the English name */
	public String func_70023_ak()
	{
		String name = EntityList.func_75621_b(this);
		if (name == null)
		{
			name = "generic";
		}
		String key = "entity." + name + ".name";
		// The game's translation hands back the raw key when it is unknown; this stub instead
		// falls back to the English display name from EntityList.
		return StatCollector.func_94522_b(key) ? StatCollector.func_74838_a(key) : EntityList.displayName(name);
	}

	/** entityDropItem: spawns (or captures) the stack as an EntityItem at the given height */
	public EntityItem func_70099_a(ItemStack stack, float yOffset)
	{
		if (stack == null || stack.field_77994_a == 0)
		{
			return null;
		}
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + yOffset, this.field_70161_v, stack);
		item.field_70293_c = 10;
		if (this.captureDrops)
		{
			this.capturedDrops.add(item);
		}
		else
		{
			this.field_70170_p.func_72838_d(item);
		}
		return item;
	}

	/** travelToDimension: moves the entity into the server's world of that dimension */
	public void func_71027_c(int dimension)
	{
		if (this.field_70170_p == null || this.field_70170_p.field_72995_K || this.field_70128_L)
		{
			return;
		}
		MinecraftServer server = MinecraftServer.func_71276_C();
		if (server == null)
		{
			return;
		}
		WorldServer target = server.func_71218_a(dimension);
		// Unlike the game, which spawns a copy of the entity in the target world and marks this
		// one dead, this stub moves the same object across and does no placing in the target
		// world.
		this.field_70170_p.func_72973_f(this);
		this.field_71093_bK = dimension;
		this.field_70170_p = target;
		target.func_72838_d(this);
	}

	/** Forge: persistent custom entity data */
	public NBTTagCompound getEntityData()
	{
		if (this.customEntityData == null)
		{
			this.customEntityData = new NBTTagCompound();
		}
		return this.customEntityData;
	}

	/** addEntityID: writes "id" and the entity; false for dead or unnamed entities */
	public boolean func_70039_c(NBTTagCompound compound)
	{
		String name = EntityList.func_75621_b(this);
		if (!this.field_70128_L && name != null)
		{
			compound.func_74778_a("id", name);
			this.func_70109_d(compound);
			return true;
		}
		return false;
	}

	/** writeToNBT */
	public void func_70109_d(NBTTagCompound compound)
	{
		compound.func_74782_a("Pos", this.func_70087_a(new double[] {this.field_70165_t, this.field_70163_u, this.field_70161_v}));
		compound.func_74782_a("Motion", this.func_70087_a(new double[] {this.field_70159_w, this.field_70181_x, this.field_70179_y}));
		compound.func_74782_a("Rotation", this.func_70049_a(new float[] {this.field_70177_z, this.field_70125_A}));
		compound.func_74776_a("FallDistance", this.field_70143_R);
		compound.func_74777_a("Fire", (short)this.field_70151_c);
		compound.func_74777_a("Air", (short)this.air);
		compound.func_74757_a("OnGround", this.field_70122_E);
		compound.func_74768_a("Dimension", this.field_71093_bK);
		compound.func_74757_a("Invulnerable", this.field_83001_bt);
		if (this.customEntityData != null)
		{
			compound.func_74766_a("ForgeData", this.customEntityData);
		}
		this.func_70014_b(compound);
	}

	/** readFromNBT */
	public void func_70020_e(NBTTagCompound compound)
	{
		NBTTagList pos = compound.func_74761_m("Pos");
		NBTTagList motion = compound.func_74761_m("Motion");
		NBTTagList rotation = compound.func_74761_m("Rotation");
		if (motion.func_74745_c() == 3)
		{
			this.field_70159_w = ((NBTTagDouble)motion.func_74743_b(0)).field_74755_a;
			this.field_70181_x = ((NBTTagDouble)motion.func_74743_b(1)).field_74755_a;
			this.field_70179_y = ((NBTTagDouble)motion.func_74743_b(2)).field_74755_a;
		}
		if (pos.func_74745_c() == 3)
		{
			this.field_70165_t = this.field_70169_q = ((NBTTagDouble)pos.func_74743_b(0)).field_74755_a;
			this.field_70163_u = this.field_70167_r = ((NBTTagDouble)pos.func_74743_b(1)).field_74755_a;
			this.field_70161_v = this.field_70166_s = ((NBTTagDouble)pos.func_74743_b(2)).field_74755_a;
		}
		if (rotation.func_74745_c() == 2)
		{
			this.field_70177_z = ((NBTTagFloat)rotation.func_74743_b(0)).field_74750_a;
			this.field_70125_A = ((NBTTagFloat)rotation.func_74743_b(1)).field_74750_a;
		}
		this.field_70143_R = compound.func_74760_g("FallDistance");
		this.field_70151_c = compound.func_74765_d("Fire");
		this.air = compound.func_74764_b("Air") ? compound.func_74765_d("Air") : 300;
		this.field_70122_E = compound.func_74767_n("OnGround");
		this.field_71093_bK = compound.func_74762_e("Dimension");
		this.field_83001_bt = compound.func_74767_n("Invulnerable");
		if (compound.func_74764_b("ForgeData"))
		{
			this.customEntityData = compound.func_74775_l("ForgeData");
		}
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		this.func_70101_b(this.field_70177_z, this.field_70125_A);
		this.func_70037_a(compound);
	}

	/** newDoubleNBTList */
	protected NBTTagList func_70087_a(double... values)
	{
		NBTTagList list = new NBTTagList();
		for (double value : values)
		{
			list.func_74742_a(new NBTTagDouble((String)null, value));
		}
		return list;
	}

	/** newFloatNBTList */
	protected NBTTagList func_70049_a(float... values)
	{
		NBTTagList list = new NBTTagList();
		for (float value : values)
		{
			list.func_74742_a(new NBTTagFloat((String)null, value));
		}
		return list;
	}

	public boolean equals(Object other)
	{
		return other instanceof Entity && ((Entity)other).field_70157_k == this.field_70157_k;
	}

	public int hashCode()
	{
		return this.field_70157_k;
	}

	public String toString()
	{
		return this.getClass().getSimpleName() + "[" + this.func_70023_ak() + "/" + this.field_70157_k + ", " + this.field_70165_t + ", " + this.field_70163_u + ", " + this.field_70161_v + "]";
	}
}
