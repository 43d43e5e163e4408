/*
 * Drives the force tools on a server-only host through helpers that act as the game would. tool
 * builds a stack and writes its upgrades tag, use and useOn right-click, dig follows the server's
 * break order, and magicSpent adds up the MAGIC_DECR packets sent to the player. Assertions check
 * blocks, counts of dropped items, stack damage, stored force, chat, sounds and potion effects.
 * Host, world and player are static and shared, so reset runs before each test, and some tests
 * call it again between cases. Tests mostly place their blocks at separate x ranges so that
 * leftovers from one do not get in the way of another.
 */
package bluedart.item.tool;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.DartAPI;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketNBT;
import bluedart.core.network.PacketRenameRod;
import bluedart.core.recipes.RecipesForceHammer;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityDartArrow;
import bluedart.entity.EntityInvincibleItem;
import bluedart.gui.ContainerSocket;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.item.DartItem;
import bluedart.tile.machine.Machines;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Before;
import org.junit.Test;

public class ForceToolsTest
{
	/**
	 * Static, so every test in the class uses the same world and player.
	 */
	static final ExampleHost host = TestHost.server();
	static final WorldServer w = host.world;
	static final EntityPlayerMP p = host.player;
	static final Block LOG = Block.field_71951_J, STONE = Block.field_71981_t, SAND = Block.field_71939_E, GLASS = Block.field_71946_M, CHEST = Block.field_72077_au;

	/**
	 * Clears the player's DartCraft data (what dartTag reads, such as lastTransmute), sent
	 * packets, chat and world sounds. It also puts the player back at 0.5, 65, 0.5 with pitch 0
	 * and removes every EntityItem, so count sees only what the current test dropped.
	 */
	@Before
	public void reset()
	{
		p.getEntityData().func_82580_o("DartCraft");
		p.func_70071_h_();
		p.func_70674_bp();
		p.field_71135_a.sent.clear();
		p.chat.clear();
		w.sounds.clear();
		p.func_70107_b(0.5D, 65.0D, 0.5D);
		p.field_70125_A = 0.0F;
		p.func_70095_a(false);
		// The loop walks a copy, which keeps it apart from any change the removal makes to the
		// live entity list.
		for (Object o : new ArrayList<Object>(w.field_72996_f))
			if (o instanceof EntityItem)
				w.func_72900_e((Entity) o);
	}

	/** A held tool after its first update, with upgrades written as the infuser writes them. */
	static ItemStack tool(Item item, Object... upgrades)
	{
		ItemStack stack = new ItemStack(item);
		item.func_77663_a(stack, w, p, 0, true);
		NBTTagCompound comp = new NBTTagCompound();
		for (int i = 0; i < upgrades.length; i += 2)
			comp.func_74768_a((String) upgrades[i], (Integer) upgrades[i + 1]);
		// Makes a tag only when the first update did not.
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		tag(stack).func_74766_a("upgrades", comp);
		// The stack goes in slot 0. dig compares it with func_71045_bC to tell whether it is the
		// player's current stack.
		p.field_71071_by.field_70462_a[0] = stack;
		return stack;
	}

	static NBTTagCompound tag(ItemStack stack)
	{
		return stack.func_77978_p();
	}

	static ItemStack use(ItemStack stack)
	{
		return stack.func_77973_b().func_77659_a(stack, w, p);
	}

	static boolean useOn(ItemStack stack, int x, int y, int z, int side)
	{
		return stack.func_77973_b().onItemUseFirst(stack, p, w, x, y, z, side, 0.5F, 0.5F, 0.5F);
	}

	/** Magic the server told the client to take since the last call. */
	static int magicSpent() throws Exception
	{
		// Byte 0 of each payload is the packet type, and a MAGIC_DECR body is read from byte 1 as
		// a PacketNBT. Other packets add 0. Example: one Speed rod use adds 5.
		int sum = 0;
		for (Packet packet : p.field_71135_a.sent)
		{
			byte[] data = ((Packet250CustomPayload) packet).field_73629_c;
			PacketNBT nbt = new PacketNBT();
			if (data[0] == DartPacket.MAGIC_DECR)
				nbt.readData(new DataInputStream(new ByteArrayInputStream(data, 1, data.length - 1)));
			sum += data[0] == DartPacket.MAGIC_DECR ? nbt.comp.func_74762_e("amount") : 0;
		}
		// Clearing the sent list makes each call count only the magic spent since the previous
		// call, or since reset.
		p.field_71135_a.sent.clear();
		return sum;
	}

	/** How many of the item or block lie dropped in the world. */
	static int count(Object what)
	{
		int n = 0;
		for (Object o : w.field_72996_f)
		{
			// Dead items are skipped. An Item is matched by reference and a Block by its id
			// against the stack's id, and stack sizes are added up, so one drop of 6 logs counts
			// 6.
			ItemStack s = o instanceof EntityItem && !((Entity) o).field_70128_L ? ((EntityItem) o).func_92059_d() : null;
			if (s != null && (what instanceof Item ? s.func_77973_b() == what : s.field_77993_c == ((Block) what).field_71990_ca))
				n += s.field_77994_a;
		}
		return n;
	}

	static Entity spawn(Entity entity, double x, double y, double z)
	{
		entity.func_70107_b(x, y, z);
		w.func_72838_d(entity);
		// Returns the last entry of the world's entity list rather than the argument. In
		// rodTransmutesDroppedItems that entry is an EntityInvincibleItem even though an
		// EntityItem was passed in.
		return (Entity) w.field_72996_f.get(w.field_72996_f.size() - 1);
	}

	static Entity dropAhead(ItemStack stack)
	{
		// 0.5, 66.5, 2.5 lies 2 blocks along z from where reset leaves the player.
		return spawn(new EntityItem(w, 0, 0, 0, stack), 0.5D, 66.5D, 2.5D);
	}

	static NBTTagCompound dartTag(Entity entity)
	{
		return UpgradeHelper.getDartData(entity);
	}

	static void set(int x, int y, int z, Block block)
	{
		// Always meta 0, with flag value 2.
		w.func_72832_d(x, y, z, block.field_71990_ca, 0, 2);
	}

	static int id(int x, int y, int z)
	{
		return w.func_72798_a(x, y, z);
	}

	static void fill(int x, int y, int z, Block block)
	{
		// Fills the 3×3×3 cube around the point, 27 blocks, which the area-mode tests expect back
		// as 27 drops.
		for (int i = -1; i < 2; i++)
			for (int j = -1; j < 2; j++)
				for (int k = -1; k < 2; k++)
					set(x + i, y + j, z + k, block);
	}

	/** The player digs the block with the held tool, in the order the server does it. */
	static void dig(ItemStack stack, int x, int y, int z)
	{
		// id and meta are read before anything else, because the tool hooks may change the block,
		// and the fallback break below needs the originals.
		int id = id(x, y, z), meta = w.func_72805_g(x, y, z);
		// A true result means the tool did the break itself (as with Lumberjack felling), so
		// nothing more is done.
		if (stack.func_77973_b().onBlockStartBreak(stack, x, y, z, p))
			return;
		stack.func_77941_a(w, id, x, y, z, p);
		// A stack worn down to size 0 is removed from the player only while it is still the
		// player's current stack.
		if (stack.field_77994_a == 0 && p.func_71045_bC() == stack)
			p.func_71028_bD();
		// The block is broken here only if the tool hooks left the same id in place, so a block
		// the tool already replaced is not broken twice.
		if (id(x, y, z) == id)
		{
			w.func_94571_i(x, y, z);
			Block.field_71973_m[id].func_71893_a(w, p, x, y, z, meta);
		}
	}

	@Test
	public void rodPotionModesGiveTheirEffectAtTheirCost() throws Exception
	{
		// Columns: upgrade, potion, expected duration, magic cost, lastTransmute value. Example:
		// Speed gives 200 ticks, costs 5 magic and sets lastTransmute to 40. Each row calls reset,
		// because the player and its effects are shared.
		Object[][] modes = { { "Speed", Potion.field_76424_c, 200, 5, 40 }, { "Camo", Potion.field_76441_p, 600, 800, 40 }, { "Heat", Potion.field_76426_n, 400, 100, 40 },
				{ "Healing", Potion.field_76428_l, 100, 1000, 100 }, { "Sight", Potion.field_76439_r, 1200, 400, 40 } };
		for (Object[] mode : modes)
		{
			reset();
			ItemStack rod = use(tool(DartItem.forceRod, mode[0], 1));
			assertEquals(mode[2], p.func_70660_b((Potion) mode[1]).func_76459_b());
			assertEquals(1, rod.func_77960_j());
			assertEquals(mode[3], magicSpent());
			assertEquals(mode[4], dartTag(p).func_74762_e("lastTransmute"));
		}
	}

	@Test
	public void rodRefusesOnCooldownOrDepletedMagicAndStopsAtTheEffectCap() throws Exception
	{
		ItemStack rod = tool(DartItem.forceRod, "Speed", 1);
		// Each use clears lastTransmute so the cooldown does not block it. Three uses of 200 ticks
		// reach 600, and the fourth adds no time and no wear, so the damage stays at 3.
		for (int i = 0; i < 4; i++)
		{
			dartTag(p).func_82580_o("lastTransmute");
			use(rod);
		}
		assertEquals(600, p.func_70660_b(Potion.field_76424_c).func_76459_b());
		assertEquals(3, rod.func_77960_j());
		// A lastTransmute of 5 refuses the use, and so does a depleted meter. Each refusal plays
		// one nope sound and leaves the damage unchanged.
		dartTag(p).func_74768_a("lastTransmute", 5);
		use(rod);
		dartTag(p).func_82580_o("lastTransmute");
		MagicUtils.depleteMeter(p);
		use(rod);
		assertEquals(3, rod.func_77960_j());
		assertEquals("[dartcraft:nope, dartcraft:nope]", w.sounds.toString());
	}

	@Test
	public void rodOfReturnTeleportsToTheSpotItIsBoundTo() throws Exception
	{
		ItemStack rod = tool(DartItem.forceRod, "Ender", 1);
		// The rod is not yet bound, so this use only sends the first chat message and does no
		// wear.
		use(rod);
		// Binds slot 0's rod to 40.5, 70, 8.5 under the name "Home", just as the client's rename
		// screen would.
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) new PacketRenameRod(0, 40.5D, 70.0D, 8.5D, "Home", false).getPacket(), p);
		use(rod);
		assertEquals(40.5D, p.field_70165_t, 0.0D);
		assertEquals(70.0D, p.field_70163_u, 0.0D);
		assertEquals("Home", tag(rod).func_74779_i("name"));
		assertEquals(1000, magicSpent());
		assertEquals(1, rod.func_77960_j());
		dartTag(p).func_82580_o("lastTransmute");
		// With Config.enderDimensions on, a rod bound to dimension -1 is refused with the second
		// chat message. The flag is cleared at once afterwards.
		Config.enderDimensions = true;
		tag(rod).func_74768_a("dim", -1);
		use(rod);
		Config.enderDimensions = false;
		assertEquals("[This rod has not been initialized., This rod is bound to another dimension.]", p.chat.toString());
	}

	@Test
	public void rodTransmutesDroppedItems() throws Exception
	{
		ItemStack tome = new ItemStack(DartItem.forceTome);
		tome.func_77982_d(new NBTTagCompound());
		// A tome of type 2 holding 250 turns into 2 upgrade cores for 20 magic.
		tag(tome).func_74768_a("type", 2);
		tag(tome).func_74768_a("stored", 250);
		dropAhead(tome);
		ItemStack rod = use(tool(DartItem.forceRod));
		assertEquals(2, count(DartItem.upgradeCore));
		assertEquals(20, magicSpent());

		reset();
		ItemStack book = new ItemStack(Item.field_92105_bW);
		book.func_77982_d(new NBTTagCompound());
		NBTTagList list = new NBTTagList();
		list.func_74742_a(new NBTTagCompound());
		((NBTTagCompound) list.func_74743_b(0)).func_74777_a("lvl", (short) 3);
		tag(book).func_74782_a("StoredEnchantments", list);
		dropAhead(book);
		use(rod);
		assertEquals(4, count(Item.field_77809_bD));

		reset();
		Entity core = dropAhead(new ItemStack(DartItem.inertCore));
		// The world holds an EntityInvincibleItem in place of the EntityItem that was spawned.
		assertTrue(core instanceof EntityInvincibleItem);
		// After func_70015_d(5) the inert core transmutes into one entity bottle, for 1500 magic.
		core.func_70015_d(5);
		use(rod);
		assertEquals(1, count(DartItem.entityBottle));
		assertEquals(1500, magicSpent());

		reset();
		// A transmutation registered through DartAPI turns each input into 2 outputs, so 3 dropped
		// give 6.
		DartAPI.addForceTransmutation(new ItemStack(Item.field_77702_n), new ItemStack(Item.field_77703_o, 2), 0, false);
		dropAhead(new ItemStack(Item.field_77702_n, 3));
		use(rod);
		assertEquals(6, count(Item.field_77703_o));
		assertEquals(6, rod.func_77960_j());
		// At damage 74 the rod refuses with the durability message. lastTransmute is cleared first
		// so that the cooldown cannot be the cause.
		rod.func_77964_b(74);
		dartTag(p).func_82580_o("lastTransmute");
		dropAhead(new ItemStack(Item.field_77702_n, 3));
		use(rod);
		assertEquals("This rod's durability is too low to do that.", p.chat.get(0));
	}

	@Test
	public void rodTransmutesTheBlockItLooksAt() throws Exception
	{
		set(0, 66, 3, Block.field_71987_y);
		// The rod acts on the block at 0, 66, 3, which the player faces from the spot reset leaves
		// it at. The first block becomes a force sapling. The second is removed and drops one
		// item. The two uses together cost 2 damage and 350 magic.
		ItemStack rod = use(tool(DartItem.forceRod));
		assertEquals(DartBlock.forceSapling.field_71990_ca, id(0, 66, 3));
		set(0, 66, 3, Block.field_72006_bl);
		use(rod);
		assertEquals(0, id(0, 66, 3));
		assertEquals(1, count(Item.field_77754_aU));
		assertEquals(2, rod.func_77960_j());
		assertEquals(350, magicSpent());
	}

	/** Crafts twice with the tool and one item in the grid; returns the grid. */
	static InventoryCrafting craftTwice(ItemStack tool, Item input, Item output)
	{
		// The grid has a null container. The tool goes in slot 0 and two inputs in slot 1, and
		// each SlotCrafting call below counts as one craft.
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		grid.func_70299_a(0, tool);
		grid.func_70299_a(1, new ItemStack(input, 2));
		ItemStack out = CraftingManager.func_77594_a().func_82787_a(grid, w);
		assertSame(output, out.func_77973_b());
		new SlotCrafting(p, grid, null, 0, 0, 0).func_82870_a(p, out);
		new SlotCrafting(p, grid, null, 0, 0, 0).func_82870_a(p, out);
		// The same tool object has to stay in slot 0 after both crafts.
		assertSame(tool, grid.func_70301_a(0));
		return grid;
	}

	@Test
	public void rodAndHammerStayInTheCraftingGridAndPayForceOrWear()
	{
		DartAPI.addForceTransmutation(new ItemStack(Item.field_77717_p), new ItemStack(Item.field_77702_n), 0, false);
		ItemStack rod = tool(DartItem.forceRod);
		tag(rod).func_74768_a("storedForce", 30);
		craftTwice(rod, Item.field_77717_p, Item.field_77702_n);
		// After two crafts the rod's storedForce goes from 30 to 5 and it takes 1 damage. The
		// hammer below goes from 25 to 0, also with 1 damage.
		assertEquals(5, tag(rod).func_74762_e("storedForce"));
		assertEquals(1, rod.func_77960_j());
		CraftingManager.func_77594_a().func_77592_b().add(new RecipesForceHammer(new ArrayList<Object>(Arrays.asList(new ItemStack(Item.field_77703_o))), new ItemStack(Item.field_77717_p)));
		ItemStack hammer = tool(DartItem.hammer);
		tag(hammer).func_74768_a("storedForce", 25);
		craftTwice(hammer, Item.field_77703_o, Item.field_77717_p);
		assertEquals(0, tag(hammer).func_74762_e("storedForce"));
		assertEquals(1, hammer.func_77960_j());
	}

	@Test
	public void swordBlocksAndEnderBlinksToTheWallAhead() throws Exception
	{
		use(tool(DartItem.forceSword));
		// A plain sword starts a use when right-clicked.
		assertTrue(p.func_71039_bw());
		ItemStack sword = tool(DartItem.forceSword, "Ender", 1);
		p.func_70095_a(true);
		use(sword);
		// With no block ahead the blink leaves z at 0.5.
		assertEquals(0.5D, p.field_70161_v, 0.0D);
		set(0, 66, 20, STONE);
		use(sword);
		// Stone at z 20 covers 20 to 21, so the blink stops half a block short, at 19.5. From z
		// -30.5 with stone at -10 it stops at -10.5. The two uses here take 2 damage, although
		// only the second one moved the player.
		assertEquals(19.5D, p.field_70161_v, 0.01D);
		assertEquals(1000, magicSpent());
		assertEquals(2, sword.func_77960_j());
		w.func_94571_i(0, 66, 20);
		p.func_70107_b(-5.5D, 65.0D, -30.5D);
		set(-6, 66, -10, STONE);
		use(sword);
		assertEquals(-10.5D, p.field_70161_v, 0.01D);
		w.func_94571_i(-6, 66, -10);
	}

	@Test
	public void swordHitsApplyItsUpgrades()
	{
		Entity pig = spawn(new EntityPig(w), 3.0D, 65.0D, 3.0D);
		// One hit with Freezing, Damage 2, Bleed 1 and Bane leaves the pig at 3 health and frozen,
		// with bleed 2 and baned set. A second sword with Heat sets it on fire.
		tool(DartItem.forceSword, "Freezing", 1, "Damage", 2, "Bleed", 1, "Bane", 1).func_77961_a((EntityPig) pig, p);
		assertEquals(3.0F, ((EntityPig) pig).func_110143_aJ(), 0.0F);
		assertTrue(MagicUtils.isEntityFrozen((EntityPig) pig));
		assertEquals(2, dartTag(pig).func_74762_e("bleed"));
		assertTrue(dartTag(pig).func_74767_n("baned"));
		tool(DartItem.forceSword, "Heat", 1).func_77961_a((EntityPig) pig, p);
		assertTrue(pig.func_70027_ad());
		pig.func_70106_y();
	}

	@Test
	public void storedForceShowsAndIsSpentBeforeWearAndABrokenToolLeavesAShard()
	{
		ItemStack axe = tool(DartItem.forceAxe);
		// The first update writes the ID and consumerContents tags.
		assertTrue(tag(axe).func_74764_b("ID") && tag(axe).func_74764_b("consumerContents"));
		tag(axe).func_74768_a("storedForce", 20);
		List<String> lines = new ArrayList<String>();
		axe.func_77973_b().func_77624_a(axe, p, lines, false);
		// The tooltip shows the stored force in a yellow colour code.
		assertEquals("[\u00a7eForce: 20]", lines.toString());
		set(12, 64, 10, STONE);
		// Digging one stone with 20 stored force leaves 5.
		dig(axe, 12, 64, 10);
		assertEquals(5, tag(axe).func_74762_e("storedForce"));
		// The axe is set to full damage. With Config.insaneImpervious and the Impervious upgrade,
		// the next dig keeps it in hand. With the flag off, the dig after that breaks it and drops
		// one force shard, even though the upgrade is still in the tag.
		axe.func_77964_b(axe.func_77958_k());
		Config.insaneImpervious = true;
		tag(axe).func_74775_l("upgrades").func_74768_a("Impervious", 1);
		set(12, 64, 10, STONE);
		dig(axe, 12, 64, 10);
		Config.insaneImpervious = false;
		assertSame(axe, p.func_71045_bC());
		set(12, 64, 10, STONE);
		dig(axe, 12, 64, 10);
		assertNull(p.func_71045_bC());
		assertEquals(1, count(DartItem.forceShard));
	}

	@Test
	public void axeFellsTreesSpeedsUpGraftsAndConvertsDrops()
	{
		for (int y = 65; y < 69; y++)
			set(20, y, 0, LOG);
		set(21, 67, 0, LOG);
		set(18, 68, 2, LOG);
		set(20, 69, 0, Block.field_71952_K);
		// Lumberjack takes the four stacked logs, the log beside them and the log at 18, 68, 2,
		// two blocks off on both x and z: 6 in all. The leaves above are left standing.
		dig(tool(DartItem.forceAxe, "Lumberjack", 1), 20, 65, 0);
		assertEquals(6, count(LOG));
		assertEquals(Block.field_71952_K.field_71990_ca, id(20, 69, 0));
		reset();
		ItemStack axe = tool(DartItem.forceAxe, "Speed", 2, "Grafting", 1);
		// Speed 2 raises the speed on logs from 5.0 to 12.5. Grafting gives a sapling modifier of
		// 100.
		assertEquals(12.5F, DartItem.forceAxe.func_77638_a(axe, LOG), 0.0F);
		assertEquals(5.0F, DartItem.forceAxe.func_77638_a(tool(DartItem.forceAxe), LOG), 0.0F);
		assertEquals(100.0F, ((ItemForceAxe) DartItem.forceAxe).getSaplingModifier(axe, w, p, 0, 0, 0), 0.0F);
		set(24, 65, 0, LOG);
		dig(tool(DartItem.forceAxe, "Heat", 1), 24, 65, 0);
		assertEquals(1, count(Item.field_77705_m));
		set(24, 65, 0, LOG);
		dig(tool(DartItem.forceAxe, "Grinding", 1), 24, 65, 0);
		// Grinding turns one log into 6 of field_71988_x and leaves no log behind.
		assertEquals(6, count(Block.field_71988_x));
		assertEquals(0, count(LOG));
	}

	@Test
	public void spadeAndShearsWorkAThreeCubeInAreaMode()
	{
		// The first use of the Heat spade turns area mode on. Digging the centre of a 3×3×3 sand
		// cube then gives 27 glass.
		ItemStack spade = use(tool(DartItem.forceSpade, "Heat", 1));
		assertTrue(tag(spade).func_74767_n("active"));
		fill(30, 64, 0, SAND);
		dig(spade, 30, 64, 0);
		assertEquals(27, count(GLASS));
		ItemStack shears = use(tool(DartItem.forceShears));
		// Without func_70095_a(true) set, a use leaves the shears' area mode off.
		assertFalse(tag(shears).func_74767_n("active"));
		p.func_70095_a(true);
		use(shears);
		fill(34, 64, 0, Block.field_72101_ab);
		dig(shears, 34, 64, 0);
		assertEquals(27, count(Block.field_72101_ab));
		// The cube of field_72101_ab gives 27 drops and puts 26 damage on the shears.
		assertEquals(26, shears.func_77960_j());
	}

	@Test
	public void wrenchRotatesAndPacksBlocksByItsRules() throws Exception
	{
		set(40, 64, 0, LOG);
		ItemStack wrench = tool(DartItem.forceWrench);
		// Used on side 2 of a log, the wrench sets its meta to 4.
		assertTrue(useOn(wrench, 40, 64, 0, 2));
		assertEquals(4, w.func_72805_g(40, 64, 0));
		p.func_70095_a(true);
		// This attempt fails while storedForce is still 0, and it is what sends the first chat
		// message, "Insufficient Fuel.".
		assertFalse(useOn(wrench, 40, 64, 0, 1));
		tag(wrench).func_74768_a("storedForce", 1000);
		set(44, 64, 0, DartBlock.blockInfuser);
		((TileMachine) w.func_72796_p(44, 64, 0)).setAccessLevel("Other", 0);
		// With the access level set for "Other", the wrench refuses and plays nope without a chat
		// message. Once the player's own name is set, the infuser is packed and dropped.
		assertFalse(useOn(wrench, 44, 64, 0, 1));
		assertEquals("[dartcraft:nope]", w.sounds.toString());
		((TileMachine) w.func_72796_p(44, 64, 0)).setAccessLevel(p.field_71092_bJ, 0);
		assertTrue(useOn(wrench, 44, 64, 0, 1));
		assertEquals(1, count(DartBlock.blockInfuser));
		set(46, 64, 0, CHEST);
		((IInventory) w.func_72796_p(46, 64, 0)).func_70299_a(0, new ItemStack(DartItem.tileBox));
		// A chest holding a tile box is refused, and that refusal sends the second chat message.
		assertFalse(useOn(wrench, 46, 64, 0, 1));
		set(48, 64, 0, Block.field_72065_as);
		assertTrue(useOn(wrench, 48, 64, 0, 1));
		assertEquals(1, count(Block.field_72065_as));
		set(48, 64, 0, GLASS);
		assertTrue(useOn(wrench, 48, 64, 0, 1));
		assertEquals(1, count(GLASS));
		// Packing the infuser, field_72065_as and glass takes storedForce from 1000 to 850 and
		// costs 500 magic.
		assertEquals(850, tag(wrench).func_74762_e("storedForce"));
		assertEquals(500, magicSpent());
		assertEquals("[Insufficient Fuel., Cannot Force Wrench a TileEntity with blacklisted items.]", p.chat.toString());
	}

	@Test
	public void wrenchPacksAChestIntoATileBoxThatPlacesItBack()
	{
		set(42, 64, 0, CHEST);
		((IInventory) w.func_72796_p(42, 64, 0)).func_70299_a(0, new ItemStack(Item.field_77702_n, 3));
		ItemStack wrench = tool(DartItem.forceWrench);
		tag(wrench).func_74768_a("storedForce", 150);
		p.func_70095_a(true);
		assertTrue(useOn(wrench, 42, 64, 0, 1));
		assertEquals(0, id(42, 64, 0));
		// Packing the chest takes storedForce from 150 to 50 and drops one tile box, the newest
		// entity in the list.
		assertEquals(50, tag(wrench).func_74762_e("storedForce"));
		assertEquals(1, count(DartItem.tileBox));
		ItemStack box = ((EntityItem) w.field_72996_f.get(w.field_72996_f.size() - 1)).func_92059_d();
		p.field_71071_by.field_70462_a[0] = box;
		// Using the box on the top side of the block beneath puts the chest back at y 64, with its
		// 3 items still in slot 0.
		useOn(box, 42, 63, 0, 1);
		assertEquals(CHEST.field_71990_ca, id(42, 64, 0));
		assertEquals(3, ((IInventory) w.func_72796_p(42, 64, 0)).func_70301_a(0).field_77994_a);
	}

	@Test
	public void magnetPullsItemsAndMovesOreToTheFront()
	{
		ItemStack magnet = tool(DartItem.magnetGlove);
		// The use made while func_70095_a(true) is set switches the glove on before the update
		// below pulls things toward the player.
		p.func_70095_a(true);
		use(magnet);
		p.func_70095_a(false);
		Entity item = spawn(new EntityItem(w, 0, 0, 0, new ItemStack(Item.field_77702_n)), 5.5D, 65.0D, 0.5D);
		Entity arrow = spawn(new EntityArrow(w), 0.5D, 65.0D, 40.5D);
		double motion = item.field_70159_w;
		magnet.func_77973_b().func_77663_a(magnet, w, p, 0, true);
		// The item at x 5.5 has 0.075 taken from its x motion. The arrow 40 blocks away along z
		// gets a z motion of -0.275.
		assertEquals(motion - 0.075D, item.field_70159_w, 1.0E-6D);
		assertEquals(-0.275D, arrow.field_70179_y, 1.0E-6D);
		arrow.func_70106_y();
		set(50, 64, 0, STONE);
		set(50, 63, 0, STONE);
		set(50, 62, 0, Block.field_71949_H);
		tag(magnet).func_74768_a("storedForce", 100);
		// Used on the top of the column, the glove swaps the ore at y 62 with the stone at y 64
		// and takes storedForce from 100 to 85.
		useOn(magnet, 50, 64, 0, 1);
		assertEquals(Block.field_71949_H.field_71990_ca, id(50, 64, 0));
		assertEquals(STONE.field_71990_ca, id(50, 62, 0));
		assertEquals(85, tag(magnet).func_74762_e("storedForce"));
	}

	@Test
	public void baconatorLoadsFeedsAndDispenses()
	{
		ItemStack baconator = tool(DartItem.baconator);
		p.field_71071_by.field_70462_a[5] = new ItemStack(DartItem.resource, 20, 193);
		use(baconator);
		// From 20 bacon (meta 193) it loads 16 and leaves 4.
		assertEquals(16, tag(baconator).func_74762_e("bacon"));
		assertEquals(4, p.field_71071_by.field_70462_a[5].field_77994_a);
		p.func_71024_bL().func_75114_a(10);
		// A baconTime of 39 plus one update feeds the player, raising the food level from 10 to 12
		// and using one bacon.
		tag(baconator).func_74768_a("baconTime", 39);
		baconator.func_77973_b().func_77663_a(baconator, w, p, 0, true);
		assertEquals(12, p.func_71024_bL().func_75116_a());
		p.func_70095_a(true);
		use(baconator);
		assertEquals(0, tag(baconator).func_74762_e("bacon"));
		// The use made while func_70095_a(true) is set gives back the 15 bacon left: 4 + 15 = 19.
		assertEquals(19, p.field_71071_by.field_70462_a[5].field_77994_a);
		p.field_71071_by.field_70462_a[5] = null;
	}

	/** A charged tool with one core per upgrade socketed through its screen (GUI 6). */
	static ItemStack socketed(Item item, String... upgrades)
	{
		ItemStack tool = tool(item);
		// Charges the tool to 30000 before the socket screen is opened.
		ElectricItemWrapper.charge(tool, 30000, 1, true, false);
		p.field_70122_E = true;
		p.func_70095_a(true);
		use(tool);
		p.func_70095_a(false);
		ContainerSocket screen = (ContainerSocket) p.field_71070_bA;
		for (int i = 0; i < upgrades.length; i++)
		{
			// Each core is added to the inventory and then clicked into socket slot i.
			p.field_71071_by.func_70437_b(Machines.core(upgrades[i], 1));
			screen.func_75144_a(i, 0, 0, p);
		}
		p.func_71053_j();
		return tool;
	}

	@Test
	public void powerToolsSocketUpgradesAndSpendCharge()
	{
		ItemStack saw = socketed(DartItem.powerSaw, "Speed", "Luck");
		// The Luck socket adds an enchantment with id 21.
		assertEquals(21, ((NBTTagCompound) tag(saw).func_74761_m("ench").func_74743_b(0)).func_74765_d("id"));
		assertEquals(36.0F, DartItem.powerSaw.func_77638_a(saw, LOG), 0.0F);
		set(80, 65, 0, Block.field_71952_K);
		dig(saw, 80, 65, 0);
		// The saw breaks the field_71952_K block and it drops as itself.
		assertEquals(1, count(Block.field_71952_K));
		set(80, 65, 0, LOG);
		dig(saw, 80, 65, 0);
		// Those two breaks cost 50 and 55 charge.
		assertEquals(30000 - 50 - 55, ElectricItemWrapper.getCharge(saw));
		saw = socketed(DartItem.powerSaw, "Lumberjack");
		for (int y = 65; y < 68; y++)
			set(84, y, 0, LOG);
		dig(saw, 84, 65, 0);
		// No reset happens within this test, so the log dropped at the earlier dig is still there.
		// It counts along with the 3 felled logs to make 4, and the felling costs 50 charge per
		// log, 150 in all.
		assertEquals(4, count(LOG));
		assertEquals(30000 - 150, ElectricItemWrapper.getCharge(saw));
		ItemStack drill = socketed(DartItem.powerDrill, "Heat");
		set(82, 65, 0, Block.field_71949_H);
		dig(drill, 82, 65, 0);
		assertEquals(1, count(Item.field_77703_o));
		// Heat turns the ore into one item of field_77703_o, for 50 charge.
		assertEquals(30000 - 50, ElectricItemWrapper.getCharge(drill));
	}

	/** Draws the bow for a second and releases it; returns the arrow shot. */
	static EntityDartArrow shoot(Object... upgrades)
	{
		ItemStack bow = tool(DartItem.forceBow, upgrades);
		// Two arrows are put in slot 1, and exactly one is used by the shot.
		p.field_71071_by.field_70462_a[1] = new ItemStack(Item.field_77704_l, 2);
		use(bow);
		assertTrue(p.func_71039_bw());
		// Releasing at DRAW_TIME - 20 counts as 20 ticks of draw.
		bow.func_77973_b().func_77615_a(bow, w, p, ItemForceBow.DRAW_TIME - 20);
		assertEquals(1, p.field_71071_by.field_70462_a[1].field_77994_a);
		return (EntityDartArrow) w.field_72996_f.get(w.field_72996_f.size() - 1);
	}

	static void fly(EntityDartArrow arrow, int ticks)
	{
		for (int i = 0; i < ticks; i++)
			arrow.func_70071_h_();
	}

	@Test
	public void forceBowArrowCarriesUpgradesOntoWhatItHits()
	{
		p.func_70107_b(70.5D, 65.0D, 0.5D);
		// The pig stands 7.5 blocks ahead along z, so the arrow reaches it within the 4 ticks
		// flown.
		EntityPig pig = (EntityPig) spawn(new EntityPig(w), 70.5D, 65.9D, 8.0D);
		EntityDartArrow arrow = shoot("Heat", 1, "Bleed", 2, "Bane", 1);
		assertEquals(2, arrow.bleed);
		fly(arrow, 4);
		assertTrue(pig.func_110143_aJ() < pig.func_110138_aP());
		assertTrue(pig.func_70027_ad());
		// The arrow's bleed of 2 shows up on the pig as 8.
		assertEquals(8, dartTag(pig).func_74762_e("bleed"));
		assertTrue(dartTag(pig).func_74767_n("baned"));
		pig.func_70106_y();
	}

	@Test
	public void forceBowArrowBurnsOrGrindsWhereItLands()
	{
		fill(90, 63, 0, SAND);
		p.func_70107_b(90.5D, 65.0D, 0.5D);
		// A pitch of 90 shoots the arrow straight down onto the top of the 3×3×3 cube.
		p.field_70125_A = 90.0F;
		EntityDartArrow arrow = shoot("Heat", 1);
		fly(arrow, 3);
		assertTrue(arrow.field_70128_L);
		assertEquals(GLASS.field_71990_ca, id(90, 64, 0));
		// The sand at y 64 turns to glass, and y 65 above it gets field_72067_ar.
		assertEquals(Block.field_72067_ar.field_71990_ca, id(90, 65, 0));
		fill(94, 63, 0, STONE);
		p.func_70107_b(94.5D, 65.0D, 0.5D);
		fly(shoot("Grinding", 1), 3);
		// Grinding turns the stone at 94, 64 into field_71940_F.
		assertEquals(Block.field_71940_F.field_71990_ca, id(94, 64, 0));
	}

	@Test
	public void grindingArrowGrindsEachDropOfABlockOnce()
	{
		// Id 4095 is given to a throwaway block that always drops two of the same item.
		Block twoFeathers = new Block(4095, Material.field_76246_e)
		{
			public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
			{
				return new ArrayList<ItemStack>(Arrays.asList(new ItemStack(Item.field_77676_L), new ItemStack(Item.field_77676_L)));
			}
		};
		fill(98, 63, 0, STONE);
		set(98, 64, 0, twoFeathers);
		p.func_70107_b(98.5D, 65.0D, 0.5D);
		p.field_70125_A = 90.0F;
		int powder = count(DartItem.resource);
		fly(shoot("Grinding", 1), 3);
		// Two drops give two extra resource items, so each drop is ground once.
		assertEquals(powder + 2, count(DartItem.resource));
	}

	@Test
	public void knockbackSetOnTheArrowPushesWhatItHits()
	{
		p.func_70107_b(150.5D, 65.0D, 0.5D);
		EntityPig pig = (EntityPig) spawn(new EntityPig(w), 150.5D, 65.9D, 8.0D);
		EntityDartArrow arrow = shoot();
		// A knockback of 2 set on the arrow pushes the pig more than 1 along z.
		arrow.func_70240_a(2);
		fly(arrow, 4);
		assertTrue(pig.field_70179_y > 1.0D);
		pig.func_70106_y();
	}


	/** Shoots the mob from 7.5 blocks off at the given x, with no critical hit; returns its health afterwards. */
	static float shot(EntityLivingBase mob, double x, float health, Object... upgrades)
	{
		p.func_70107_b(x, 65.0D, 0.5D);
		// Each caller uses its own x, so a mob from one shot does not stand in the path of another
		// shot.
		spawn(mob, x, 65.9D, 8.0D);
		mob.func_70606_j(health);
		EntityDartArrow arrow = shoot(upgrades);
		// Turning off the critical hit makes the damage the same from shot to shot, so two health
		// values can be compared.
		arrow.func_70243_d(false);
		fly(arrow, 4);
		return mob.func_110143_aJ();
	}

	@Test
	public void lightArrowHurtsTheUndeadMoreThanAPlainArrowAndHealsTheLiving()
	{
		// A Light arrow leaves a zombie lower than a plain arrow does, and leaves a pig higher.
		assertTrue(shot(new EntityZombie(w), 110.5D, 20.0F, "Light", 1) < shot(new EntityZombie(w), 100.5D, 20.0F));
		assertTrue(shot(new EntityPig(w), 130.5D, 8.0F, "Light", 1) > shot(new EntityPig(w), 120.5D, 8.0F));
	}
}
