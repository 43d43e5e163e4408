/*
 * Drives the mod's client tickers by hand on a booted client host. fresh() clears the screen,
 * inventory, dart data, chat and outgoing queue before each test. tick() runs every client tick
 * handler, press() taps a macro key and reads back what was queued for the server, and update()
 * posts a living-update event for the player. wear() sockets one upgrade core into boots so that
 * armour effects can be read from the player's fields, the dart compound and MagicUtils. Every
 * Config boolean a test turns on is turned off again inside that test.
 */
package bluedart.client;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.inventory.ItemInventory;
import bluedart.client.ticker.MagicMeter;
import bluedart.core.Config;
import bluedart.core.DartCraftClient;
import bluedart.core.VersionChecker;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.gui.storage.GuiClipboard;
import bluedart.item.DartItem;

import codechicken.nei.api.API;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.junit.Before;
import org.junit.Test;

public class ClientTickersTest
{
	private final Minecraft mc = Minecraft.func_71410_x();
	private EntityClientPlayerMP player;
	/**
	 * The player's dart compound, fetched in fresh(). Tests read and write keys such as magic,
	 * toOpen and frozen on it directly.
	 */
	private NBTTagCompound dart;

	@Before
	public void fresh()
	{
		TestHost.boot(Side.CLIENT);
		player = mc.field_71439_g;
		// No screen may be open for press() to work: the last assertion of
		// keyMacrosSendTheirPackets shows an open screen stops key macros.
		mc.field_71462_r = null;
		// New empty arrays of 36 main and 4 armour slots, so no stack is carried over from an
		// earlier test.
		player.field_71071_by.field_70462_a = new ItemStack[36];
		player.field_71071_by.field_70460_b = new ItemStack[4];
		// The DartCraft compound is removed before getDartData, so dart is fetched after the old
		// one is gone.
		player.getEntityData().func_82580_o("DartCraft");
		dart = UpgradeHelper.getDartData(player);
		player.chat.clear();
		PacketDispatcher.toServer.clear();
	}

	/**
	 * Each pass calls tickStart on every client handler and then tickEnd on every one, so all
	 * starts run before any end. tick(2) is two such passes.
	 */
	private static void tick(int times)
	{
		for (int t = 0; t < times; t++)
		{
			for (ITickHandler h : TickRegistry.tickHandlers.get(Side.CLIENT))
				h.tickStart(EnumSet.of(TickType.CLIENT));
			for (ITickHandler h : TickRegistry.tickHandlers.get(Side.CLIENT))
				h.tickEnd(EnumSet.of(TickType.CLIENT));
		}
	}

	/**
	 * Holds key i down for one tick and up for the next. It then returns each queued payload as
	 * Arrays.toString of its bytes, so one packet of the single byte 37 prints as [[37]]. The
	 * queue is cleared first so that only this press counts, and every queued packet is cast to
	 * Packet250CustomPayload.
	 */
	private static List<String> press(int i)
	{
		PacketDispatcher.toServer.clear();
		KeyBinding.func_74510_a(DartCraftClient.keys[i].field_74512_d, true);
		tick(1);
		KeyBinding.func_74510_a(DartCraftClient.keys[i].field_74512_d, false);
		tick(1);
		List<String> sent = new ArrayList<String>();
		for (Object p : PacketDispatcher.toServer)
			sent.add(Arrays.toString(((Packet250CustomPayload) p).field_73629_c));
		return sent;
	}

	/**
	 * A stack whose new compound holds only an int ID; the macro packets below carry this number
	 * back, for example 7 for the clipboard.
	 */
	private static ItemStack tagged(Item item, int id)
	{
		ItemStack stack = new ItemStack(item);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a("ID", id);
		return stack;
	}

	/**
	 * Equips boots carrying one core with the given upgrade at the given level. The core goes into
	 * slot 0 of a one-slot ItemInventory over the boots, and save() runs before the boots enter
	 * armour slot 0.
	 */
	private void wear(String upgrade, int level)
	{
		ItemStack boots = tagged(DartItem.forceBoots, 0);
		boots.func_77978_p().func_74768_a("size", 1);
		ItemStack core = tagged(DartItem.upgradeCore, 0);
		core.func_77978_p().func_74766_a("upgrades", levels(upgrade, level));
		ItemInventory sockets = new ItemInventory(1, boots);
		sockets.func_70299_a(0, core);
		sockets.save();
		player.field_71071_by.field_70460_b[0] = boots;
	}

	private static NBTTagCompound levels(String upgrade, int level)
	{
		NBTTagCompound upgrades = new NBTTagCompound();
		upgrades.func_74768_a(upgrade, level);
		return upgrades;
	}

	private void update()
	{
		// The armour, freeze and skating tests drive their handlers through this Forge event
		// rather than through tick().
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
	}

	// Each macro key sends the packet its item asks for, only with no screen open.
	@Test
	public void keyMacrosSendTheirPackets()
	{
		ItemStack[] hotbar = player.field_71071_by.field_70462_a;
		// With an empty inventory key 2 still sends the single byte 37, while keys 0, 1, 3 and 6
		// send nothing. The && stops at the first press that returns a non-empty list.
		assertEquals("[[37]]", press(2).toString());
		assertTrue(press(0).isEmpty() && press(1).isEmpty() && press(3).isEmpty() && press(6).isEmpty());

		// Clipboard ID 7 goes in slot 0 and belt ID 9 in slot 1, with a rod in belt slot 2 and an
		// ender pack in belt slot 5. Axe ID 11 goes in slot 2, which field_70461_c then selects.
		hotbar[0] = tagged(DartItem.clipboard, 7);
		hotbar[1] = tagged(DartItem.forceBelt, 9);
		ItemInventory belt = new ItemInventory(8, hotbar[1]);
		belt.func_70299_a(2, new ItemStack(DartItem.forceRod));
		belt.func_70299_a(5, new ItemStack(DartItem.enderPack));
		belt.save();
		hotbar[2] = tagged(DartItem.forceAxe, 11);
		player.field_71071_by.field_70461_c = 2;

		// Key 0 sends byte 39 followed by the clipboard ID as four bytes (0, 0, 0, 7), and stores
		// 7 as toOpen.
		assertEquals("[[39, 0, 0, 0, 7]]", press(0).toString());
		assertEquals(7, dart.func_74762_e("toOpen"));
		assertEquals("[[38]]", press(1).toString());
		// Key 3 acts on the selected slot 2: byte 48 followed by the axe's ID 11, which also
		// becomes toOpen.
		assertEquals("[[48, 0, 0, 0, 11]]", press(3).toString());
		assertEquals(11, dart.func_74762_e("toOpen"));
		// Key 6 sends 33, then the belt ID 9, then 2, the belt slot the rod sits in. Key 5 sends
		// nothing with this setup.
		assertEquals("[[33, 0, 0, 0, 9, 0, 0, 0, 2]]", press(6).toString());
		assertTrue(press(5).isEmpty());

		// Two clipboards, a Charge upgrade, two belts, shared slot keys, an open screen: nothing.
		hotbar[3] = tagged(DartItem.clipboard, 8);
		// Once a second clipboard is in slot 3 and the selected axe carries a Charge upgrade, keys
		// 0 and 3 both send nothing.
		hotbar[2].func_77978_p().func_74766_a("upgrades", levels("Charge", 1));
		assertTrue(press(0).isEmpty() && press(3).isEmpty());
		// With pickyBelts on, key 6 sends nothing while key 7 shares key 8's code. Key 7's own
		// code is put back before asserting that key 6 sends one packet again.
		Config.pickyBelts = true;
		int code = DartCraftClient.keys[7].field_74512_d;
		DartCraftClient.keys[7].field_74512_d = DartCraftClient.keys[8].field_74512_d;
		assertTrue(press(6).isEmpty());
		DartCraftClient.keys[7].field_74512_d = code;
		assertEquals(1, press(6).size());
		Config.pickyBelts = false;
		// With pickyBelts off, a second belt (ID 10) in slot 4 also stops key 6.
		hotbar[4] = tagged(DartItem.forceBelt, 10);
		assertTrue(press(6).isEmpty());
		mc.field_71462_r = new GuiScreen();
		assertTrue(press(2).isEmpty());
	}

	// The meter fills after the login delay, shows by the config, and tells of a newer version once.
	@Test
	public void magicMeter() throws Exception
	{
		MagicMeter.resetCheck();
		dart.func_74768_a("magic", 400);
		// loginDelay is counted at 20 ticks per second. For a delay of 5, magic still reads 400
		// after 99 ticks, and the 100th tick sets both magic and maxMagic to 1000.
		tick(Config.loginDelay * 20 - 1);
		assertEquals(400, MagicUtils.getPlayerMagic(player));
		tick(1);
		assertEquals(1000, MagicUtils.getPlayerMagic(player));
		assertEquals(1000, MagicMeter.maxMagic);

		RenderGameOverlayEvent frame = new RenderGameOverlayEvent(0.0F, 0, 0);
		RenderGameOverlayEvent.Pre text = new RenderGameOverlayEvent.Pre(frame, ElementType.TEXT);
		// After 40 ticks at full magic the meter is not drawn. At 800 it draws unless hideMagic is
		// set, and 40 ticks after returning to 1000 it stops again.
		tick(40);
		MinecraftForge.EVENT_BUS.post(text);
		assertFalse(MagicMeter.shouldDraw);
		MagicUtils.setPlayerMagic(player, 800);
		tick(1);
		Config.hideMagic = true;
		MinecraftForge.EVENT_BUS.post(text);
		assertFalse(MagicMeter.shouldDraw);
		Config.hideMagic = false;
		MinecraftForge.EVENT_BUS.post(text);
		assertTrue(MagicMeter.shouldDraw);
		MagicUtils.setPlayerMagic(player, 1000);
		tick(40);
		assertFalse(MagicMeter.shouldDraw);

		// zeldaHUD makes the meter draw even at full magic, clears GuiIngameForge.renderHealth and
		// cancels the HEALTH pre-render event. EVENT_BUS.post returns true for a cancelled event,
		// and false once zeldaHUD is off.
		Config.zeldaHUD = true;
		GuiIngameForge.renderHealth = true;
		tick(1);
		MinecraftForge.EVENT_BUS.post(text);
		assertTrue(MagicMeter.shouldDraw);
		assertFalse(GuiIngameForge.renderHealth);
		assertTrue(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(frame, ElementType.HEALTH)));
		Config.zeldaHUD = false;
		assertFalse(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(frame, ElementType.HEALTH)));

		// The version text is served from a temp file whose lines are version, link and notes. The
		// same version gives status 2 and no chat, while Beta 0.3 gives status 1 and, within two
		// ticks, one chat line built from all three lines.
		File file = File.createTempFile("version", ".txt");
		Files.write(file.toPath(), "Beta 0.2.14\nhttp://here\nSame".getBytes("UTF-8"));
		assertEquals(2, checkVersion(file));
		tick(2);
		assertTrue(player.chat.isEmpty());
		Files.write(file.toPath(), "Beta 0.3\nhttp://there\nNew things".getBytes("UTF-8"));
		assertEquals(1, checkVersion(file));
		tick(2);
		assertEquals("[DartCraft Beta 0.3 is available: http://there, New things]", player.chat.toString());
	}

	/**
	 * Resets status to 0, points versionURL at the file's URI and starts a check. It then polls
	 * every 10 ms, for up to 500 rounds (about five seconds), until status leaves 0; a return of 0
	 * means no result came in that time.
	 */
	private static int checkVersion(File file) throws Exception
	{
		VersionChecker.status = 0;
		Config.versionURL = file.toURI().toString();
		VersionChecker.check();
		for (int i = 0; i < 500 && VersionChecker.status == 0; i++)
			Thread.sleep(10);
		return VersionChecker.status;
	}

	// The clipboard overlay is registered with NEI once for each new client world.
	@Test
	public void neiOverlayOnEachNewWorld()
	{
		// After the handler map is emptied, a tick with the same world registers nothing. Only a
		// tick after mc's world has been replaced puts the clipboard's crafting overlay back, and
		// the old world is restored before the assertion.
		tick(1);
		API.overlayHandlers.clear();
		tick(1);
		assertNull(API.getOverlayHandler(GuiClipboard.class, "crafting"));
		World old = mc.field_71441_e;
		mc.field_71441_e = new World(new WorldProvider(0), true) {};
		tick(1);
		mc.field_71441_e = old;
		assertNotNull(API.getOverlayHandler(GuiClipboard.class, "crafting"));
	}

	// A frozen player is held at the frozen spot for its ticks; a new freeze waits out the grace.
	@Test
	public void freeze()
	{
		// Frozen for 3 at (4.5, 70, 4.5): each update zeroes field_70159_w and holds field_70163_u
		// at 70, and the frozen key is gone after the third update.
		dart.func_74768_a("frozen", 3);
		dart.func_74780_a("frozenX", 4.5D);
		dart.func_74780_a("frozenY", 70.0D);
		dart.func_74780_a("frozenZ", 4.5D);
		for (int i = 0; i < 3; i++)
		{
			player.field_70159_w = 1.0D;
			update();
			assertTrue(player.field_70159_w == 0.0D && player.field_70163_u == 70.0D);
		}
		assertFalse(dart.func_74764_b("frozen"));
		// A freeze set right after the last one ended is dropped on the next update, and
		// field_70159_w stays at 1.0.
		dart.func_74768_a("frozen", 3);
		player.field_70159_w = 1.0D;
		update();
		assertEquals(1.0D, player.field_70159_w, 0.0D);
		assertFalse(dart.func_74764_b("frozen"));
	}

	// Speed armour raises the step height and speeds walking on the ground, paid with magic.
	@Test
	public void stepAssistAndGroundSpeed()
	{
		// One update without armour records the bare field_70138_W, which the last assertion
		// compares against.
		update();
		float step = player.field_70138_W;
		wear("Speed", 2);
		player.field_70122_E = true;
		player.func_70107_b(0.5D, 65.0D, 0.5D);
		// On the ground with Speed 2, a field_70159_w of 0.3 becomes 0.36 and 0.5 becomes 0.55.
		// field_70138_W becomes 1.0102564, and magic reads 1245 after the first update.
		player.field_70159_w = 0.3D;
		player.field_70179_y = 0.0D;
		update();
		assertEquals(1.0102564F, player.field_70138_W, 0.0F);
		assertEquals(0.36D, player.field_70159_w, 1.0E-6D);
		assertEquals(1245, MagicUtils.getPlayerMagic(player));
		player.field_70159_w = 0.5D;
		update();
		assertEquals(0.55D, player.field_70159_w, 1.0E-6D);

		Config.sprintSpeed = true;
		player.field_70159_w = 0.3D;
		update();
		// The flag is turned off before the assertion, so a failed check doesn't leave it on for
		// later tests.
		Config.sprintSpeed = false;
		assertEquals(0.3D, player.field_70159_w, 0.0D);
		player.field_71071_by.field_70460_b[0] = null;
		update();
		assertEquals(step, player.field_70138_W, 0.0F);
	}

	// Wing armour lifts while space is held, for the jump time; a second press in the air is a double jump.
	@Test
	public void wingAndDoubleJump()
	{
		// After one grounded update with field_78901_c false, the player is put in the air with it
		// true, and field_70181_x goes from 0 to 0.52.
		wear("Wing", 2);
		player.field_70122_E = true;
		player.field_71158_b.field_78901_c = false;
		update();
		player.field_70122_E = false;
		player.field_70181_x = 0.0D;
		player.field_71158_b.field_78901_c = true;
		update();
		assertEquals(0.52D, player.field_70181_x, 1.0E-6D);
		// Counts how many of 30 more updates raise field_70181_x. The expected jumpTime + |2 - 4|
		// - 1 equals jumpTime + 1, for example 11 for a jumpTime of 10.
		int lifts = 0;
		for (int i = 0; i < 30; i++)
		{
			double before = player.field_70181_x;
			update();
			lifts += player.field_70181_x > before ? 1 : 0;
		}
		assertEquals(Config.jumpTime + Math.abs(2 - 4) - 1, lifts);

		// field_78901_c is released for one update and then set again: field_70181_x becomes 0.57
		// and the one queued packet starts with byte 8.
		player.field_71158_b.field_78901_c = false;
		update();
		player.field_71158_b.field_78901_c = true;
		PacketDispatcher.toServer.clear();
		update();
		player.field_71158_b.field_78901_c = false;
		assertEquals(0.57D, player.field_70181_x, 1.0E-6D);
		assertEquals(8, ((Packet250CustomPayload) PacketDispatcher.toServer.get(0)).field_73629_c[0]);
	}

	// Running onto ice with Speed armour skates: held above the ice, sped up and reported.
	@Test
	public void skating()
	{
		wear("Speed", 2);
		for (int i = 0; i < 5; i++)
			update();
		// The block at (0, 63, 0) is placed after five updates with the boots on, and is set back
		// to 0 straight after the update that sees it.
		player.field_70170_p.func_94575_c(0, 63, 0, Block.field_72036_aT.field_71990_ca);
		player.func_70107_b(0.5D, 65.2D, 0.5D);
		player.field_70159_w = 0.5D;
		player.field_70143_R = 3.0F;
		PacketDispatcher.toServer.clear();
		update();
		player.field_70170_p.func_94575_c(0, 63, 0, 0);
		// That one update raises field_70163_u by 0.5, from 65.2 to 65.7, and turns field_70159_w
		// 0.5 into 0.525. It also zeroes field_70143_R, leaves magic at 1240 and queues packets
		// starting with 10 and then 43.
		assertEquals(65.7D, player.field_70163_u, 1.0E-6D);
		assertEquals(0.525D, player.field_70159_w, 1.0E-6D);
		assertEquals(0.0F, player.field_70143_R, 0.0F);
		assertEquals(1240, MagicUtils.getPlayerMagic(player));
		assertEquals(10, ((Packet250CustomPayload) PacketDispatcher.toServer.get(0)).field_73629_c[0]);
		assertEquals(43, ((Packet250CustomPayload) PacketDispatcher.toServer.get(1)).field_73629_c[0]);
	}
}
