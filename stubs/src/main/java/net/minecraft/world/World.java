// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.World) for running this mod; not the host's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.util.Vec3Pool;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * An in-memory world: block ids and metadata by position (unset is air), tile entities by
 * position, the loaded entities and players, time and weather. Nothing is generated and nothing
 * ticks on its own: the stand-in-only tick() runs one tick.
 */
public abstract class World implements IBlockAccess
{
	/** isRemote */
	public boolean field_72995_K;
	/** loadedEntityList */
	public List field_72996_f = new ArrayList();
	/** loadedTileEntityList */
	public List field_73009_h = new ArrayList();
	/** playerEntities */
	public List field_73010_i = new ArrayList();
	/** rand */
	public Random field_73012_v = new Random();
	/** provider */
	public final WorldProvider field_73011_w;
	/** vecPool */
	private final Vec3Pool field_82741_K = new Vec3Pool();
	/** rainingStrength: it rains above 0.2 */
	public float field_73017_q;
	private long worldTime;
	/** Stand-in only: the name of every sound played, oldest first. */
	public final List<String> sounds = new ArrayList<String>();

	/** block id << 4 | metadata by packed position */
	private final Map<Long, Integer> blocks = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();

	public World(WorldProvider provider, boolean isRemote)
	{
		this.field_73011_w = provider;
		this.field_72995_K = isRemote;
	}

	private static long key(int x, int y, int z)
	{
		return ((long)x & 0x3FFFFFFL) << 38 | ((long)z & 0x3FFFFFFL) << 12 | (long)(y & 0xFFF);
	}

	private static Block block(int id)
	{
		return id > 0 && id < Block.field_71973_m.length ? Block.field_71973_m[id] : null;
	}

	// ---------------------------------------------------------------- blocks

	public int func_72798_a(int x, int y, int z)
	{
		Integer value = this.blocks.get(key(x, y, z));
		return value == null ? 0 : value.intValue() >> 4;
	}

	public int func_72805_g(int x, int y, int z)
	{
		Integer value = this.blocks.get(key(x, y, z));
		return value == null ? 0 : value.intValue() & 15;
	}

	public Material func_72803_f(int x, int y, int z)
	{
		Block block = block(this.func_72798_a(x, y, z));
		return block == null ? Material.field_76249_a : block.field_72018_cp;
	}

	/**
	 * setBlock: when the id changes the old block's breakBlock runs and a tile entity left at the
	 * position is removed; a new block with a tile entity gets one. Flag 1 notifies the neighbours.
	 * False when nothing changed or y is outside 0 to 255.
	 */
	public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags)
	{
		if (y < 0 || y >= 256)
		{
			return false;
		}
		meta &= 15;
		int oldId = this.func_72798_a(x, y, z);
		int oldMeta = this.func_72805_g(x, y, z);
		if (oldId == id && oldMeta == meta)
		{
			return false;
		}
		long k = key(x, y, z);
		this.store(k, id, meta);
		if (oldId != id)
		{
			Block old = block(oldId);
			if (old != null && !this.field_72995_K)
			{
				old.func_71852_a(this, x, y, z, oldId, oldMeta);
			}
			if (this.tileEntities.containsKey(k))
			{
				this.func_72932_q(x, y, z);
			}
			Block now = block(id);
			if (now != null && !this.field_72995_K)
			{
				now.func_71861_g(this, x, y, z);
			}
		}
		this.ensureTileEntity(x, y, z);
		if ((flags & 1) != 0 && !this.field_72995_K)
		{
			this.func_72851_f(x, y, z, oldId);
		}
		return true;
	}

	private void store(long k, int id, int meta)
	{
		if (id == 0 && meta == 0)
		{
			this.blocks.remove(k);
		}
		else
		{
			this.blocks.put(k, Integer.valueOf(id << 4 | meta));
		}
	}

	/** A block that has a tile entity for its metadata gets one if it has none. */
	private TileEntity ensureTileEntity(int x, int y, int z)
	{
		TileEntity tile = this.tileEntities.get(key(x, y, z));
		if (tile == null)
		{
			Block block = block(this.func_72798_a(x, y, z));
			int meta = this.func_72805_g(x, y, z);
			if (block != null && block.hasTileEntity(meta))
			{
				tile = block.createTileEntity(this, meta);
				if (tile != null)
				{
					this.func_72837_a(x, y, z, tile);
				}
			}
		}
		return tile;
	}

	/** setBlock(x, y, z, id) with metadata 0, notifying the neighbours */
	public boolean func_94575_c(int x, int y, int z, int id)
	{
		return this.func_72832_d(x, y, z, id, 0, 3);
	}

	/** setBlockToAir */
	public boolean func_94571_i(int x, int y, int z)
	{
		return this.func_72832_d(x, y, z, 0, 0, 3);
	}

	/** setBlockMetadataWithNotify */
	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		if (y < 0 || y >= 256)
		{
			return false;
		}
		int id = this.func_72798_a(x, y, z);
		meta &= 15;
		if (this.func_72805_g(x, y, z) == meta)
		{
			return false;
		}
		this.store(key(x, y, z), id, meta);
		this.ensureTileEntity(x, y, z);
		if ((flags & 1) != 0 && !this.field_72995_K)
		{
			this.func_72851_f(x, y, z, id);
		}
		return true;
	}

	/** markBlockForUpdate: nothing to send (no clients) */
	public void func_72845_h(int x, int y, int z)
	{
	}

	/** markBlockForRenderUpdate: nothing is rendered */
	public void func_72902_n(int x, int y, int z)
	{
	}

	/** notifyBlockChange */
	public void func_72851_f(int x, int y, int z, int id)
	{
		this.func_72898_h(x, y, z, id);
	}

	/** notifyBlocksOfNeighborChange: onNeighborBlockChange of the six neighbours */
	public void func_72898_h(int x, int y, int z, int id)
	{
		this.func_72821_m(x - 1, y, z, id);
		this.func_72821_m(x + 1, y, z, id);
		this.func_72821_m(x, y - 1, z, id);
		this.func_72821_m(x, y + 1, z, id);
		this.func_72821_m(x, y, z - 1, id);
		this.func_72821_m(x, y, z + 1, id);
	}

	/** notifyBlockOfNeighborChange */
	public void func_72821_m(int x, int y, int z, int id)
	{
		if (!this.field_72995_K)
		{
			Block block = block(this.func_72798_a(x, y, z));
			if (block != null)
			{
				block.func_71863_a(this, x, y, z, id);
			}
		}
	}

	/**
	 * isBlockIndirectlyGettingPowered: a neighbour is a block of redstone, a lit redstone torch,
	 * or a lever or button that is on.
	 */
	public boolean func_72864_z(int x, int y, int z)
	{
		int[][] sides = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
		for (int[] side : sides)
		{
			int nx = x + side[0];
			int ny = y + side[1];
			int nz = z + side[2];
			int id = this.func_72798_a(nx, ny, nz);
			int meta = this.func_72805_g(nx, ny, nz);
			if (id == 152 || id == 76 || ((id == 69 || id == 77 || id == 143) && (meta & 8) != 0))
			{
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- tile entities

	/** getBlockTileEntity: a block that should have one and has none gets one */
	public TileEntity func_72796_p(int x, int y, int z)
	{
		TileEntity tile = this.ensureTileEntity(x, y, z);
		return tile != null && !tile.func_70320_p() ? tile : null;
	}

	/** setBlockTileEntity: sets the tile's world and coordinates; a tile already there is invalidated */
	public void func_72837_a(int x, int y, int z, TileEntity tile)
	{
		if (tile == null || tile.func_70320_p())
		{
			return;
		}
		long k = key(x, y, z);
		TileEntity old = this.tileEntities.get(k);
		if (old != null && old != tile)
		{
			old.func_70313_j();
			this.field_73009_h.remove(old);
		}
		tile.func_70308_a(this);
		tile.field_70329_l = x;
		tile.field_70330_m = y;
		tile.field_70327_n = z;
		tile.func_70312_q();
		this.tileEntities.put(k, tile);
		if (!this.field_73009_h.contains(tile))
		{
			this.field_73009_h.add(tile);
		}
	}

	/** removeBlockTileEntity */
	public void func_72932_q(int x, int y, int z)
	{
		TileEntity tile = this.tileEntities.remove(key(x, y, z));
		if (tile != null)
		{
			tile.func_70313_j();
			this.field_73009_h.remove(tile);
		}
	}

	// ---------------------------------------------------------------- chunks

	/** getChunkFromChunkCoords */
	public Chunk func_72964_e(int chunkX, int chunkZ)
	{
		long k = ChunkCoordIntPair.func_77272_a(chunkX, chunkZ);
		Chunk chunk = this.chunks.get(k);
		if (chunk == null)
		{
			chunk = new Chunk(this, chunkX, chunkZ);
			this.chunks.put(k, chunk);
		}
		return chunk;
	}

	/** getChunkFromBlockCoords */
	public Chunk func_72938_d(int x, int z)
	{
		return this.func_72964_e(x >> 4, z >> 4);
	}

	// ---------------------------------------------------------------- light, sky, time, weather

	/** canBlockSeeTheSky: no light-blocking block at or above the position */
	public boolean func_72937_j(int x, int y, int z)
	{
		if (this.field_73011_w.field_76576_e)
		{
			return false;
		}
		for (int yy = Math.max(y, 0); yy < 256; yy++)
		{
			Block block = block(this.func_72798_a(x, yy, z));
			if (block != null && block.getLightOpacity() > 0)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * getBlockLightValue: sky light (15 by day, 4 by night) where the sky is seen, or the light of
	 * nearby light-giving blocks less one per block of distance, whichever is brighter.
	 */
	public int func_72957_l(int x, int y, int z)
	{
		int light = 0;
		if (this.func_72937_j(x, y, z))
		{
			light = this.func_72935_r() ? 15 : 4;
		}
		for (Map.Entry<Long, Integer> entry : this.blocks.entrySet())
		{
			long k = entry.getKey().longValue();
			int bx = (int)(k >> 38);
			int bz = (int)(k << 26 >> 38);
			int by = (int)(k & 0xFFF);
			int distance = Math.abs(bx - x) + Math.abs(by - y) + Math.abs(bz - z);
			if (distance >= 15)
			{
				continue;
			}
			Block block = block(entry.getValue().intValue() >> 4);
			if (block != null)
			{
				light = Math.max(light, block.getLightValue(this, bx, by, bz) - distance);
			}
		}
		return Math.min(15, light);
	}

	/** getSeed: every world here has seed 0 */
	public long func_72905_C()
	{
		return 0L;
	}

	/** setWorldTime */
	public void func_72877_b(long time)
	{
		this.worldTime = time;
	}

	/** isDaytime: the first half of each 24000-tick day */
	public boolean func_72935_r()
	{
		return this.worldTime % 24000L < 12000L;
	}

	/** isRaining */
	public boolean func_72896_J()
	{
		return this.field_73017_q > 0.2F;
	}

	// ---------------------------------------------------------------- sound and particles

	/** playSoundEffect */
	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
	{
		this.sounds.add(sound);
	}

	/** playSoundAtEntity */
	public void func_72956_a(Entity entity, String sound, float volume, float pitch)
	{
		this.sounds.add(sound);
	}

	/** spawnParticle: nothing is drawn */
	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz)
	{
	}

	// ---------------------------------------------------------------- entities

	/**
	 * spawnEntityInWorld: Forge's EntityJoinWorldEvent first (a cancelled event keeps any entity
	 * but a player out), then the entity is loaded and a player is also listed as a player.
	 */
	public boolean func_72838_d(Entity entity)
	{
		if (entity == null)
		{
			return false;
		}
		// Forge: a plain dropped item whose Item has a custom entity joins as that entity instead.
		if (entity.getClass() == EntityItem.class && ((EntityItem)entity).func_92059_d() != null)
		{
			ItemStack stack = ((EntityItem)entity).func_92059_d();
			Item item = stack.func_77973_b();
			Entity custom = item != null && item.hasCustomEntity(stack) ? item.createEntity(this, entity, stack) : null;
			if (custom != null)
			{
				entity.func_70106_y();
				return this.func_72838_d(custom);
			}
		}
		boolean player = entity instanceof EntityPlayer;
		if (player && !this.field_73010_i.contains(entity))
		{
			this.field_73010_i.add(entity);
		}
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player)
		{
			return false;
		}
		if (!this.field_72996_f.contains(entity))
		{
			this.field_72996_f.add(entity);
		}
		return true;
	}

	/** removeEntity: the entity is set dead; a player leaves the player list at once */
	public void func_72900_e(Entity entity)
	{
		if (entity.field_70153_n != null)
		{
			entity.field_70153_n.func_70078_a((Entity)null);
		}
		if (entity.field_70154_o != null)
		{
			entity.func_70078_a((Entity)null);
		}
		entity.func_70106_y();
		if (entity instanceof EntityPlayer)
		{
			this.field_73010_i.remove(entity);
		}
	}

	/** removePlayerEntityDangerously: the entity leaves both lists at once, without dying */
	public void func_72973_f(Entity entity)
	{
		this.field_73010_i.remove(entity);
		this.field_72996_f.remove(entity);
	}

	/** getEntityByID */
	public Entity func_73045_a(int id)
	{
		for (Object o : this.field_72996_f)
		{
			if (((Entity)o).field_70157_k == id)
			{
				return (Entity)o;
			}
		}
		return null;
	}

	/**
	 * handleMaterialAcceleration: velocityToAddToEntity of each block of the material inside the
	 * box; true when the box holds one.
	 */
	public boolean func_72918_a(AxisAlignedBB box, Material material, Entity entity)
	{
		boolean found = false;
		Vec3 push = Vec3.func_72443_a(0.0D, 0.0D, 0.0D);
		for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76128_c(box.field_72336_d + 1.0D); x++)
		{
			for (int y = MathHelper.func_76128_c(box.field_72338_b); y < MathHelper.func_76128_c(box.field_72337_e + 1.0D); y++)
			{
				for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76128_c(box.field_72334_f + 1.0D); z++)
				{
					Block block = block(this.func_72798_a(x, y, z));
					if (block != null && block.field_72018_cp == material)
					{
						found = true;
						block.func_71901_a(this, x, y, z, entity, push);
					}
				}
			}
		}
		return found;
	}

	/** getEntitiesWithinAABB: living (not dead) entities of the class whose box meets the box */
	public List func_72872_a(Class entityClass, AxisAlignedBB box)
	{
		List list = new ArrayList();
		for (Object o : this.field_72996_f)
		{
			Entity entity = (Entity)o;
			if (!entity.field_70128_L && entityClass.isInstance(entity) && entity.field_70121_D.func_72326_a(box))
			{
				list.add(entity);
			}
		}
		return list;
	}

	/** getEntitiesWithinAABBExcludingEntity */
	public List func_72839_b(Entity excluded, AxisAlignedBB box)
	{
		List list = new ArrayList();
		for (Object o : this.field_72996_f)
		{
			Entity entity = (Entity)o;
			if (entity != excluded && !entity.field_70128_L && entity.field_70121_D.func_72326_a(box))
			{
				list.add(entity);
			}
		}
		return list;
	}

	/** findNearestEntityWithinAABB: the one of the class in the box nearest to the entity */
	public Entity func_72857_a(Class entityClass, AxisAlignedBB box, Entity from)
	{
		Entity nearest = null;
		double best = Double.MAX_VALUE;
		for (Object o : this.func_72872_a(entityClass, box))
		{
			Entity entity = (Entity)o;
			if (entity == from)
			{
				continue;
			}
			double distance = from.func_70068_e(entity);
			if (distance <= best)
			{
				nearest = entity;
				best = distance;
			}
		}
		return nearest;
	}

	/** getPlayerEntityByName */
	public EntityPlayer func_72924_a(String name)
	{
		for (Object o : this.field_73010_i)
		{
			EntityPlayer player = (EntityPlayer)o;
			if (name.equals(player.field_71092_bJ))
			{
				return player;
			}
		}
		return null;
	}

	/** getCollidingBoundingBoxes: the collision boxes of the blocks the box meets */
	public List func_72945_a(Entity entity, AxisAlignedBB box)
	{
		List list = new ArrayList();
		int x0 = MathHelper.func_76128_c(box.field_72340_a);
		int x1 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y0 = MathHelper.func_76128_c(box.field_72338_b);
		int y1 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z0 = MathHelper.func_76128_c(box.field_72339_c);
		int z1 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x0; x < x1; x++)
		{
			for (int z = z0; z < z1; z++)
			{
				for (int y = y0 - 1; y < y1; y++)
				{
					Block block = block(this.func_72798_a(x, y, z));
					if (block != null)
					{
						block.func_71871_a(this, x, y, z, box, list, entity);
					}
				}
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- ray tracing, explosions

	/** getWorldVec3Pool */
	public Vec3Pool func_82732_R()
	{
		return this.field_82741_K;
	}

	/**
	 * rayTraceBlocks_do_do: the first block on the segment, walking the cells in order. Liquids
	 * count only when asked (source blocks only); with ignoreNoCollision, blocks without a
	 * collision box are passed through.
	 */
	public MovingObjectPosition func_72831_a(Vec3 start, Vec3 end, boolean liquids, boolean ignoreNoCollision)
	{
		double sx = start.field_72450_a;
		double sy = start.field_72448_b;
		double sz = start.field_72449_c;
		double dx = end.field_72450_a - sx;
		double dy = end.field_72448_b - sy;
		double dz = end.field_72449_c - sz;
		int x = MathHelper.func_76128_c(sx);
		int y = MathHelper.func_76128_c(sy);
		int z = MathHelper.func_76128_c(sz);
		int ex = MathHelper.func_76128_c(end.field_72450_a);
		int ey = MathHelper.func_76128_c(end.field_72448_b);
		int ez = MathHelper.func_76128_c(end.field_72449_c);
		for (int steps = 0; steps < 1000; steps++)
		{
			MovingObjectPosition hit = this.hitBlock(x, y, z, start, end, liquids, ignoreNoCollision);
			if (hit != null)
			{
				return hit;
			}
			if (x == ex && y == ey && z == ez)
			{
				return null;
			}
			double tx = dx > 0.0D ? (x + 1 - sx) / dx : dx < 0.0D ? (x - sx) / dx : Double.MAX_VALUE;
			double ty = dy > 0.0D ? (y + 1 - sy) / dy : dy < 0.0D ? (y - sy) / dy : Double.MAX_VALUE;
			double tz = dz > 0.0D ? (z + 1 - sz) / dz : dz < 0.0D ? (z - sz) / dz : Double.MAX_VALUE;
			if (tx > 1.0D && ty > 1.0D && tz > 1.0D)
			{
				return null;
			}
			if (tx <= ty && tx <= tz)
			{
				x += dx > 0.0D ? 1 : -1;
			}
			else if (ty <= tz)
			{
				y += dy > 0.0D ? 1 : -1;
			}
			else
			{
				z += dz > 0.0D ? 1 : -1;
			}
		}
		return null;
	}

	private MovingObjectPosition hitBlock(int x, int y, int z, Vec3 start, Vec3 end, boolean liquids, boolean ignoreNoCollision)
	{
		Block block = block(this.func_72798_a(x, y, z));
		if (block == null)
		{
			return null;
		}
		if (block.field_72018_cp.func_76224_d())
		{
			if (!liquids || this.func_72805_g(x, y, z) != 0)
			{
				return null;
			}
		}
		else if (ignoreNoCollision && block.func_71872_e(this, x, y, z) == null)
		{
			return null;
		}
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x + block.field_72026_ch, y + block.field_72023_ci, z + block.field_72024_cj, x + block.field_72021_ck, y + block.field_72022_cl, z + block.field_72019_cm);
		MovingObjectPosition hit = box.func_72327_a(start, end);
		if (hit == null)
		{
			return null;
		}
		return new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
	}

	/** createExplosion */
	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean destroyBlocks)
	{
		Explosion explosion = new Explosion(this, exploder, x, y, z, size);
		explosion.field_82755_b = destroyBlocks;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	// ---------------------------------------------------------------- tick

	/**
	 * Stand-in only: one tick. Time advances, each loaded entity that is not dead updates and dead
	 * ones are unloaded, then each valid tile entity that wants updates updates.
	 */
	public void tick()
	{
		++this.worldTime;
		for (Object o : new ArrayList(this.field_72996_f))
		{
			Entity entity = (Entity)o;
			if (!entity.field_70128_L)
			{
				entity.func_70071_h_();
			}
		}
		for (Iterator it = this.field_72996_f.iterator(); it.hasNext();)
		{
			Entity entity = (Entity)it.next();
			if (entity.field_70128_L)
			{
				it.remove();
				this.field_73010_i.remove(entity);
			}
		}
		for (Object o : new ArrayList(this.field_73009_h))
		{
			TileEntity tile = (TileEntity)o;
			if (!tile.func_70320_p() && tile.func_70309_m() && tile.canUpdate())
			{
				tile.func_70316_g();
			}
		}
		for (Iterator it = this.field_73009_h.iterator(); it.hasNext();)
		{
			TileEntity tile = (TileEntity)it.next();
			if (tile.func_70320_p())
			{
				it.remove();
				long k = key(tile.field_70329_l, tile.field_70330_m, tile.field_70327_n);
				if (this.tileEntities.get(k) == tile)
				{
					this.tileEntities.remove(k);
				}
			}
		}
	}
}
