/*
 * Drives the mod's carried and placed inventories the way the game does, against one server host
 * shared by every test. boot fetches the player and world once and adds a recipe; setUp then
 * closes any open screen, replaces the main inventory with a fresh array that inv aliases, runs
 * one player update and clears the sent-packet log. Helpers store contents inside item NBT through
 * ItemInventory (fill) and read single slots back (slot, packSlot, count), add upgrade tags and
 * build Member Cards with modes. Tests use items, pick things up, click container slots and hand
 * packets to NetworkRegistry, then read results back out of the stacks' NBT, the world or the
 * player.
 */
package bluedart.gui.storage;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.inventory.ItemInventory;
import bluedart.block.BlockMachine;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.network.DartPacket;
import bluedart.core.network.FramePacket;
import bluedart.core.network.PacketBelt;
import bluedart.core.network.PacketInt;
import bluedart.core.network.PacketNBT;
import bluedart.entity.EntityInvincibleItem;
import bluedart.gui.ContainerConsumer;
import bluedart.gui.ContainerFrame;
import bluedart.item.DartItem;
import bluedart.proxy.ProxyCommon;
import bluedart.tile.TileForceFrame;
import bluedart.tile.TileStorage;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Force Packs, Belts, Member Cards, Loot Bags, Ender Packs, Clipboards, Frames and Storage Units as the game drives them. */
public class CarriedInventoryTest
{
	static EntityPlayerMP player;
	static WorldServer world;
	static ItemStack[] inv;

	@BeforeClass
	public static void boot()
	{
		// Player and world come from a host shared by all tests, so per-test state is reset in
		// setUp rather than rebuilt.
		player = TestHost.server().player;
		world = TestHost.server().world;
		// two dirt above each other make an iron ingot
		CraftingManager.func_77594_a().func_92103_a(new ItemStack(Item.field_77703_o), "#", "#", '#', Block.field_71979_v);
	}

	@Before
	public void setUp()
	{
		player.func_71053_j();
		player.func_70095_a(false);
		// inv aliases the live array, so tests write slots directly; its 36 slots are the "+ 36"
		// in the container sizes checked below.
		inv = player.field_71071_by.field_70462_a = new ItemStack[36];
		player.field_71071_by.field_70461_c = 0;
		player.func_70071_h_();
		// The log is cleared after the update so packets that update produced are not counted by
		// later assertions.
		player.field_71135_a.sent.clear();
	}

	static ItemStack hold(ItemStack stack, int slot)
	{
		// After placing the stack, the per-slot update with this slot runs; the tests read the ID
		// and tier tags of belts, rods and loot bags only after it.
		inv[slot] = stack;
		stack.func_77945_a(world, player, slot, false);
		return stack;
	}

	static Object use(ItemStack stack)
	{
		stack.func_77973_b().func_77659_a(stack, world, player);
		// Returns whatever container is open afterwards, so callers cast it or test instanceof to
		// tell an opened screen from a refused one.
		return player.field_71070_bA;
	}

	static void send(DartPacket packet)
	{
		// Hands the packet to the registry as if received from player, without any connection.
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) packet.getPacket(), player);
	}

	static ItemStack fill(ItemStack stack, int size, ItemStack... items)
	{
		ItemInventory contents = new ItemInventory(size, stack);
		// Items fill slots 0, 1, 2 in order; null entries leave those slots empty. Nothing reaches
		// the stack until save.
		for (int i = 0; i < items.length; i++)
			contents.func_70299_a(i, items[i]);
		contents.save();
		return stack;
	}

	static ItemStack slot(ItemStack stack, int size, int slot)
	{
		// A new ItemInventory on each call, so the read reflects the last save.
		return new ItemInventory(size, stack).func_70301_a(slot);
	}

	static ItemStack upgrade(ItemStack stack, String name)
	{
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		// Replaces any existing upgrades compound with one holding only this name at level 1.
		NBTTagCompound upgrades = new NBTTagCompound();
		upgrades.func_74768_a(name, 1);
		stack.func_77978_p().func_74766_a("upgrades", upgrades);
		return stack;
	}

	/** A Member Card whose patterns carry the mode (0: none, as on a Craft card). */
	static ItemStack card(int mode, String upgrade, ItemStack... patterns)
	{
		ItemStack card = hold(new ItemStack(DartItem.memberCard), 8);
		// hold is used only for its per-slot update; the card is not left in the inventory.
		inv[8] = null;
		// With mode 0 patterns are not touched, which is why the Craft card may pass null gaps.
		for (ItemStack p : patterns)
			if (mode > 0)
			{
				p.func_77982_d(new NBTTagCompound());
				p.func_77978_p().func_74774_a("mode", (byte) mode);
			}
		return fill(upgrade == null ? card : upgrade(card, upgrade), 16, patterns);
	}

	/** A Force Pack on hotbar slot 1. */
	static ItemStack pack(ItemStack... items)
	{
		return fill(hold(new ItemStack(DartItem.forcePack), 1), Config.packSize, items);
	}

	static ItemStack packSlot(ItemStack pack, int slot)
	{
		return slot(pack, Config.packSize, slot);
	}

	static int count(ItemStack pack, int id)
	{
		int n = 0;
		// Sums stack sizes of matching id over every pack slot, reopening the saved contents for
		// each read.
		for (int i = 0; i < Config.packSize; i++)
			if (packSlot(pack, i) != null && packSlot(pack, i).field_77993_c == id)
				n += packSlot(pack, i).field_77994_a;
		return n;
	}

	static ItemStack cobble(int n)
	{
		return new ItemStack(Block.field_71978_w, n, 0);
	}

	static ItemStack dirt(int n)
	{
		return new ItemStack(Block.field_71979_v, n, 0);
	}

	static EntityItem pickUp(ItemStack stack)
	{
		// The item is spawned on the player and touched once, so its dead flag shows whether it
		// was absorbed.
		EntityItem item = new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
		world.func_72838_d(item);
		item.func_70100_b_(player);
		return item;
	}

	static TileEntityChest chest(int x)
	{
		// Places a chest block at (x, 64, 5) and binds a new tile there, so the test keeps a
		// direct handle on it.
		world.func_72832_d(x, 64, 5, Block.field_72077_au.field_71990_ca, 0, 2);
		TileEntityChest chest = new TileEntityChest();
		world.func_72837_a(x, 64, 5, chest);
		return chest;
	}

	@Test
	public void packOpensKeepsClickedItemsButNotSneakingAndRefusesTwins()
	{
		ItemStack pack = pack();
		inv[9] = cobble(20);
		ContainerForcePack c = (ContainerForcePack) use(pack);
		assertEquals(Config.packSize + 36, c.field_75151_b.size());
		// Container slot Config.packSize is the first player slot, which holds inv[9]; clicking it
		// with mode 1 moves the 20 cobble into pack slot 0.
		c.func_75144_a(Config.packSize, 0, 1, player);
		assertNull(inv[9]);
		player.func_71053_j();
		assertEquals(20, packSlot(pack, 0).field_77994_a);
		// With func_70095_a(true), use must not open the pack.
		player.func_70095_a(true);
		assertFalse(use(pack) instanceof ContainerForcePack);
		player.func_70095_a(false);
		// two packs with one ID on the hotbar: nothing opens and the second loses its ID
		ItemStack twin = inv[2] = pack.func_77946_l();
		assertFalse(use(pack) instanceof ContainerForcePack);
		assertFalse(twin.func_77978_p().func_74764_b("ID"));
	}

	@Test
	public void packOnAChestStoresThenTakes()
	{
		TileEntityChest chest = chest(5);
		chest.func_70299_a(3, dirt(10));
		ItemStack pack = pack(card(1, null, cobble(1)), cobble(30), card(2, null, dirt(1)));
		// No chest stands at (50, 64, 5), so nothing happens there; at the chest the mode 1 card
		// sends the 30 cobble into chest slot 0 while the mode 2 dirt stays put.
		assertFalse(pack.func_77973_b().onItemUseFirst(pack, player, world, 50, 64, 5, 1, 0, 0, 0));
		assertTrue(pack.func_77973_b().onItemUseFirst(pack, player, world, 5, 64, 5, 1, 0, 0, 0));
		assertEquals(30, chest.func_70301_a(0).field_77994_a);
		assertNull(packSlot(pack, 1));
		assertEquals(10, chest.func_70301_a(3).field_77994_a);
		// A second use then pulls the chest's 10 dirt into the freed pack slot 1.
		pack.func_77973_b().onItemUseFirst(pack, player, world, 5, 64, 5, 1, 0, 0, 0);
		assertNull(chest.func_70301_a(3));
		assertEquals(10, packSlot(pack, 1).field_77994_a);
	}

	@Test
	public void pickupsGoIntoThePackBurnOrCraft()
	{
		// Cards fill slots 0 to 3, so picked-up items land from slot 4 onward.
		ItemStack pack = pack(card(1, null, cobble(1)), card(1, "Heat", new ItemStack(Block.field_71980_u)), card(1, null, dirt(1)), card(0, "Craft", dirt(1), null, null, dirt(1)));
		assertTrue(pickUp(cobble(5)).field_70128_L);
		assertEquals(5, packSlot(pack, 4).field_77994_a);
		// Three of this block are absorbed yet slot 5 stays empty, the work of the Heat card in
		// slot 1.
		assertTrue(pickUp(new ItemStack(Block.field_71980_u, 3, 0)).field_70128_L);
		assertNull(packSlot(pack, 5));
		pickUp(dirt(4));
		// The recipe added in boot turns the 4 dirt into 2 of Item.field_77703_o, leaving no dirt.
		assertEquals(2, count(pack, Item.field_77703_o.field_77779_bT));
		assertEquals(0, count(pack, Block.field_71979_v.field_71990_ca));
		for (ItemStack s : inv)
			assertTrue(s == null || s.func_77973_b() == DartItem.forcePack);
		// the open pack takes nothing
		use(pack);
		pickUp(cobble(1));
		// The cobble lands in hotbar slot 0 instead of the open pack.
		assertEquals(Block.field_71978_w.field_71990_ca, inv[0].field_77993_c);
	}

	@Test
	public void packRestocksOnItsTimerButNotWhileOpen()
	{
		ItemStack pack = pack(card(2, null, cobble(1)), cobble(30));
		inv[5] = cobble(60);
		use(pack);
		// packCheckTime * 20 + 1 updates, enough for the restock timer to come round.
		for (int i = 0; i <= Config.packCheckTime * 20; i++)
			player.func_70071_h_();
		assertEquals(60, inv[5].field_77994_a);
		player.func_71053_j();
		for (int i = 0; i <= Config.packCheckTime * 20; i++)
			player.func_70071_h_();
		// The stack of 60 is topped up to 64, taking 4 from the pack's 30.
		assertEquals(64, inv[5].field_77994_a);
		assertEquals(26, packSlot(pack, 1).field_77994_a);
	}

	@Test
	public void closingThePackRunsItsHeatCard()
	{
		ItemStack pack = pack(card(1, "Heat", dirt(1)));
		inv[9] = dirt(8);
		ContainerForcePack c = (ContainerForcePack) use(pack);
		c.func_75144_a(Config.packSize, 0, 1, player);
		player.func_71053_j();
		// The 8 dirt stay while the screen closes; the Heat card clears them on the next update.
		assertEquals(8, packSlot(pack, 1).field_77994_a);
		player.func_70071_h_();
		assertNull(packSlot(pack, 1));
	}

	@Test
	public void brokenToolIsReplacedFromThePack()
	{
		ItemStack pack = pack(card(2, null, new ItemStack(DartItem.forceShears)), new ItemStack(DartItem.forceShears, 1, 3));
		inv[0] = new ItemStack(DartItem.forceShears, 1, 200);
		// After func_71028_bD the hand holds the pack's damage-3 shears and pack slot 1 is empty.
		player.func_71028_bD();
		assertEquals(3, inv[0].func_77960_j());
		assertNull(packSlot(pack, 1));
	}

	@Test
	public void sturdyPackDropsAsAnInvincibleItem()
	{
		player.func_71019_a(upgrade(pack(), "Sturdy"), false);
		// The drop is the entity added last to the world.
		EntityItem drop = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		assertTrue(drop instanceof EntityInvincibleItem);
		drop.func_70097_a(DamageSource.field_76372_a, 100);
		assertFalse(drop.field_70128_L);
		// Removed because the world is shared, so the unkillable item would linger into later
		// tests.
		world.func_72900_e(drop);
	}

	@Test
	public void beltOpensUsesItsRodsAndRefusesTwo()
	{
		ItemStack belt = fill(hold(new ItemStack(DartItem.forceBelt), 8), 8, upgrade(new ItemStack(DartItem.forceRod), "Speed"));
		assertEquals(8 + 36, ((ContainerBelt) use(belt)).field_75151_b.size());
		player.func_71053_j();
		// the "Slot 1" key, with the belt in the last hotbar slot
		send(new PacketBelt(belt.func_77978_p().func_74762_e("ID"), 0));
		assertNotNull(player.func_70660_b(Potion.field_76424_c));
		// The packet, made from the belt's ID and 0, applies the rod in belt slot 0, raising its
		// damage from 0 to 1.
		assertEquals(1, slot(belt, 8, 0).func_77960_j());
		hold(new ItemStack(DartItem.forceBelt), 1);
		// The chat size is read first so the assertion checks only the message this use adds.
		int chat = player.chat.size();
		assertFalse(use(belt) instanceof ContainerBelt);
		assertEquals("Too many Force Belts on the hotbar.", player.chat.get(chat));
	}

	@Test
	public void beltRepairsToolsAndFeedsFromBacon()
	{
		ItemStack rod = new ItemStack(DartItem.forceRod, 1, 5);
		rod.func_77982_d(new NBTTagCompound());
		rod.func_77978_p().func_74768_a("storedForce", 1000);
		ItemStack bacon = new ItemStack(DartItem.baconator);
		bacon.func_77982_d(new NBTTagCompound());
		bacon.func_77978_p().func_74768_a("bacon", 5);
		bacon.func_77978_p().func_74768_a("ID", 77);
		ItemStack belt = fill(hold(new ItemStack(DartItem.forceBelt), 0), 8, rod, bacon);
		// After 100 updates the rod's damage drops from 5 to 4, the baconator's bacon from 5 to 4,
		// and field_75127_a rises from 10 to 12.
		player.func_71024_bL().field_75127_a = 10;
		for (int i = 0; i < 100; i++)
			player.func_70071_h_();
		assertEquals(4, slot(belt, 8, 0).func_77960_j());
		assertEquals(4, slot(belt, 8, 1).func_77978_p().func_74762_e("bacon"));
		assertEquals(12, player.func_71024_bL().field_75127_a);
	}

	@Test
	public void cardOpensAndTakesPatternsWithModes()
	{
		ItemStack card = hold(new ItemStack(DartItem.memberCard), 0);
		ContainerMemberCard c = (ContainerMemberCard) use(card);
		assertEquals(16 + 36, c.field_75151_b.size());
		player.field_71071_by.func_70437_b(cobble(12));
		// With 12 cobble on the cursor, clicking slot 2 with button 1 and slot 3 with button 0
		// keeps all 12 there, and each slot stores a single cobble.
		c.func_75144_a(2, 1, 0, player);
		c.func_75144_a(3, 0, 0, player);
		assertEquals(12, player.field_71071_by.func_70445_o().field_77994_a);
		// The cursor is emptied before closing, so no stack is left on it when the screen goes.
		player.field_71071_by.func_70437_b(null);
		player.func_71053_j();
		assertEquals(1, slot(card, 16, 2).field_77994_a);
		// Button 1 gave slot 2 mode 2; button 0 gave slot 3 mode 1.
		assertEquals(2, slot(card, 16, 2).func_77978_p().func_74771_c("mode"));
		assertEquals(1, slot(card, 16, 3).func_77978_p().func_74771_c("mode"));
	}

	@Test
	public void lootBagRollsOpensAndEmptiesIntoAChest()
	{
		// A fixed seed makes the tier and contents rolled by hold repeat from run to run.
		ProxyCommon.rand = new Random(1);
		ItemStack bag = hold(new ItemStack(DartItem.lootBag), 0);
		int tier = bag.func_77978_p().func_74762_e("tier");
		assertTrue(tier >= 1 && tier <= 3);
		assertTrue(new ItemInventory(8, bag).getFreeSlots() < 8);
		assertEquals(8 + 36, ((ContainerLootBag) use(bag)).field_75151_b.size());
		player.func_71053_j();
		TileEntityChest chest = chest(7);
		// The config is static, so it is set back to false once the refused case is checked.
		Config.cruelAdmins = true;
		assertFalse(bag.func_77973_b().onItemUseFirst(bag, player, world, 7, 64, 5, 1, 0, 0, 0));
		Config.cruelAdmins = false;
		// With cruelAdmins off the bag empties into the chest and leaves hotbar slot 0.
		assertTrue(bag.func_77973_b().onItemUseFirst(bag, player, world, 7, 64, 5, 1, 0, 0, 0));
		assertNotNull(chest.func_70301_a(0));
		assertNull(inv[0]);
	}

	@Test
	public void enderPackOpensTheEnderChest()
	{
		player.func_71005_bN().func_70299_a(0, cobble(7));
		ContainerEnderPack c = (ContainerEnderPack) use(hold(new ItemStack(DartItem.enderPack), 0));
		assertEquals(27 + 36, c.field_75151_b.size());
		// Shift-clicking the ender inventory's slot 0 moves its 7 cobble to inv[8].
		c.func_75144_a(0, 0, 1, player);
		assertEquals(7, inv[8].field_77994_a);
	}

	@Test
	public void clipboardCraftsAndItsButtonsWork()
	{
		ItemStack clip = hold(new ItemStack(DartItem.clipboard), 0);
		ContainerClipboard c = (ContainerClipboard) use(clip);
		player.field_71071_by.func_70437_b(dirt(3));
		// The 3 dirt go one into slot 1 and two into slot 4; taking the crafted item then uses one
		// dirt from each, leaving 1 in clipboard slot 3.
		c.func_75144_a(1, 1, 0, player);
		c.func_75144_a(4, 0, 0, player);
		c.func_75144_a(0, 0, 1, player);
		assertEquals(Item.field_77703_o.field_77779_bT, inv[8].field_77993_c);
		assertEquals(1, slot(clip, 9, 3).field_77994_a);
		inv[9] = dirt(10);
		c.matrix.func_70299_a(0, dirt(1));
		// DartPacket 3 takes the 10 dirt of inv[9] and, with the dirt in both grid slots, leaves 6
		// in each: 1 + 10 + 1 = 12.
		send(new DartPacket(3));
		assertNull(inv[9]);
		assertEquals(6, slot(clip, 9, 0).field_77994_a);
		assertEquals(6, slot(clip, 9, 3).field_77994_a);
		c.matrix.func_70299_a(0, dirt(2));
		// With slot 0 at 2 and slot 3 at 6, DartPacket 4 leaves 4 in each: 8 split two ways.
		send(new DartPacket(4));
		assertEquals(4, slot(clip, 9, 3).field_77994_a);
		// DartPacket 2 empties the grid back into the player's inventory.
		send(new DartPacket(2));
		assertNull(slot(clip, 9, 3));
		assertTrue(player.field_71071_by.func_70450_e(Block.field_71979_v.field_71990_ca));
		NBTTagCompound recipe = new NBTTagCompound();
		recipe.func_74782_a("contents", new net.minecraft.nbt.NBTTagList());
		NBTTagCompound dirtSlot = dirt(1).func_77955_b(new NBTTagCompound());
		dirtSlot.func_74774_a("Slot", (byte) 7);
		recipe.func_74761_m("contents").func_74742_a(dirtSlot);
		// The tag lists one dirt with Slot 7, and the PacketNBT built from 47 writes it into
		// clipboard slot 7.
		send(new PacketNBT(47, recipe));
		assertEquals(1, slot(clip, 9, 7).field_77994_a);
	}

	@Test
	public void framePlacedFromItsItemShowsItsPackAndKeepsItWhenBroken()
	{
		world.func_94575_c(3, 64, 4, Block.field_71981_t.field_71990_ca);
		ItemStack item = hold(new ItemStack(DartBlock.machine, 1, BlockMachine.FRAME_META), 0);
		// Used on side 2 of the block at (3, 64, 4), the frame is placed at (3, 64, 3) with facing
		// 2.
		item.func_77973_b().func_77648_a(item, player, world, 3, 64, 4, 2, 0.5F, 0.5F, 0F);
		TileForceFrame frame = (TileForceFrame) world.func_72796_p(3, 64, 3);
		assertEquals(2, frame.facing);
		DartBlock.machine.func_71903_a(world, 3, 64, 3, player, 2, 0, 0, 0);
		ContainerFrame c = (ContainerFrame) player.field_71070_bA;
		pack(cobble(9), dirt(3));
		// The index skips slot 0, the content slots and 27 main slots, then takes hotbar index 1,
		// where pack() puts the pack.
		c.func_75144_a(1 + ContainerFrame.CONTENT_SLOTS + 27 + 1, 0, 1, player);
		frame.func_70316_g();
		// After one update the frame shows the pack's 9 cobble in slot 1.
		assertEquals(9, c.func_75139_a(1).func_75211_c().field_77994_a);
		c.func_75144_a(1, 0, 1, player);
		assertEquals(9, inv[8].field_77994_a);
		player.func_71053_j();

		// Breaking the frame drops it as the last world entity, and that stack is placed again.
		world.func_94571_i(3, 64, 3);
		EntityItem drop = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
		item = hold(drop.func_92059_d(), 0);
		item.func_77973_b().func_77648_a(item, player, world, 3, 64, 4, 2, 0.5F, 0.5F, 0F);
		frame = (TileForceFrame) world.func_72796_p(3, 64, 3);
		frame.func_70316_g();
		// The new frame's slot 1 is empty and slot 2 holds the 3 dirt, so the removed cobble stays
		// gone.
		assertNull(frame.func_70301_a(1));
		assertEquals(3, frame.func_70301_a(2).field_77994_a);
		send(new FramePacket(3, 64, 3, (byte) 3, (byte) 4));
		assertEquals(3, frame.facing);
		assertEquals(4, frame.color);
	}

	@Test
	public void storageUnitOpensAndCountsItsViewers()
	{
		world.func_72832_d(9, 64, 9, DartBlock.machine.field_71990_ca, 0, 2);
		TileStorage tile = new TileStorage();
		world.func_72837_a(9, 64, 9, tile);
		DartBlock.machine.func_71903_a(world, 9, 64, 9, player, 1, 0, 0, 0);
		assertTrue(player.field_71070_bA instanceof ContainerStorage);
		// One viewer while open, none after closing, with exactly two packets sent since setUp
		// cleared the log.
		assertEquals(1, tile.numUsingPlayers);
		player.func_71053_j();
		assertEquals(0, tile.numUsingPlayers);
		assertEquals(2, player.field_71135_a.sent.size());
	}

	@Test
	public void forceKeyOpensTheToolsScreenAndLiquidForceFillsIt()
	{
		ItemStack rod = hold(new ItemStack(DartItem.forceRod), 0);
		// The ID tag exists only after hold; the PacketInt built from 48 with that ID opens the
		// consumer screen.
		send(new PacketInt(48, rod.func_77978_p().func_74762_e("ID")));
		ContainerConsumer c = (ContainerConsumer) player.field_71070_bA;
		inv[9] = new ItemStack(DartItem.forceBucket);
		// Shift-clicking the bucket placed in inv[9] fills the rod with 1000 stored force.
		c.func_75144_a(1, 0, 1, player);
		assertEquals(1000, rod.func_77978_p().func_74762_e("storedForce"));
	}

	@Test
	public void magicJarsAndHeartsAreUsedUpOnPickup()
	{
		assertTrue(pickUp(new ItemStack(DartItem.resource, 1, 482)).field_70128_L);
		boolean restore = false;
		for (Packet p : player.field_71135_a.sent)
			restore |= ((Packet250CustomPayload) p).field_73629_c[0] == DartPacket.MAGIC_RESTORE;
		assertTrue(restore);
		player.func_70606_j(10);
		pickUp(new ItemStack(DartItem.resource, 1, 488));
		// From func_70606_j(10), picking up the 488 stack brings the value to 12, and no resource
		// item is left in the inventory.
		assertEquals(12, player.func_110143_aJ(), 0.01);
		assertFalse(player.field_71071_by.func_70450_e(DartItem.resource.field_77779_bT));
	}
}
