/*
 * Tests the mod's custom entities and two of its items in a freshly booted client-side host. setUp
 * rebuilds the host, world and player before every test, empties the world of leftover entities
 * and lays a floor. spawn places an entity one block above that floor, and reload round-trips an
 * entity through an NBT tag to check what it saves. Each test then advances the server world with
 * tick() or calls item and entity methods directly, and asserts on positions, targets, flags,
 * drops and sent packets.
 */
package bluedart.entity;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.core.damage.PunishDamage;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;
import bluedart.item.ItemEntityBottle;
import bluedart.item.tool.ItemForceFlask;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.*;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.*;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.DamageSource;
import net.minecraft.world.*;

import org.junit.Before;
import org.junit.Test;

public class EntitiesTest
{
	ExampleHost host;
	WorldServer world;
	EntityPlayerMP player;

	@Before
	public void setUp()
	{
		host = TestHost.boot(Side.CLIENT);
		world = host.world;
		player = host.player;
		// Keeps only entities also listed in field_73010_i, so counts and lookups in a test never
		// see entities left by an earlier one.
		world.field_72996_f.retainAll(world.field_73010_i);
		// Fills x and z from -20 to 19 at y 64, 1600 cells in all, so everything spawn puts at y
		// 65 stands on it.
		for (int x = -20; x < 20; x++)
			for (int z = -20; z < 20; z++)
				world.func_94575_c(x, 64, z, Block.field_71981_t.field_71990_ca);
	}

	<T extends Entity> T spawn(T entity, double x, double z)
	{
		// Height is fixed at 65, one above the floor from setUp; only x and z vary per call.
		entity.func_70107_b(x, 65, z);
		world.func_72838_d(entity);
		return entity;
	}

	<T extends Entity> T reload(T entity)
	{
		NBTTagCompound tag = new NBTTagCompound();
		// The write must report success, or the tag would be empty and the rebuilt entity
		// meaningless.
		assertTrue(entity.func_70039_c(tag));
		Entity loaded = EntityList.func_75615_a(tag, world);
		// The class check makes the unchecked cast below hold for every caller.
		assertSame(entity.getClass(), loaded.getClass());
		return (T) loaded;
	}

	@Test
	public void enderTotHuntsItsAttackerBlinksAwayAndCanBeBaned()
	{
		// Starts at exactly x 3, z 3, so any change to either coordinate later counts as a blink.
		EntityEnderTot tot = spawn(new EntityEnderTot(world), 3, 3);
		// Twenty undisturbed ticks must leave the tot alive with nothing from func_70777_m, so any
		// target seen later comes from being struck.
		for (int i = 0; i < 20; i++)
			world.tick();
		assertTrue(tot.func_70089_S());
		assertNull(tot.func_70777_m());
		boolean moved = false;
		for (int i = 0; i < 40 && !moved; i++)
		{
			// Each pass clears field_70172_ad and resets func_70606_j to 20 before the hit, so
			// each of up to 40 strikes lands and none can kill the tot; the loop stops at the
			// first one that moves it.
			tot.field_70172_ad = 0;
			tot.func_70606_j(20);
			tot.func_70097_a(DamageSource.func_76365_a(player), 1);
			moved = tot.field_70165_t != 3 || tot.field_70161_v != 3;
		}
		assertTrue(moved);
		// The target is checked only after one more tick, which is when the struck tot has taken
		// up its attacker.
		world.tick();
		assertSame(player, tot.func_70777_m());

		tot.field_70172_ad = 0;
		tot.func_70097_a(new PunishDamage(), 1);
		assertTrue(tot.baned);
		assertNull(tot.func_70777_m());
		// After a PunishDamage hit, 40 more player strikes must leave x exactly where it was and
		// no target is taken, so a baned tot neither blinks nor hunts.
		double x = tot.field_70165_t;
		for (int i = 0; i < 40; i++)
		{
			tot.field_70172_ad = 0;
			tot.func_70606_j(20);
			tot.func_70097_a(DamageSource.func_76365_a(player), 1);
		}
		assertEquals(x, tot.field_70165_t, 0);
		world.tick();
		assertNull(tot.func_70777_m());
		assertTrue(reload(tot).baned);
	}

	@Test
	public void chuKeepsItsColourAndSendsItToClients()
	{
		EntityChu chu = spawn(new EntityChu(world), 3, 3);
		chu.color = EntityChu.GOLD;
		assertEquals(EntityChu.GOLD, reload(chu).color);

		// The second world, built with true, plays the client side; the copy shares field_70157_k
		// with the server chu so the reply can find it.
		World clientWorld = new World(new WorldProvider(0), true) {};
		EntityChu seen = new EntityChu(clientWorld);
		seen.field_70157_k = chu.field_70157_k;
		clientWorld.func_72838_d(seen);
		// Clearing the queue makes get(0) the request produced by the single update below.
		PacketDispatcher.toServer.clear();
		seen.func_70071_h_();
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) PacketDispatcher.toServer.get(0), player);
		// The reply is the last packet queued for the player; its first byte must be 65 for this
		// exchange.
		Packet250CustomPayload reply = (Packet250CustomPayload) player.field_71135_a.sent.get(player.field_71135_a.sent.size() - 1);
		assertEquals(65, reply.field_73629_c[0]);
		NetworkRegistry.instance().handlePacket(reply, new EntityClientPlayerMP(clientWorld, "Player"));
		assertEquals(EntityChu.GOLD, seen.color);
	}

	@Test
	public void entityBottleCapturesAMobAndReleasesIt()
	{
		// Cow sits two blocks from the player along z, with both player angles zeroed so the throw
		// lines up with it.
		EntityCow cow = spawn(new EntityCow(world), 0.5, 2.5);
		ItemStack bottles = new ItemStack(DartItem.entityBottle, 2);
		player.func_70107_b(0.5, 65, 0.5);
		player.field_70177_z = player.field_70125_A = 0;
		bottles.func_77973_b().func_77659_a(bottles, world, player);
		// Using one of two bottles leaves one in the stack.
		assertEquals(1, bottles.field_77994_a);
		for (int i = 0; i < 10; i++)
			world.tick();
		assertTrue(cow.field_70128_L);
		ItemStack filled = null;
		// Keeps the last live item entity, which after the cow's death holds the bottle naming it.
		for (Object o : world.field_72996_f)
			if (o instanceof EntityItem && !((Entity) o).field_70128_L)
				filled = ((EntityItem) o).func_92059_d();
		assertEquals("Cow", ItemEntityBottle.getEntityName(filled));

		// A five-block column at x 0, z 4, y 65 to 69 stands on the same line as the throw.
		for (int y = 65; y < 70; y++)
			world.func_94575_c(0, y, 4, Block.field_71981_t.field_71990_ca);
		filled.func_77973_b().func_77659_a(filled.func_77946_l(), world, player);
		EntityBottle thrown = null;
		for (Object o : world.field_72996_f)
			if (o instanceof EntityBottle)
				thrown = (EntityBottle) o;
		// The flying bottle must also survive an NBT round trip.
		assertNotNull(reload(thrown));
		for (int i = 0; i < 10; i++)
			world.tick();
		// Exactly one live cow after ten ticks means the captured one was released, while the
		// original stays dead.
		int cows = 0;
		for (Object o : world.field_72996_f)
			if (o instanceof EntityCow && !((Entity) o).field_70128_L)
				cows++;
		assertEquals(1, cows);
		assertTrue(world.sounds.contains("dartcraft:bottle"));
	}

	@Test
	public void forceFlaskPotionIsDrunkOnlyOutOfCombatAndOncePerPotionTime()
	{
		ItemStack red = new ItemStack(DartItem.forceFlask, 1, ItemForceFlask.RED);
		NBTTagCompound data = UpgradeHelper.getDartData(player);
		// With combatTime present in the dart data, drinking returns the same stack; after the key
		// is removed the flask comes back EMPTY and func_82165_m(10) holds, after which a further
		// drink is again refused.
		data.func_74768_a("combatTime", 5);
		assertSame(red, red.func_77973_b().func_77654_b(red, world, player));
		data.func_82580_o("combatTime");
		assertEquals(ItemForceFlask.EMPTY, red.func_77973_b().func_77654_b(red, world, player).func_77960_j());
		assertTrue(player.func_82165_m(10));
		assertSame(red, red.func_77973_b().func_77654_b(red, world, player));
	}

	@Test
	public void lootAndInvincibleItemsBehaveAsNamed()
	{
		EntityLootItem bag = spawn(new EntityLootItem(world, 3, 65, 3, new ItemStack(DartItem.lootBag)), 3, 3);
		// The last argument is 60; this item survives 40 ticks and is gone after 20 more, 60 in
		// total.
		EntityInvincibleItem item = spawn(new EntityInvincibleItem(world, 5, 65, 5, new ItemStack(DartItem.claw), 60), 5, 5);
		assertFalse(item.func_70097_a(DamageSource.field_76372_a, 100));
		assertTrue(item.func_70045_F());
		item.setCanBurn();
		assertFalse(reload(item).func_70045_F());
		// The player touches the bag on each of 39 ticks, yet it stays alive and never enters the
		// inventory; it disappears on tick 40.
		for (int i = 0; i < 39; i++)
		{
			bag.func_70100_b_(player);
			world.tick();
		}
		assertFalse(bag.field_70128_L);
		world.tick();
		assertTrue(bag.field_70128_L);
		assertFalse(player.field_71071_by.func_70431_c(new ItemStack(DartItem.lootBag)));
		assertFalse(item.field_70128_L);
		for (int i = 0; i < 20; i++)
			world.tick();
		assertTrue(item.field_70128_L);
	}
}
