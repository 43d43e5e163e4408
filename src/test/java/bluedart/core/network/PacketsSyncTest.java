/*
 * Tests that DartCraft packets carry effects, tile and entity state, config and player state
 * between a server player and a client player inside one booted host. Packets travel through two
 * lists: the client's outgoing PacketDispatcher.toServer queue and the server player's connection
 * list `sent`. The helper handle drains either list, records each packet's first payload byte as
 * its id, and hands the packet to NetworkRegistry for the other side's player. A Particles world
 * replaces the client's world, so drawn effects are kept by name and checked to lie near the
 * player. The counter seen marks how much of `sent` the client has already handled, and tests set
 * static Config fields before acting.
 */
package bluedart.core.network;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.inventory.ItemInventory;
import bluedart.core.Config;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityBottle;
import bluedart.integration.thaumcraft.ThaumCraftIntegration;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.tile.TileForceFrame;
import bluedart.tile.TileStorage;
import bluedart.tile.machine.Machines;
import bluedart.tile.machine.TileFurnace;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import org.junit.Test;

import thaumcraft.common.tiles.TileDeconstructionTable;

public class PacketsSyncTest
{
	/** The client's world: keeps the particles' names; far if one is over 3 blocks from the player. */
	static class Particles extends World
	{
		/**
		 * Only drawn clears this list, so between drawn calls names from every delivered packet
		 * pile up here.
		 */
		final List<String> names = new ArrayList<String>();
		boolean far;

		Particles()
		{
			super(new WorldProvider(0), true);
		}

		@Override
		public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz)
		{
			names.add(name);
			// The box is a cube centred on (0.5, 65, 0.5) reaching 3 blocks each way. For example,
			// x = 4.0 gives |4.0 - 0.5| = 3.5 > 3, so far becomes true.
			far |= Math.abs(x - 0.5D) > 3 || Math.abs(y - 65.0D) > 3 || Math.abs(z - 0.5D) > 3;
		}
	}

	/**
	 * JUnit builds a new instance for each test, so these fields and the initializer below run
	 * again before every test method.
	 */
	private final ExampleHost host = TestHost.boot(Side.CLIENT);
	private final EntityPlayerMP server = host.player;
	private final EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
	private final Particles fx = new Particles();
	/**
	 * Starting at the list's size at construction means packets sent while the host booted are
	 * never delivered by the first toClient.
	 */
	private int seen = server.field_71135_a.sent.size();

	{
		// The initializer runs after the fields above, so fx and client already exist here. Making
		// fx both the current world and the client player's world sends everything the client
		// handles into fx. The static toServer queue is cleared so nothing left from booting or an
		// earlier test gets handled.
		Minecraft.func_71410_x().field_71441_e = client.field_70170_p = fx;
		fx.func_72838_d(client);
		PacketDispatcher.toServer.clear();
	}

	private static List<Integer> handle(List<Packet> packets, EntityPlayer player)
	{
		List<Integer> ids = new ArrayList<Integer>();
		// The loop walks a copy, so a handler that appends to the same list cannot break the
		// iteration.
		for (Packet p : new ArrayList<Packet>(packets))
		{
			// Every packet must be a Packet250CustomPayload on the DartCraft channel; any other
			// packet type fails the cast with ClassCastException.
			assertEquals("DartCraft", ((Packet250CustomPayload) p).field_73630_a);
			// The id is the first data byte widened to int; a byte above 127 would show as a
			// negative number.
			ids.add((int) ((Packet250CustomPayload) p).field_73629_c[0]);
			NetworkRegistry.instance().handlePacket((Packet250CustomPayload) p, player);
		}
		// This empties the whole list, including anything handlers appended during the loop, so
		// such packets are neither handled nor returned.
		packets.removeAll(packets);
		return ids;
	}

	/** The client's packets so far, handled by the server; returns their ids. */
	private List<Integer> toServer(DartPacket... more)
	{
		for (DartPacket p : more)
			PacketDispatcher.toServer.add(p.getPacket());
		// Extra packets are appended after whatever the client already queued, so the returned ids
		// list the queued packets first.
		return handle(PacketDispatcher.toServer, server);
	}

	/** The packets the server sent to the player since the last call, handled by the client. */
	private List<Integer> toClient(DartPacket... more)
	{
		// The copy takes only entries from seen onward, and packets passed in `more` go into this
		// copy, not into `sent`, so they never shift seen.
		List<Packet> sent = new ArrayList<Packet>(server.field_71135_a.sent.subList(seen, server.field_71135_a.sent.size()));
		for (DartPacket p : more)
			sent.add(p.getPacket());
		// seen moves before handling, so anything the server sends while these packets are handled
		// waits for the next call.
		seen = server.field_71135_a.sent.size();
		return handle(sent, client);
	}

	/**
	 * Returns fx's own list, which the next drawn call clears, so callers must check it right away
	 * rather than keep it.
	 */
	private List<String> drawn(DartPacket... more)
	{
		fx.names.clear();
		toClient(more);
		assertFalse(fx.far);
		return fx.names;
	}

	@Test
	public void effectsAreRelayedToTheClientAndDrawnThere()
	{
		// Flight started on the client must queue ids 8 then 10 to the server. The server then
		// plays the fly sound, and its broadcast comes back drawn as cloud.
		DartUtils.performFlight(null, fx, client);
		assertEquals(asList(8, 10), toServer());
		assertEquals("dartcraft:fly", host.world.sounds.get(host.world.sounds.size() - 1));
		assertTrue(drawn().contains("cloud"));
		// With flightParticles at 0, an FX_FLY packet relayed from the client must come back drawn
		// as reddust.
		Config.flightParticles = 0;
		toServer(new FXPacket(DartPacket.FX_FLY, 0.5D, 66.0D, 0.5D));
		assertTrue(drawn().contains("reddust"));
		toServer(new PacketLocation(DartPacket.FX_SKATE, 0, 0.5D, 65.0D, 0.5D));
		assertEquals("dartcraft:skate", host.world.sounds.get(host.world.sounds.size() - 1));
		assertTrue(drawn().contains("snowshovel"));

		Config.pipeParticles = 1;
		// Each listed FX id must draw at least one effect at the player's spot; the id is the
		// failure message, so a failing id names itself.
		for (int id : new int[] { 6, 16, 17, 19, 20, 21, 27, 42 })
			assertFalse("" + id, drawn(new FXPacket(id, 0.5D, 65.0D, 0.5D)).isEmpty());
		// The exact counts pin down how many effects one packet draws: 32 for this tree packet and
		// 128 for this ender line.
		assertEquals(32, drawn(new TreeFXPacket(0.5D, 64.0D, 0.5D, 2)).size());
		assertEquals(128, drawn(new FXEnderPacket(0.5D, 65.0D, 0.5D, 1.5D, 65.0D, 1.5D, 5)).size());

		// These PacketHelper calls send from the server side, so drawn receives them through
		// `sent` with no toServer step.
		PacketHelper.sendCureFXToClients(server, 4);
		assertTrue(drawn().contains("happyVillager"));
		PacketHelper.sendHeatFXToClients(server, 6, 0);
		assertTrue(drawn().contains("flame"));
	}

	@Test
	public void tileAndEntitySyncsReachTheClientsCopies()
	{
		// Each tile has two separate objects, one in host.world and one in fx at the same
		// coordinates. A sync passes when the client object ends up with the server object's
		// values.
		TileForceFrame frame = new TileForceFrame(), clientFrame = new TileForceFrame();
		frame.facing = 3;
		frame.color = 5;
		host.world.func_72837_a(7, 64, 7, frame);
		fx.func_72837_a(7, 64, 7, clientFrame);
		// Calling this on the client frame makes it queue request 36, and the server answers with
		// 35, which carries facing 3 and colour 5.
		clientFrame.func_70316_g();
		assertEquals(asList(36), toServer());
		assertEquals(asList(35), toClient());
		assertEquals(3, clientFrame.facing);
		assertEquals(5, clientFrame.color);

		TileFurnace furnace = new TileFurnace(), clientFurnace = new TileFurnace();
		host.world.func_72837_a(8, 64, 8, furnace);
		fx.func_72837_a(8, 64, 8, clientFurnace);
		PacketHelper.sendActiveChangeToClients(furnace, true);
		TileStorage storage = new TileStorage(), clientStorage = new TileStorage();
		host.world.func_72837_a(9, 64, 9, storage);
		fx.func_72837_a(9, 64, 9, clientStorage);
		storage.func_70295_k_();
		TileDeconstructionTable decon = new TileDeconstructionTable(), clientDecon = new TileDeconstructionTable();
		host.world.func_72837_a(6, 64, 6, decon);
		fx.func_72837_a(6, 64, 6, clientDecon);
		ThaumCraftIntegration.setDeconAspect(decon, "ignis");
		// The three server-side changes each send one packet, and their ids arrive in call order:
		// 59, 61, 62.
		assertEquals(asList(59, 61, 62), toClient());
		assertTrue(clientFurnace.active);
		assertEquals(1, clientStorage.numUsingPlayers);
		// assertSame requires the very same aspect object, not just an equal one. The next line
		// keeps the check from passing when both aspects are null.
		assertSame(decon.aspect, clientDecon.aspect);
		assertNotNull(decon.aspect);

		// copy gets the bottle's field_70157_k value and position. After one update it sends 50,
		// the server answers with 49, and the bottled Pig then appears in the NBT that copy
		// writes.
		EntityBottle bottle = new EntityBottle(host.world, server, DartUtils.getDefaultBottledEntity("Pig")), copy = new EntityBottle(fx);
		bottle.func_70107_b(1.5D, 65.0D, 1.5D);
		host.world.func_72838_d(bottle);
		copy.field_70157_k = bottle.field_70157_k;
		copy.func_70107_b(1.5D, 65.0D, 1.5D);
		fx.func_72838_d(copy);
		copy.func_70071_h_();
		assertEquals(asList(50), toServer());
		assertEquals(asList(49), toClient());
		NBTTagCompound saved = new NBTTagCompound();
		copy.func_70109_d(saved);
		assertEquals("Pig", saved.func_74775_l("bottle").func_74775_l("tag").func_74779_i("id"));
	}

	@Test
	public void configIsSyncedBothWaysAtJoin()
	{
		// jumpTime is set to 99 after the join packet is built but before the client handles it.
		// Getting 7 back proves the value travels inside the packet and is not read on arrival.
		Config.jumpTime = 7;
		Config.grindCobble = true;
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(server, host.world));
		Config.jumpTime = 99;
		assertTrue(toClient().contains(53));
		assertEquals(7, Config.jumpTime);
		assertEquals(Config.disableWingArmor, UpgradeHelper.getDartData(client).func_74767_n("disableWingArmor"));
		// The client's join then sends 57, which writes the client's grindCobble into the server
		// player's dart data.
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(client, fx));
		assertEquals(asList(57), toServer());
		assertTrue(UpgradeHelper.getDartData(server).func_74767_n("grindCobble"));
	}

	@Test
	public void clientsCannotSetTheServersConfig()
	{
		// An empty CONFIG_SEND from the client, and a CONFIG_GET with an override from a second
		// player, must both leave potionTime at 60.
		Config.potionTime = 60;
		toServer(new PacketNBT(DartPacket.CONFIG_SEND, new NBTTagCompound()));
		assertEquals(60, Config.potionTime);
		EntityPlayerMP other = new EntityPlayerMP(host.server, host.world, "Other");
		NBTTagCompound data = new NBTTagCompound();
		data.func_74766_a("override", new NBTTagCompound());
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) new PacketNBT(DartPacket.CONFIG_GET, data).getPacket(), other);
		assertEquals(60, Config.potionTime);
	}

	@Test
	public void playerStateFollowsThePackets()
	{
		// FLIGHT_ENABLE does nothing while the held slot is empty. Holding a sword tagged like a
		// Wing core turns on both flight flags.
		toServer(new DartPacket(DartPacket.FLIGHT_ENABLE));
		assertFalse(server.field_71075_bZ.field_75100_b);
		ItemStack sword = new ItemStack(DartItem.forceSword);
		sword.func_77982_d(Machines.core("Wing", 1).func_77978_p());
		server.field_71071_by.field_70462_a[server.field_71071_by.field_70461_c] = sword;
		toServer(new DartPacket(DartPacket.FLIGHT_ENABLE));
		assertTrue(server.field_71075_bZ.field_75100_b && server.field_71075_bZ.field_75101_c);
		DartUtils.disableFlight(client, UpgradeHelper.getDartData(client));
		assertEquals(asList(23), toServer());
		assertFalse(server.field_71075_bZ.field_75100_b || UpgradeHelper.getDartData(server).func_74767_n("isFlying"));

		// The pick's tag ID 12 matches the ID in the DAMAGE_TOOL tag, so that packet puts 3 damage
		// on this stack in slot 2.
		ItemStack pick = new ItemStack(Item.field_77674_B);
		pick.func_77982_d(new NBTTagCompound());
		pick.func_77978_p().func_74768_a("ID", 12);
		server.field_71071_by.field_70462_a[2] = pick;
		ItemStack boots = new ItemStack(DartItem.forceBoots), core = Machines.core("Wing", 1);
		boots.func_77982_d(new NBTTagCompound());
		boots.func_77978_p().func_74768_a("size", 1);
		// The boots get a one-slot socket inventory holding a Wing core, saved into their NBT.
		// ARMOR_DAMAGE amount 2 then shows up as damage 2 on them.
		ItemInventory sockets = new ItemInventory(1, boots);
		sockets.func_70299_a(0, core);
		sockets.save();
		server.field_71071_by.field_70460_b[0] = boots;
		NBTTagCompound tool = new NBTTagCompound(), armor = new NBTTagCompound();
		tool.func_74768_a("ID", 12);
		tool.func_74768_a("damage", 3);
		armor.func_74768_a("amount", 2);
		toServer(new PacketNBT(DartPacket.DAMAGE_TOOL, tool), new PacketNBT(DartPacket.ARMOR_DAMAGE, armor));
		assertEquals(2, boots.func_77960_j());
		assertEquals(3, pick.func_77960_j());

		DartUtils.iceArrowed(server, 10, true);
		toServer(new PacketNBT(DartPacket.FREEZE_PLAYER, new NBTTagCompound()));
		assertEquals(200, UpgradeHelper.getDartData(server).func_74762_e("frozen"));
		PacketHelper.restorePlayerMagic(server, 3);
		PacketHelper.decreasePlayerMagic(server, 100);
		server.field_70172_ad = 0;
		server.func_70097_a(DamageSource.func_76358_a(new EntityZombie(host.world)), 1.0F);
		// containsAll allows these four ids in any order and alongside other packets. The client
		// copy must then show frozen 200, combatTime 100 and magic 100 below its maximum.
		assertTrue(toClient().containsAll(asList(56, 64, 63, 67)));
		NBTTagCompound tag = UpgradeHelper.getDartData(client);
		assertEquals(200, tag.func_74762_e("frozen"));
		assertEquals(100, tag.func_74762_e("combatTime"));
		assertEquals(MagicUtils.getMaxPlayerMagic(client) - 100, MagicUtils.getPlayerMagic(client));

		MagicUtils.setPlayerMagic(client, 50);
		float health = server.func_110143_aJ();
		server.field_70172_ad = 0;
		// FLIGHT_LOSS 3, handled while the client holds magic 50, makes the client send 24 then
		// 46. Those cost the server player exactly 1 health and leave its magic depleted.
		toClient(new PacketInt(DartPacket.FLIGHT_LOSS, 3));
		assertEquals(asList(24, 46), toServer());
		assertEquals(health - 1.0F, server.func_110143_aJ(), 0.001F);
		assertTrue(MagicUtils.isMagicDepleted(server));
	}

	@Test
	public void proxyNetworkSendsToTheConnectionsOfPlayersNear()
	{
		EntityPlayerMP other = new EntityPlayerMP(host.server, host.world, "Other");
		other.func_70107_b(30.0D, 65.0D, 0.0D);
		host.world.func_72838_d(other);
		other.field_71135_a.sent.clear();
		// Both sends exclude other and differ only in the origin: x 0 versus x 60. Only one 67
		// reaching the host player, carrying 40, shows that the x-60 send missed it.
		Proxies.net.sendPacketToAllInDimensionBut(new PacketInt(DartPacket.COMBAT_SYNC, 40), 0, other, 0, 65, 0);
		Proxies.net.sendPacketToAllInDimensionBut(new PacketInt(DartPacket.COMBAT_SYNC, 50), 0, other, 60, 65, 0);
		assertTrue(other.field_71135_a.sent.isEmpty());
		assertEquals(asList(67), toClient());
		assertEquals(40, UpgradeHelper.getDartData(client).func_74762_e("combatTime"));
		Proxies.net.sendToPlayer(new PacketInt(DartPacket.COMBAT_SYNC, 30), server);
		assertEquals(asList(67), toClient());
		assertEquals(30, UpgradeHelper.getDartData(client).func_74762_e("combatTime"));
		// other is removed only at the end, so a failed assertion above leaves it in host.world.
		host.world.func_72900_e(other);
	}
}
