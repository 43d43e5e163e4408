/*
 * Runs the mod's event handlers through real damage calls, world ticks and posts on
 * MinecraftForge.EVENT_BUS, and checks what they do to entities, drops, dart data, sent packets,
 * sounds and stats. setUp boots a fresh host, keeps only entities also in field_73010_i, seeds
 * ProxyCommon.rand with 3 so random drops repeat, and resets the player's slot 0, health,
 * field_70172_ad and armour. Helpers build upgrade-tagged items, fit Force armour through wear,
 * spawn and mass-kill mobs, count live drops by item and damage, and find the last packet with a
 * given first byte. Some tests change static Config fields or the grinding recipe list in place.
 */
package bluedart.handlers.entity;

import static org.junit.Assert.*;

import bluedart.DartCraft;
import bluedart.TestHost;
import bluedart.api.inventory.ItemInventory;
import bluedart.api.recipe.GrindStack;
import bluedart.block.DartBlock;
import bluedart.client.ticker.MagicMeter;
import bluedart.core.Config;
import bluedart.core.achievement.DartPluginAchievements;
import bluedart.core.damage.*;
import bluedart.core.plugin.DartPluginFreezables;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.*;
import bluedart.handlers.ticker.ForceConsumerHandler;
import bluedart.item.DartItem;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.*;
import cpw.mods.fml.common.registry.*;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.*;
import net.minecraft.entity.passive.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.network.packet.*;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Before;
import org.junit.Test;

// Booted as a client, so both the server world and the local player's client branch run.
public class EventHandlersTest
{
	ExampleHost host;
	WorldServer world;
	EntityPlayerMP player;
	DamageSource hit;

	@Before
	public void setUp()
	{
		host = TestHost.boot(Side.CLIENT);
		world = host.world;
		player = host.player;
		hit = DamageSource.func_76365_a(player);
		world.field_72996_f.retainAll(world.field_73010_i);
		// A fixed seed keeps rolled drops and wool counts the same on every run.
		ProxyCommon.rand = new Random(3);
		player.func_70062_b(0, null);
		player.func_70606_j(20);
		player.field_70172_ad = 0;
		// wear with 0 pieces clears all four armour slots.
		wear(null, 0, 0);
	}

	static boolean post(Event event)
	{
		return MinecraftForge.EVENT_BUS.post(event);
	}

	static NBTTagCompound dart(Entity e)
	{
		return UpgradeHelper.getDartData(e);
	}

	/**
	 * kv alternates a String upgrade name and an Integer level; the upgrades compound is created
	 * even when kv is empty.
	 */
	static ItemStack upgraded(Item item, Object... kv)
	{
		ItemStack stack = new ItemStack(item);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74766_a("upgrades", new NBTTagCompound());
		for (int i = 0; i < kv.length; i += 2)
			stack.func_77978_p().func_74775_l("upgrades").func_74768_a((String) kv[i], (Integer) kv[i + 1]);
		return stack;
	}

	// Force armour pieces, each with a core of the upgrade in its socket.
	void wear(String upgrade, int level, int pieces)
	{
		Item[] armour = { DartItem.forceBoots, DartItem.forcePants, DartItem.forceTunic, DartItem.forceCap };
		for (int i = 0; i < 4; i++)
		{
			ItemStack stack = i < pieces ? new ItemStack(armour[i]) : null;
			if (stack != null)
			{
				stack.func_77982_d(new NBTTagCompound());
				stack.func_77978_p().func_74768_a("size", 1);
				ItemInventory sockets = new ItemInventory(1, stack);
				sockets.func_70299_a(0, upgraded(DartItem.upgradeCore, upgrade, level));
				sockets.save();
			}
			player.field_71071_by.field_70460_b[i] = stack;
		}
	}

	<T extends Entity> T spawn(T entity, double x, double z)
	{
		entity.func_70107_b(x, 65, z);
		world.func_72838_d(entity);
		return entity;
	}

	void killAll(int n, Class<? extends Entity> type, DamageSource source) throws Exception
	{
		// Each type needs a public constructor taking a World; mob i stands at x i, z 2 and takes
		// 1000 damage from source.
		for (int i = 0; i < n; i++)
			spawn(type.getConstructor(World.class).newInstance(world), i, 2).func_70097_a(source, 1000);
	}

	<T> T find(Class<T> type)
	{
		for (Object o : world.field_72996_f)
			if (type.isInstance(o) && !((Entity) o).field_70128_L)
				return (T) o;
		return null;
	}

	int count(Item item, int damage)
	{
		int n = 0;
		for (Object o : world.field_72996_f)
			if (o instanceof EntityItem && !((Entity) o).field_70128_L)
			{
				ItemStack s = ((EntityItem) o).func_92059_d();
				// A negative damage matches any damage value; stack sizes of matching live drops
				// are summed.
				n += s.func_77973_b() == item && (damage < 0 || s.func_77960_j() == damage) ? s.field_77994_a : 0;
			}
		return n;
	}

	Packet250CustomPayload sent(int id)
	{
		Packet250CustomPayload found = null;
		for (Packet p : player.field_71135_a.sent)
			found = ((Packet250CustomPayload) p).field_73629_c[0] == id ? (Packet250CustomPayload) p : found;
		return found;
	}

	@Test
	public void punishKnocksOutStacksButNotForceArmourAndStripsMobs()
	{
		player.field_71071_by.func_70299_a(3, new ItemStack(Block.field_71979_v, 5));
		player.field_71071_by.func_70299_a(4, new ItemStack(DartItem.forceCap));
		// PunishDamage of 8 leaves the Force cap in slot 4 but knocks the 5 dirt out onto the
		// ground.
		player.func_70097_a(new PunishDamage(), 8);
		assertNotNull(player.field_71071_by.func_70301_a(4));
		assertEquals(5, count(Item.field_77698_e[Block.field_71979_v.field_71990_ca], -1));
		player.field_71071_by.func_70299_a(4, null);

		EntityZombie zombie = spawn(new EntityZombie(world), 3, 3);
		zombie.func_70062_b(0, new ItemStack(Item.field_77702_n));
		zombie.func_98053_h(true);
		// The zombie is baned, loses func_98052_bS and drops its held item, while the skeleton
		// below keeps its own.
		zombie.func_70097_a(new PunishDamage(), 1);
		assertTrue(dart(zombie).func_74767_n("baned"));
		assertFalse(zombie.func_98052_bS());
		assertEquals(1, count(Item.field_77702_n, -1));
		EntitySkeleton skeleton = spawn(new EntitySkeleton(world), 5, 3);
		skeleton.func_70062_b(0, new ItemStack(Item.field_77704_l));
		skeleton.func_70097_a(new PunishDamage(), 1);
		assertTrue(dart(skeleton).func_74767_n("baned") && skeleton.func_71124_b(0) != null);
	}

	@Test
	public void enderDamageTeleportsMobsAndPlayersOnlyWithPvpAndHolyDamageHeals()
	{
		// This setUp lays no floor, so an 80 by 80 area at y 64 is built for the teleport tests.
		for (int x = -40; x < 40; x++)
			for (int z = -40; z < 40; z++)
				world.func_94575_c(x, 64, z, Block.field_71981_t.field_71990_ca);
		EntityCow cow = spawn(new EntityCow(world), 2, 2);
		cow.func_70097_a(EnderDamage.instance, 1);
		assertTrue(cow.func_70092_e(2, 65, 2) > 0.1);
		player.func_70107_b(0.5, 65, 0.5);
		// With func_71188_g(false) the player's x stays exactly 0.5; after switching to true a
		// second hit moves it.
		host.server.func_71188_g(false);
		player.func_70097_a(EnderDamage.instance, 1);
		assertEquals(0.5, player.field_70165_t, 0);
		host.server.func_71188_g(true);
		// Cleared so the second hit is not skipped after the first.
		player.field_70172_ad = 0;
		player.func_70097_a(EnderDamage.instance, 1);
		assertTrue(player.func_70092_e(0.5, 65, 0.5) > 0.1);
		player.func_70107_b(0.5, 65, 0.5);

		cow.func_70606_j(4);
		cow.field_70172_ad = 0;
		// Holy damage of 3 raises the cow from 4 to 7 but lowers the zombie from 20 to 17.
		cow.func_70097_a(HolyDamage.instance, 3);
		assertEquals(7, cow.func_110143_aJ(), 0.01);
		EntityZombie zombie = spawn(new EntityZombie(world), 3, 3);
		zombie.func_70097_a(HolyDamage.instance, 3);
		assertEquals(17, zombie.func_110143_aJ(), 0.01);
	}

	@Test
	public void frozenEntitiesAreHeldAndColdAnimalsRevert()
	{
		EntityCow cow = spawn(new EntityCow(world), 2, 2);
		DartUtils.iceArrowed(cow, 1, false);
		// For 20 ticks the frozen tag stays and a push of field_70159_w = 1 leaves x at exactly 2.
		for (int i = 0; i < 20; i++)
		{
			assertTrue(dart(cow).func_74764_b("frozen"));
			cow.field_70159_w = 1;
			world.tick();
			assertEquals(2, cow.field_70165_t, 0);
		}
		assertFalse(dart(cow).func_74764_b("frozen"));
		assertTrue(world.sounds.contains("dartcraft:shatter"));
		// Once thawed, the shatter sound has played and the same push carries the cow past 2.5.
		cow.field_70159_w = 1;
		world.tick();
		assertTrue(cow.field_70165_t > 2.5);

		EntityColdCow cold = spawn(new EntityColdCow(world), 4, 2);
		cold.func_70606_j(5);
		dart(cold).func_74757_a("baned", true);
		world.tick();
		// The tick before shouldRevert is set lets the cold cow settle with health 5 and baned.
		cold.shouldRevert = true;
		world.tick();
		assertTrue(cold.field_70128_L);
		// The first cow is removed so find returns the reverted one, which keeps x 4, health 5 and
		// the baned flag.
		cow.func_70106_y();
		cow = find(EntityCow.class);
		assertEquals(4, cow.field_70165_t, 0);
		assertEquals(5, cow.func_110143_aJ(), 0);
		assertTrue(dart(cow).func_74767_n("baned"));
	}

	@Test
	public void forcePackSavesAMobOnceAndSoulSwordDropsChunks()
	{
		EntityZombie zombie = spawn(new EntityZombie(world), 2, 2);
		zombie.func_70062_b(0, new ItemStack(DartItem.forcePack));
		zombie.func_70097_a(DamageSource.field_76377_j, 100);
		// The held pack leaves the zombie at 1 after 100 damage, drops once and plays the nope
		// sound.
		assertEquals(1, zombie.func_110143_aJ(), 0);
		assertEquals(1, count(DartItem.forcePack, -1));
		assertTrue(world.sounds.contains("dartcraft:nope"));
		zombie.field_70172_ad = 0;
		// A sword with Soul 1 and Luck 9 kills on the next hit and drops an EntityInvincibleItem
		// whose damage is 384 + 6.
		player.func_70062_b(0, upgraded(DartItem.forceSword, "Soul", 1, "Luck", 9));
		zombie.func_70097_a(hit, 100);
		assertEquals(0, zombie.func_110143_aJ(), 0);
		assertEquals(384 + 6, find(EntityInvincibleItem.class).func_92059_d().func_77960_j());
	}

	@Test
	public void heartsMagicAndTreasureDropAsConfigSays() throws Exception
	{
		Config.treasureDisabled = true;
		killAll(60, EntityZombie.class, DamageSource.field_76377_j);
		// With treasure disabled, 60 kills from field_76377_j drop no 488 or 480, while 60 player
		// kills drop both.
		assertEquals(0, count(DartItem.resource, 488) + count(DartItem.resource, 480));
		killAll(60, EntityZombie.class, hit);
		assertTrue(count(DartItem.resource, 488) > 0 && count(DartItem.resource, 480) > 0);
		// The world is emptied so the drop flags are checked against fresh counts, and both flags
		// are set true again.
		world.field_72996_f.retainAll(world.field_73010_i);
		Config.dropHearts = Config.dropMagic = false;
		killAll(60, EntityZombie.class, hit);
		Config.dropHearts = Config.dropMagic = true;
		assertEquals(0, count(DartItem.resource, 488) + count(DartItem.resource, 480) + count(DartItem.resource, 481));

		Config.treasureDisabled = false;
		Config.treasureLevel = 1;
		// Level 1 gives one wither 2 or 3 of resource 261; a second wither at level 3 adds none.
		killAll(1, EntityWither.class, DamageSource.field_76377_j);
		int tier3 = count(DartItem.resource, 261);
		assertTrue(tier3 == 2 || tier3 == 3);
		Config.treasureLevel = 3;
		killAll(1, EntityWither.class, DamageSource.field_76377_j);
		assertEquals(tier3, count(DartItem.resource, 261));
		// At level 0 the wither drops a loot bag; the loop keeps the last one found, which must be
		// tier 3 with Item.field_82792_bS in slot 0.
		Config.treasureLevel = 0;
		killAll(1, EntityWither.class, DamageSource.field_76377_j);
		Config.treasureLevel = 2;
		ItemStack bag = null;
		for (Object o : world.field_72996_f)
			bag = o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == DartItem.lootBag ? ((EntityItem) o).func_92059_d() : bag;
		assertEquals(3, bag.func_77978_p().func_74762_e("tier"));
		assertSame(Item.field_82792_bS, new ItemInventory(8, bag).func_70301_a(0).func_77973_b());
	}

	@Test
	public void batsDropClawsSheepLambchopsAndGrindingGrindsDrops() throws Exception
	{
		killAll(10, EntityBat.class, DamageSource.field_76377_j);
		assertTrue(count(DartItem.claw, -1) >= 10);
		killAll(10, EntitySheep.class, DamageSource.field_76377_j);
		assertTrue(count(DartItem.rawLambchop, -1) > 0);
		// Grinding on the sword means chickens drop resource 130 and no Item.field_77676_L.
		player.func_70062_b(0, upgraded(DartItem.forceSword, "Grinding", 1));
		killAll(20, EntityChicken.class, hit);
		assertEquals(0, count(Item.field_77676_L, -1));
		assertTrue(count(DartItem.resource, 130) > 0);

		// Luck 10 lifts a bonus of chance 0 to certain, for ground and for kept bones alike.
		for (final Item kind : new Item[] { Item.field_77676_L, Item.field_77755_aX })
			DartPluginGrinding.recipes.add(0, new GrindStack(new ItemStack(kind), new ItemStack(kind)) {
				public ItemStack getBonus() { return new ItemStack(kind == Item.field_77755_aX ? Item.field_77702_n : Item.field_77703_o); }
			});
		player.func_70062_b(0, upgraded(DartItem.forceSword, "Grinding", 1, "Luck", 10));
		killAll(20, EntityChicken.class, hit);
		killAll(20, EntitySkeleton.class, hit);
		// The two recipes added at index 0 are removed again, so the shared list is as it was.
		DartPluginGrinding.recipes.subList(0, 2).clear();
		assertTrue(count(Item.field_77703_o, -1) > 0 && count(Item.field_77702_n, -1) > 0);
	}

	@Test
	public void shearsShearSheepByUpgradesAndTurnAnimalsCold()
	{
		EntitySheep sheep = spawn(new EntitySheep(world), 2, 2);
		// Wool is counted with damage 5, the value set here on the sheep.
		sheep.func_70891_b(5);
		player.func_70062_b(0, upgraded(DartItem.forceShears, "Luck", 3));
		post(new EntityInteractEvent(player, sheep));
		assertTrue(sheep.func_70892_o());
		// Luck 3 gives between 1 and 6 wool, and one shear costs the shears one point of damage.
		int wool = count(Item.field_77698_e[35], 5);
		assertTrue(wool >= 1 && wool <= 6);
		assertEquals(1, player.func_71045_bC().func_77960_j());

		EntityCow cow = spawn(new EntityCow(world), 4, 2);
		dart(cow).func_74757_a("baned", true);
		post(new EntityInteractEvent(player, cow));
		// Shearing a baned cow kills it, drops at least one Item.field_77770_aF, and leaves an
		// EntityColdCow that keeps the baned flag, plus the shearAnimals stat.
		assertTrue(cow.field_70128_L && count(Item.field_77770_aF, -1) >= 1);
		assertTrue(dart(find(EntityColdCow.class)).func_74767_n("baned"));
		assertTrue(player.stats.containsKey(DartPluginAchievements.achievements.get("shearAnimals")));

		player.func_70062_b(0, upgraded(DartItem.forceShears, "Heat", 1, "Grinding", 1));
		post(new EntityInteractEvent(player, spawn(new EntityChicken(world), 6, 2)));
		// Heat with Grinding yields exactly one resource 130 and a cold chicken with
		// func_70027_ad.
		assertEquals(1, count(DartItem.resource, 130));
		assertTrue(find(EntityColdChicken.class).func_70027_ad());
	}

	@Test
	public void bucketFuelOreAndCraftingHandlers()
	{
		ItemStack buckets = new ItemStack(Item.field_77698_e[325], 2);
		for (int x = 12; x < 14; x++)
		{
			world.func_94575_c(x, 65, 12, DartBlock.liquidBlock.field_71990_ca);
			// Each post reports true and clears the liquid block at x 12 and then x 13.
			assertTrue(post(new FillBucketEvent(player, buckets, world, new MovingObjectPosition(x, 65, 12, 1, Vec3.func_72443_a(x, 65, 12)))));
			assertEquals(0, world.func_72798_a(x, 65, 12));
		}
		// Two fills put one Force bucket into the inventory and turn the held stack into one too.
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(DartItem.forceBucket)));
		assertSame(DartItem.forceBucket, buckets.func_77973_b());

		assertEquals(2000, GameRegistry.getFuelValue(new ItemStack(DartItem.goldenPower)));
		assertEquals(800, GameRegistry.getFuelValue(new ItemStack(Item.field_77722_bw)));
		ItemStack certus = new ItemStack(DartItem.resource, 1, 7);
		// Registering the certus stack under that ore name makes quartz freeze into it.
		OreDictionary.registerOre("crystalCertusQuartz", certus);
		ItemStack quartz = new ItemStack(Item.field_94583_ca);
		assertTrue(DartPluginFreezables.getFreezable(quartz).getOutput(quartz).func_77969_a(certus));

		ItemInventory grid = new ItemInventory(9);
		// A zero-size gem in slot 0 is cleared after crafting, the one-size gem in slot 1 is kept,
		// and the makeIngots stat is set.
		grid.func_70299_a(0, new ItemStack(DartItem.gemForce, 0));
		grid.func_70299_a(1, new ItemStack(DartItem.gemForce, 1));
		GameRegistry.onItemCrafted(player, new ItemStack(DartItem.ingotForce), grid);
		assertTrue(player.stats.containsKey(DartPluginAchievements.achievements.get("makeIngots")));
		assertTrue(grid.func_70301_a(0) == null && grid.func_70301_a(1) != null);
		spawn(new EntityItem(world, 0, 65, 0, new ItemStack(DartItem.gemForce)), 0, 0).func_70100_b_(player);
		assertTrue(player.stats.containsKey(DartPluginAchievements.achievements.get("getGems")));
	}

	@Test
	public void forceToolsAreSetUpRepairedAndEnchantedEveryHundredPlayerTicks()
	{
		ITickHandler handler = null;
		// Keeps the last ForceConsumerHandler among the server tick handlers.
		for (ITickHandler h : TickRegistry.tickHandlers.get(Side.SERVER))
			handler = h instanceof ForceConsumerHandler ? h : handler;
		ItemStack shears = new ItemStack(DartItem.forceShears);
		ItemStack sword = upgraded(DartItem.forceSword, "Luck", 2);
		sword.func_77964_b(5);
		sword.func_77978_p().func_74768_a("storedForce", 100);
		sword.func_77978_p().func_74782_a("consumerContents", new NBTTagList());
		sword.func_77978_p().func_74782_a("ench", new NBTTagList());
		player.field_71071_by.func_70299_a(5, shears);
		player.field_71071_by.func_70299_a(6, sword);
		// 99 player ticks leave the shears untagged; the 100th sets them up.
		for (int i = 0; i < 99; i++)
			handler.tickEnd(EnumSet.of(TickType.PLAYER), player);
		assertFalse(shears.func_77942_o());
		handler.tickEnd(EnumSet.of(TickType.PLAYER), player);
		// The slots are emptied once the 100th tick has run, and the stacks are checked through
		// the kept references.
		player.field_71071_by.func_70299_a(5, null);
		player.field_71071_by.func_70299_a(6, null);
		assertTrue(shears.func_77978_p().func_74764_b("consumerContents"));
		assertEquals(4, sword.func_77960_j());
		// The sword's damage drops from 5 to 4 while stored force falls by 10 *
		// Config.toolForceUse, cut to an int, and Luck 2 adds one ench entry.
		assertEquals(100 - (int) (10 * Config.toolForceUse), sword.func_77978_p().func_74762_e("storedForce"));
		assertEquals(1, sword.func_77978_p().func_74761_m("ench").func_74745_c());
	}

	@Test
	public void bleedingHurtsEveryTenTicksAndMoreWhileBurning()
	{
		EntityCow cow = spawn(new EntityCow(world), 3, 3);
		dart(cow).func_74768_a("bleed", 2);
		// With bleed 2 the first tick takes the cow from 10 to 9, the next nine leave it there,
		// and once burning the tenth takes 2, down to 7.
		world.tick();
		assertEquals(9, cow.func_110143_aJ(), 0);
		for (int i = 0; i < 9; i++)
			world.tick();
		assertEquals(9, cow.func_110143_aJ(), 0);
		cow.func_70015_d(10);
		world.tick();
		assertEquals(7, cow.func_110143_aJ(), 0);
	}

	@Test
	public void banedMobsLoseTheirTricks() throws Exception
	{
		EntityWitch witch = spawn(new EntityWitch(world), 3, 3);
		witch.func_70062_b(0, new ItemStack(Item.field_77702_n));
		witch.func_70690_d(new PotionEffect(1, 100, 0));
		EntitySpider spider = spawn(new EntitySpider(world), 3, 3);
		spider.func_70624_b(player);
		EntityZombie zombie = spawn(new EntityZombie(world), 3, 3);
		EntityEnderman enderman = spawn(new EntityEnderman(world), 3, 3);
		EntityCreeper creeper = spawn(new EntityCreeper(world), 3, 3);
		// The fuse field is private, so it is set and read by reflection.
		Field fuse = EntityCreeper.class.getDeclaredField("field_70833_d");
		fuse.setAccessible(true);
		fuse.setInt(creeper, 25);
		for (Entity e : new Entity[] { witch, spider, zombie, enderman, creeper })
			dart(e).func_74757_a("baned", true);
		world.tick();
		// After one baned tick the witch has no held item and no effects but func_70027_ad holds;
		// the spider drops its target and field_70724_aR is at least 99.
		assertTrue(witch.func_70694_bm() == null && witch.func_70651_bq().isEmpty() && witch.func_70027_ad());
		assertTrue(spider.func_70638_az() == null && spider.field_70724_aR >= 99);
		assertTrue(zombie.func_70631_g_());
		assertEquals(0, fuse.getInt(creeper));
		// A baned enderman's teleport event is cancelled; a fresh one's is not.
		assertTrue(post(new EnderTeleportEvent(enderman, 0, 65, 0, 0)));
		assertFalse(post(new EnderTeleportEvent(spawn(new EntityEnderman(world), 3, 3), 0, 65, 0, 0)));
	}

	@Test
	public void armourHeatWingAndSturdyChangeDamage()
	{
		// Heat on three pieces puts the fire out and blocks 4 damage from field_76372_a; on one
		// piece, 10 damage leaves 13.5, so 6.5 gets through.
		wear("Heat", 1, 3);
		player.func_70015_d(10);
		post(new LivingEvent.LivingUpdateEvent(player));
		assertFalse(player.func_70027_ad());
		player.func_70097_a(DamageSource.field_76372_a, 4);
		assertEquals(20, player.func_110143_aJ(), 0);
		wear("Heat", 1, 1);
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.field_76372_a, 10);
		assertEquals(13.5, player.func_110143_aJ(), 0.01);

		wear("Wing", 1, 1);
		player.func_70606_j(20);
		player.field_70172_ad = 0;
		// Wing on one piece turns a 9-point hit after a 12-block fall into none, zeroes
		// field_70143_R and sends packet 45.
		player.field_70143_R = 12;
		player.func_70097_a(DamageSource.field_76379_h, 9);
		assertEquals(20, player.func_110143_aJ(), 0);
		assertEquals(0, player.field_70143_R, 0);
		assertNotNull(sent(45));

		wear("Sturdy", 2, 2);
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.field_76377_j, 10);
		// Sturdy 2 on two pieces cuts 2 * 0.085 + 4 * 0.0625 = 0.42 of the damage, so 10 becomes
		// 5.8 and health ends at 14.2.
		assertEquals(20 - 10 * (1 - (2 * 0.085F + 4 * 0.0625F)), player.func_110143_aJ(), 0.01);
		player.func_70606_j(5);
		player.field_70172_ad = 0;
		// From 5 health a 50-point hit leaves the player at 1.
		player.func_70097_a(DamageSource.field_76377_j, 50);
		assertEquals(1, player.func_110143_aJ(), 0);
	}

	@Test
	public void speedDigsFasterAndForceArmourHarvestsBareHanded()
	{
		player.field_70122_E = true;
		wear("Speed", 1, 1);
		PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, Block.field_71981_t, 0, 1.0F);
		post(speed);
		// Speed on one piece triples break speed from 1.0 to 3.0.
		assertEquals(3.0F, speed.newSpeed, 0.001);
		wear("Force", 1, 2);
		// Force on two pieces does not let the bare hand harvest; three pieces do, until an item
		// is held.
		assertFalse(player.func_71062_b(Block.field_71981_t));
		wear("Force", 1, 3);
		assertTrue(player.func_71062_b(Block.field_71981_t));
		player.func_70062_b(0, new ItemStack(Item.field_77702_n));
		assertFalse(player.func_71062_b(Block.field_71981_t));
	}

	@Test
	public void attacksApplyBaneBleedAndForcePunch()
	{
		player.func_70062_b(0, upgraded(DartItem.forceSword, "Bane", 1, "Bleed", 1));
		EntityZombie zombie = spawn(new EntityZombie(world), 3, 3);
		zombie.func_98053_h(true);
		zombie.func_70097_a(hit, 1);
		// The zombie is baned and marked playerAttacked, gets bleed 2 and loses func_98052_bS.
		assertTrue(dart(zombie).func_74767_n("baned") && dart(zombie).func_74767_n("playerAttacked"));
		assertEquals(2, dart(zombie).func_74762_e("bleed"));
		assertFalse(zombie.func_98052_bS());
		EntityEnderTot tot = spawn(new EntityEnderTot(world), 3, 3);
		tot.func_70097_a(hit, 1);
		assertTrue(tot.baned);
		// The tot keeps the attacker's name under player in its dart data.
		assertEquals("Player", dart(tot).func_74779_i("player"));

		player.func_70062_b(0, null);
		wear("Force", 1, 3);
		EntityZombie punched = spawn(new EntityZombie(world), 3, 3);
		punched.func_70097_a(hit, 1);
		// With Force on three pieces and an empty hand, a 1-point hit takes 9 from the zombie's 20
		// and plays the punch sound.
		assertEquals(20 - 9, punched.func_110143_aJ(), 0);
		assertTrue(world.sounds.contains("dartcraft:punch"));
	}

	@Test
	public void healingAndFalseSwordsChangeDamage()
	{
		player.func_70062_b(0, upgraded(DartItem.forceSword, "Healing", 1));
		EntityCow cow = spawn(new EntityCow(world), 3, 3);
		cow.func_70606_j(5);
		// The Healing sword turns a 4-point hit into a rise from 5 to 7 on the cow while the
		// zombie still loses 8.
		cow.func_70097_a(hit, 4);
		assertEquals(7, cow.func_110143_aJ(), 0);
		EntityZombie zombie = spawn(new EntityZombie(world), 3, 3);
		zombie.func_70097_a(hit, 4);
		assertEquals(20 - 8, zombie.func_110143_aJ(), 0);
		player.func_70062_b(0, upgraded(DartItem.forceSword, "False", 1));
		cow = spawn(new EntityCow(world), 3, 3);
		// The False sword's 40-point hit leaves the fresh cow at 0.5.
		cow.func_70097_a(hit, 40);
		assertEquals(0.5, cow.func_110143_aJ(), 0);

		player.func_70062_b(0, new ItemStack(DartItem.forceBow));
		EntityDartArrow arrow = new EntityDartArrow(world);
		arrow.setHeal(1);
		cow = spawn(new EntityCow(world), 3, 3);
		cow.func_70606_j(5);
		// An arrow with setHeal(1), counted as the player's, heals the cow from 5 to 7.
		cow.func_70097_a(DamageSource.func_76353_a(arrow, player), 4);
		assertEquals(7, cow.func_110143_aJ(), 0);
	}

	@Test
	public void packCardReplacesABrokenToolBesideAFullHand()
	{
		ItemStack card = new ItemStack(DartItem.memberCard);
		card.func_77982_d(new NBTTagCompound());
		ItemStack mark = new ItemStack(Item.field_77674_B);
		mark.func_77982_d(new NBTTagCompound());
		mark.func_77978_p().func_74774_a("mode", (byte) 2);
		ItemInventory inv = new ItemInventory(16, card);
		inv.func_70299_a(0, mark);
		inv.save();
		ItemStack pack = new ItemStack(DartItem.forcePack);
		pack.func_77982_d(new NBTTagCompound());
		pack.func_77978_p().func_74768_a("size", 8);
		inv = new ItemInventory(8, pack);
		// The pack holds the mode-2 card and a spare of the broken item; the hand holds dirt and
		// hotbar slot 1 is free.
		inv.func_70299_a(0, card);
		inv.func_70299_a(1, new ItemStack(Item.field_77674_B));
		inv.save();
		player.field_71071_by.func_70299_a(1, null);
		player.field_71071_by.func_70299_a(9, pack);
		player.func_70062_b(0, new ItemStack(Block.field_71979_v));
		post(new PlayerDestroyItemEvent(player, new ItemStack(Item.field_77674_B)));
		player.field_71071_by.func_70299_a(9, null);
		// The spare ends up in slot 1 beside the occupied hand; the slots are then emptied for
		// later tests.
		assertSame(Item.field_77674_B, player.field_71071_by.func_70301_a(1).func_77973_b());
		player.field_71071_by.func_70299_a(1, null);
	}

	@Test
	public void guiLookupsSkipUntaggedItemsOnTheHotbar()
	{
		Item[] items = { DartItem.clipboard, DartItem.forcePack, DartItem.forceCap, DartItem.memberCard, DartItem.lootBag, DartItem.forceShears };
		// Each GUI id is paired with the item at the same index.
		int[] ids = { 0, 1, 6, 12, 14, 16 };
		for (int i = 0; i < ids.length; i++)
		{
			ItemStack tagged = new ItemStack(items[i]);
			tagged.func_77982_d(new NBTTagCompound());
			tagged.func_77978_p().func_74768_a("ID", 5);
			tagged.func_77978_p().func_74768_a("size", 8);
			// Slot 1 holds an untagged copy and slot 2 one tagged ID 5, which matches toOpen, so
			// the lookup has to pass over the untagged one.
			player.field_71071_by.func_70299_a(1, new ItemStack(items[i]));
			player.field_71071_by.func_70299_a(2, tagged);
			dart(player).func_74768_a("toOpen", 5);
			// field_71070_bA is set back to field_71069_bz first so assertNotSame sees only a
			// newly opened container.
			player.field_71070_bA = player.field_71069_bz;
			player.openGui(DartCraft.instance, ids[i], world, 0, 64, 0);
			assertNotSame(player.field_71069_bz, player.field_71070_bA);
		}
		player.field_71071_by.func_70299_a(1, null);
		player.field_71071_by.func_70299_a(2, null);
		player.field_71070_bA = player.field_71069_bz;
	}

	@Test
	public void magicRegeneratesAndWingsHoverOnTheClientAndJoiningResetsMagic()
	{
		EntityClientPlayerMP client = (EntityClientPlayerMP) Minecraft.func_71410_x().field_71439_g;
		MagicMeter.maxMagic = 1000;
		MagicUtils.setPlayerMagic(client, 100);
		dart(client).func_82580_o("magicDepleted");
		client.field_70122_E = true;
		// On the ground one update raises magic from 100 to 105; off the ground the next adds
		// nothing.
		post(new LivingEvent.LivingUpdateEvent(client));
		assertEquals(105, MagicUtils.getPlayerMagic(client));
		client.field_70122_E = false;
		post(new LivingEvent.LivingUpdateEvent(client));
		assertEquals(105, MagicUtils.getPlayerMagic(client));

		wear("Wing", 1, 1);
		// The Wing boots are copied into the client's slot 0; with field_78901_c set and downward
		// motion -1, one update lifts motion to at least -0.875 and costs 10 magic, 105 to 95.
		client.field_71071_by.field_70460_b[0] = player.field_71071_by.field_70460_b[0];
		client.field_71158_b.field_78901_c = true;
		client.field_70181_x = -1;
		post(new LivingEvent.LivingUpdateEvent(client));
		client.field_71158_b.field_78901_c = false;
		client.field_71071_by.field_70460_b[0] = null;
		assertTrue(client.field_70181_x >= -0.875);
		assertEquals(95, MagicUtils.getPlayerMagic(client));

		dart(player).func_74768_a("magic", 5);
		// Joining the world removes the magic tag from the dart data.
		post(new EntityJoinWorldEvent(player, world));
		assertFalse(dart(player).func_74764_b("magic"));

		// Skating reads the ice under the player's floored block, here at -1, 64, -1.
		client.field_70170_p.func_94575_c(-1, 64, -1, Block.field_72036_aT.field_71990_ca);
		client.func_70690_d(new PotionEffect(1, 100, 0));
		client.func_70107_b(-0.5, 66, -0.5);
		client.field_70159_w = 0.3;
		post(new LivingEvent.LivingUpdateEvent(client));
		// A push of 0.3 lifts the client from 66 to 66.7.
		assertEquals(66.7, client.field_70163_u, 1e-9);
		client.field_70159_w = 0;
		post(new LivingEvent.LivingUpdateEvent(client));
		// Motion, the effect and the ice are cleared so the shared client player starts the next
		// test clean.
		client.func_82170_o(1);
		client.field_70170_p.func_94575_c(-1, 64, -1, 0);
	}
}
