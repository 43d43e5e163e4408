/*
 * Server-side checks of the mod's blocks in the one world and player that TestHost boots. Each
 * test works at its own x and z spot so that blocks, drops and entities from one test stay out of
 * the others' boxes. place puts a stone floor at y 60 and uses a stack on its top, dig removes a
 * block the way a player's dig does and gathers the items near it, and spawn stands a living
 * entity at y 61. The tests then assert metadata, tile data, drops, torch pulses, sapling growth,
 * bone meal and what liquid force does to the mobs in it.
 */
package bluedart.block;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityColdCow;
import bluedart.tile.decor.TileEntityStairs;
import bluedart.tile.decor.TileForceTorch;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;

import org.junit.Test;

public class BlocksTest
{
	/**
	 * World and player are the host's single ones, so state a test leaves behind, such as a held
	 * item, stays for later tests; that is why the tests clear the held slot at their end.
	 */
	private final WorldServer world = TestHost.server().world;
	private final EntityPlayerMP player = TestHost.server().player;

	/** Right-clicks the top of a stone floor at (x, 60, z) with the stack; the block lands at y 61. */
	private void place(ItemStack stack, int x, int z)
	{
		world.func_94575_c(x, 60, z, Block.field_71981_t.field_71990_ca);
		// Side 1 with hit point (0.5, 1.0, 0.5) is the middle of the top face; a refused use fails
		// the test here.
		assertTrue(stack.func_77943_a(player, world, x, 60, z, 1, 0.5F, 1.0F, 0.5F));
	}

	/** Breaks the block as a player's dig does and returns what dropped. */
	private List<ItemStack> dig(int x, int y, int z)
	{
		Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];
		// The metadata is read before the block is removed, because after removal it can no longer
		// be read from the world, and the drop needs it.
		int meta = world.func_72805_g(x, y, z);
		world.func_94571_i(x, y, z);
		block.func_71893_a(world, player, x, y, z, meta);
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// The box covers one block on every side of the dug spot, so drops from the other tests'
		// spots, several blocks away, are not counted.
		for (Object o : world.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(x - 1, y - 1, z - 1, x + 2, y + 2, z + 2)))
			drops.add(((EntityItem) o).func_92059_d());
		return drops;
	}

	private <T extends EntityLivingBase> T spawn(T entity, double x, double z)
	{
		entity.func_70107_b(x, 61, z);
		world.func_72838_d(entity);
		return entity;
	}

	@Test
	public void forceBrickKeepsItsColourAndNoMobSpawnsOnIt()
	{
		place(new ItemStack(DartBlock.forceBrick, 1, 5), 0, 10);
		assertEquals(5, world.func_72805_g(0, 61, 10));
		assertFalse(DartBlock.forceBrick.canCreatureSpawn(EnumCreatureType.monster, world, 0, 61, 10));
		List<ItemStack> drops = dig(0, 61, 10);
		assertEquals(1, drops.size());
		assertTrue(drops.get(0).func_77969_a(new ItemStack(DartBlock.forceBrick, 1, 5)));
	}

	@Test
	public void forceTorchKeepsColourOrUpgradeInItsTileAndDrop()
	{
		place(new ItemStack(DartBlock.forceTorch, 1, 17), 10, 10);
		NBTTagCompound tag = new NBTTagCompound();
		// The tile is written to NBT and rebuilt from that tag, so the asserts check the saved
		// form of colour and upgrades rather than the live object.
		world.func_72796_p(10, 61, 10).func_70310_b(tag);
		TileForceTorch torch = (TileForceTorch) TileEntity.func_70317_c(tag);
		assertEquals(6, torch.color);
		assertTrue(torch.upgrades.func_74764_b("Healing"));
		List<ItemStack> drops = dig(10, 61, 10);
		assertEquals(1, drops.size());
		assertEquals(17, drops.get(0).func_77960_j());

		// A plain colour damage, here 3, must also come back unchanged in the drop.
		place(new ItemStack(DartBlock.forceTorch, 1, 3), 14, 10);
		assertEquals(3, dig(14, 61, 10).get(0).func_77960_j());
	}

	private TileForceTorch torch(int x, int y, int z, String upgrade)
	{
		world.func_72832_d(x, y, z, DartBlock.forceTorch.field_71990_ca, 5, 3);
		// The stack's damage is the first value BlockForceTorch.upgrades lists for the upgrade, so
		// the placed tile gets that upgrade.
		DartBlock.forceTorch.func_71860_a(world, x, y, z, player, new ItemStack(DartBlock.forceTorch, 1, BlockForceTorch.upgrades.get(upgrade)[0]));
		return (TileForceTorch) world.func_72796_p(x, y, z);
	}

	@Test
	public void upgradedTorchesActOnWhatIsNear()
	{
		// The Repair torch's check passes only if the joined player is within RANGE of (1, 64, 1);
		// the other three stand 10 blocks apart so their boxes do not overlap.
		TileForceTorch[] torches = { torch(20, 61, 20, "Heat"), torch(30, 61, 20, "Healing"), torch(40, 61, 20, "Bane"), torch(1, 64, 1, "Repair") };
		world.func_94575_c(22, 61, 20, Block.field_72036_aT.field_71990_ca);
		world.func_94575_c(20, 62, 22, Block.field_72037_aS.field_71990_ca);
		// The cow and the first zombie lie in the Healing torch's box, x 26 to 35; the second
		// zombie lies only in the Bane torch's box, x 36 to 45, so just it gets baned.
		EntityCow cow = spawn(new EntityCow(world), 31.5, 20.5);
		cow.func_70606_j(5.0F);
		EntityZombie zombie = spawn(new EntityZombie(world), 29.5, 20.5);
		EntityZombie baned = spawn(new EntityZombie(world), 41.5, 20.5);
		ItemStack pick = new ItemStack(Item.field_77674_B, 1, 10);
		player.func_70062_b(0, pick);

		// A new tile's timer starts at 0 and acts only when it reaches PULSE, so 40 calls make
		// each torch act exactly once.
		for (int i = 0; i < TileForceTorch.PULSE; i++)
			for (TileForceTorch torch : torches)
				torch.func_70316_g();

		assertEquals(Block.field_71942_A.field_71990_ca, world.func_72798_a(22, 61, 20));
		assertEquals(0, world.func_72798_a(20, 62, 22));
		// One pulse heals 1.0, so health 5 becomes exactly 6.
		assertEquals(6.0F, cow.func_110143_aJ(), 0.001F);
		assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP());
		assertTrue(UpgradeHelper.getDartData(baned).func_74767_n("baned"));
		assertFalse(UpgradeHelper.getDartData(zombie).func_74767_n("baned"));
		// One pulse takes one point of damage off the held pickaxe: 10 becomes 9.
		assertEquals(9, pick.func_77960_j());
		player.func_70062_b(0, null);
	}

	@Test
	public void saplingGrowsInTwoStagesIntoAForceTree()
	{
		// nextInt always returning 0 makes both growth steps repeatable: the first only sets the
		// sapling's metadata to 8, and the second grows the tree.
		Random zero = new Random()
		{
			public int nextInt(int n)
			{
				return 0;
			}
		};
		world.func_94575_c(50, 60, 50, Block.field_71980_u.field_71990_ca);
		assertTrue(new ItemStack(DartBlock.forceSapling).func_77943_a(player, world, 50, 60, 50, 1, 0.5F, 1.0F, 0.5F));
		DartBlock.forceSapling.func_71847_b(world, 50, 61, 50, zero);
		assertEquals(8, world.func_72805_g(50, 61, 50));
		assertEquals(DartBlock.forceSapling.field_71990_ca, world.func_72798_a(50, 61, 50));

		DartBlock.forceSapling.func_71847_b(world, 50, 61, 50, zero);
		// Logs fill y 61 to 64, with leaves on top at 65 and out to the side at (52, 62, 51).
		for (int y = 61; y < 65; y++)
			assertEquals(DartBlock.forceLog.field_71990_ca, world.func_72798_a(50, y, 50));
		assertEquals(DartBlock.forceLeaves.field_71990_ca, world.func_72798_a(50, 65, 50));
		assertEquals(DartBlock.forceLeaves.field_71990_ca, world.func_72798_a(52, 62, 51));
	}

	@Test
	public void boneMealGrowsTheSaplingAndATreeThatCannotFitLeavesIt()
	{
		// A seeded world random keeps the bone meal results the same on each run.
		world.field_73012_v = new Random(1);
		world.func_94575_c(60, 60, 50, Block.field_71979_v.field_71990_ca);
		world.func_94575_c(60, 61, 50, DartBlock.forceSapling.field_71990_ca);
		// Stone two blocks above the sapling leaves no room, so the first post leaves the sapling
		// in place.
		world.func_94575_c(60, 63, 50, Block.field_71981_t.field_71990_ca);
		ItemStack meal = new ItemStack(Item.field_77756_aW, 3, 15);
		player.func_70062_b(0, meal);
		BonemealEvent event = new BonemealEvent(player, world, DartBlock.forceSapling.field_71990_ca, 60, 61, 50);
		MinecraftForge.EVENT_BUS.post(event);
		assertEquals(DartBlock.forceSapling.field_71990_ca, world.func_72798_a(60, 61, 50));
		world.func_94571_i(60, 63, 50);
		MinecraftForge.EVENT_BUS.post(event);
		assertEquals(DartBlock.forceLog.field_71990_ca, world.func_72798_a(60, 61, 50));
		// The stack goes from 3 to 1, so two bone meal are used over the two posts.
		assertEquals(1, meal.field_77994_a);
		player.func_70062_b(0, null);
	}

	@Test
	public void liquidForceSlowsHealsAndHurtsWhatIsInIt()
	{
		// One liquid force block every 2 blocks, one for each entity spawned below.
		for (int x = 70; x < 80; x += 2)
			world.func_94575_c(x, 61, 70, DartBlock.liquidBlock.field_71990_ca);
		Random high = new Random()
		{
			public float nextFloat()
			{
				return 0.999F;
			}
		};
		EntityCow calf = spawn(new EntityCow(world), 70.5, 70.5);
		calf.func_70873_a(-100);
		calf.func_70606_j(5.0F);
		calf.field_70159_w = 0.1D;
		EntityZombie zombie = spawn(new EntityZombie(world), 72.5, 70.5);
		EntitySheep sheep = spawn(new EntitySheep(world), 74.5, 70.5);
		sheep.func_70893_e(true);
		// The sheep and the cold cow get a random whose nextFloat is fixed, so their outcome does
		// not depend on chance.
		sheep.field_70146_Z = high;
		EntityColdCow cold = spawn(new EntityColdCow(world), 76.5, 70.5);
		cold.field_70146_Z = high;
		EntityBlaze blaze = spawn(new EntityBlaze(world), 78.5, 70.5);

		for (EntityLivingBase living : new EntityLivingBase[] { calf, zombie, sheep, cold, blaze })
			living.func_70071_h_();

		// After a single tick the calf must have slowed, healed above 5 and aged by at least 20
		// from -100.
		assertTrue(calf.field_70159_w < 0.1D * 0.85D);
		assertTrue(calf.func_110143_aJ() > 5.0F);
		assertTrue(calf.func_70874_b() >= -80);
		assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP());
		assertTrue(zombie.func_82165_m(Potion.field_76437_t.field_76415_H));
		assertTrue(blaze.func_110143_aJ() < blaze.func_110138_aP());
		// The sheep was sheared just before, so this checks that its wool came back.
		assertFalse(sheep.func_70892_o());
		// The cold cow needs a second tick; after it, it is dead and exactly one cow stands in its
		// spot's box.
		cold.func_70071_h_();
		assertTrue(cold.field_70128_L);
		assertEquals(1, world.func_72872_a(EntityCow.class, AxisAlignedBB.func_72330_a(76, 61, 70, 77, 63, 71)).size());
	}

	@Test
	public void forceStairsAndSlabKeepTheirLook()
	{
		place(new ItemStack(DartBlock.forceStairs, 1, 7), 90, 90);
		assertEquals(7, ((TileEntityStairs) world.func_72796_p(90, 61, 90)).getColor());
		List<ItemStack> drops = dig(90, 61, 90);
		assertEquals(1, drops.size());
		assertTrue(drops.get(0).func_77969_a(new ItemStack(DartBlock.forceStairs, 1, 7)));

		// The slab's WOOD damage must come back unchanged in its drop.
		place(new ItemStack(DartBlock.forceSlab, 1, BlockForceStairs.WOOD), 94, 90);
		assertEquals(BlockForceStairs.WOOD, dig(94, 61, 90).get(0).func_77960_j());
	}
}
