package bluedart.item.tool;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.DartAPI;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.network.DartPacket;
import bluedart.core.recipes.RecipesForceHammer;
import bluedart.core.network.PacketNBT;
import bluedart.core.network.PacketRenameRod;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityColdCow;
import bluedart.entity.EntityDartArrow;
import bluedart.gui.ContainerSocket;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.entity.EntityInvincibleItem;
import bluedart.item.DartItem;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayerMP;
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
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

import org.junit.Before;
import org.junit.Test;

public class ForceToolsTest
{
	static final ExampleHost host = TestHost.server();
	static final WorldServer w = host.world;
	static final EntityPlayerMP p = host.player;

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
		p.field_70177_z = 0.0F;
		p.field_70125_A = 0.0F;
		p.func_70095_a(false);
		p.field_71071_by.field_70461_c = 0;
		for (Object o : new ArrayList<Object>(w.field_72996_f))
			if (o instanceof EntityItem)
				w.func_72900_e((EntityItem) o);
	}

	/** A held tool after its first update, with upgrades written as the infuser writes them. */
	static ItemStack tool(Item item, Object... upgrades)
	{
		ItemStack stack = new ItemStack(item);
		item.func_77663_a(stack, w, p, 0, true);
		NBTTagCompound comp = new NBTTagCompound();
		for (int i = 0; i < upgrades.length; i += 2)
			comp.func_74768_a((String) upgrades[i], (Integer) upgrades[i + 1]);
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74766_a("upgrades", comp);
		p.field_71071_by.field_70462_a[0] = stack;
		return stack;
	}

	/** Magic the server told the client to take since the last call. */
	static int magicSpent() throws Exception
	{
		int sum = 0;
		for (Packet packet : p.field_71135_a.sent)
		{
			byte[] data = ((Packet250CustomPayload) packet).field_73629_c;
			if (data[0] != DartPacket.MAGIC_DECR)
				continue;
			PacketNBT nbt = new PacketNBT();
			nbt.readData(new DataInputStream(new ByteArrayInputStream(data, 1, data.length - 1)));
			sum += nbt.comp.func_74762_e("amount");
		}
		p.field_71135_a.sent.clear();
		return sum;
	}

	static List<ItemStack> drops()
	{
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (Object o : w.field_72996_f)
			if (o instanceof EntityItem && !((EntityItem) o).field_70128_L)
				list.add(((EntityItem) o).func_92059_d());
		return list;
	}

	static int count(Object what)
	{
		int n = 0;
		for (ItemStack s : drops())
			if (what instanceof Item ? s.func_77973_b() == what : s.field_77993_c == ((Block) what).field_71990_ca)
				n += s.field_77994_a;
		return n;
	}

	static EntityItem dropAhead(ItemStack stack)
	{
		EntityItem item = new EntityItem(w, 0.5D, 66.5D, 2.5D, stack);
		w.func_72838_d(item);
		return (EntityItem) w.field_72996_f.get(w.field_72996_f.size() - 1);
	}

	static NBTTagCompound dartTag()
	{
		return UpgradeHelper.getDartData(p);
	}

	static ItemStack use(ItemStack stack)
	{
		return stack.func_77973_b().func_77659_a(stack, w, p);
	}

	static void set(int x, int y, int z, Block block)
	{
		w.func_72832_d(x, y, z, block.field_71990_ca, 0, 2);
	}

	static void fill(int x, int y, int z, Block block)
	{
		for (int i = -1; i < 2; i++)
			for (int j = -1; j < 2; j++)
				for (int k = -1; k < 2; k++)
					set(x + i, y + j, z + k, block);
	}

	/** The player digs the block with the held tool, in the order the server does it. */
	static void dig(ItemStack stack, int x, int y, int z)
	{
		int id = w.func_72798_a(x, y, z), meta = w.func_72805_g(x, y, z);
		if (stack.func_77973_b().onBlockStartBreak(stack, x, y, z, p))
			return;
		stack.func_77941_a(w, id, x, y, z, p);
		if (stack.field_77994_a == 0 && p.func_71045_bC() == stack)
			p.func_71028_bD();
		if (w.func_72798_a(x, y, z) == id)
		{
			w.func_94571_i(x, y, z);
			Block.field_71973_m[id].func_71893_a(w, p, x, y, z, meta);
		}
	}

	@Test
	public void firstUpdateSetsTheToolUp()
	{
		ItemStack rod = new ItemStack(DartItem.forceRod);
		rod.func_77973_b().func_77663_a(rod, w, p, 0, true);
		assertTrue(rod.func_77978_p().func_74764_b("consumerContents"));
		assertTrue(rod.func_77978_p().func_74764_b("ID"));
	}

	@Test
	public void rodPotionModesGiveTheirEffectAtTheirCost() throws Exception
	{
		Object[][] modes = { { "Speed", Potion.field_76424_c, 200, 5, 40 }, { "Camo", Potion.field_76441_p, 600, 800, 40 }, { "Heat", Potion.field_76426_n, 400, 100, 40 },
				{ "Healing", Potion.field_76428_l, 100, 1000, 100 }, { "Sight", Potion.field_76439_r, 1200, 400, 40 } };
		for (Object[] mode : modes)
		{
			reset();
			ItemStack rod = use(tool(DartItem.forceRod, mode[0], 1));
			assertEquals(mode[2], p.func_70660_b((Potion) mode[1]).func_76459_b());
			assertEquals(1, rod.func_77960_j());
			assertEquals(mode[3], magicSpent());
			assertEquals(mode[4], dartTag().func_74762_e("lastTransmute"));
		}
	}

	@Test
	public void rodRefusesOnCooldownAndWithDepletedMagic() throws Exception
	{
		ItemStack rod = tool(DartItem.forceRod, "Sight", 1);
		dartTag().func_74768_a("lastTransmute", 5);
		use(rod);
		dartTag().func_82580_o("lastTransmute");
		MagicUtils.depleteMeter(p);
		use(rod);
		assertNull(p.func_70660_b(Potion.field_76439_r));
		assertEquals(0, rod.func_77960_j());
		assertEquals(2, w.sounds.size());
		assertEquals("dartcraft:nope", w.sounds.get(1));
	}

	@Test
	public void rodOfReturnTeleportsToTheBoundSpot() throws Exception
	{
		ItemStack rod = tool(DartItem.forceRod, "Ender", 1);
		use(rod);
		assertEquals("This rod has not been initialized.", p.chat.get(0));
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) new PacketRenameRod(0, 40.5D, 70.0D, 8.5D, "Home", false).getPacket(), p);
		use(rod);
		assertEquals(40.5D, p.field_70165_t, 0.0D);
		assertEquals(70.0D, p.field_70163_u, 0.0D);
		assertEquals(1000, magicSpent());
		assertEquals(1, rod.func_77960_j());
		dartTag().func_82580_o("lastTransmute");
		Config.enderDimensions = true;
		rod.func_77978_p().func_74768_a("dim", -1);
		use(rod);
		Config.enderDimensions = false;
		assertEquals("This rod is bound to another dimension.", p.chat.get(1));
	}

	@Test
	public void rodTransmutesDroppedItems() throws Exception
	{
		ItemStack tome = new ItemStack(DartItem.forceTome);
		tome.func_77982_d(new NBTTagCompound());
		tome.func_77978_p().func_74768_a("type", 2);
		tome.func_77978_p().func_74768_a("stored", 250);
		dropAhead(tome);
		ItemStack rod = use(tool(DartItem.forceRod));
		assertEquals(2, count(DartItem.upgradeCore));
		assertEquals(20, magicSpent());

		reset();
		ItemStack book = new ItemStack(Item.field_92105_bW);
		book.func_77982_d(new NBTTagCompound());
		NBTTagList list = new NBTTagList();
		NBTTagCompound ench = new NBTTagCompound();
		ench.func_74777_a("lvl", (short) 3);
		list.func_74742_a(ench);
		book.func_77978_p().func_74782_a("StoredEnchantments", list);
		dropAhead(book);
		use(rod);
		assertEquals(4, count(Item.field_77809_bD));

		reset();
		DartAPI.addForceTransmutation(new ItemStack(Item.field_77702_n), new ItemStack(Item.field_77703_o, 2), 0, false);
		dropAhead(new ItemStack(Item.field_77702_n, 3));
		use(rod);
		assertEquals(6, count(Item.field_77703_o));
		assertEquals(5, rod.func_77960_j());

		reset();
		rod.func_77964_b(74);
		dropAhead(new ItemStack(Item.field_77702_n, 3));
		use(rod);
		assertEquals("This rod's durability is too low to do that.", p.chat.get(0));
	}

	@Test
	public void rodBottlesAWitherFromABurningInertCore() throws Exception
	{
		EntityItem core = dropAhead(new ItemStack(DartItem.inertCore));
		assertTrue(core instanceof EntityInvincibleItem);
		core.func_70015_d(5);
		use(tool(DartItem.forceRod));
		assertEquals(1, count(DartItem.entityBottle));
		assertEquals(1500, magicSpent());
	}

	@Test
	public void rodTransmutesTheBlockItLooksAt() throws Exception
	{
		w.func_72832_d(0, 66, 3, Block.field_71987_y.field_71990_ca, 0, 2);
		ItemStack rod = use(tool(DartItem.forceRod));
		assertEquals(DartBlock.forceSapling.field_71990_ca, w.func_72798_a(0, 66, 3));
		w.func_72832_d(0, 66, 3, Block.field_72006_bl.field_71990_ca, 0, 2);
		use(rod);
		assertEquals(0, w.func_72798_a(0, 66, 3));
		assertEquals(1, count(Item.field_77754_aU));
		assertEquals(2, rod.func_77960_j());
		assertEquals(350, magicSpent());
	}

	@Test
	public void rodAndHammerStayInTheCraftingGridAndPayForce()
	{
		DartAPI.addForceTransmutation(new ItemStack(Item.field_77717_p), new ItemStack(Item.field_77702_n), 0, false);
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		ItemStack rod = tool(DartItem.forceRod);
		rod.func_77978_p().func_74782_a("upgrades", new NBTTagCompound());
		rod.func_77978_p().func_74768_a("storedForce", 30);
		grid.func_70299_a(0, rod);
		grid.func_70299_a(1, new ItemStack(Item.field_77717_p, 2));
		ItemStack out = CraftingManager.func_77594_a().func_82787_a(grid, w);
		assertSame(Item.field_77702_n, out.func_77973_b());
		new SlotCrafting(p, grid, null, 0, 0, 0).func_82870_a(p, out);
		assertSame(rod, grid.func_70301_a(0));
		assertEquals(5, rod.func_77978_p().func_74762_e("storedForce"));
		new SlotCrafting(p, grid, null, 0, 0, 0).func_82870_a(p, out);
		assertEquals(1, rod.func_77960_j());

		CraftingManager.func_77594_a().func_77592_b().add(new RecipesForceHammer(new ArrayList<Object>(Arrays.asList(new ItemStack(Item.field_77703_o))), new ItemStack(Item.field_77717_p)));
		ItemStack hammer = tool(DartItem.hammer);
		hammer.func_77978_p().func_74768_a("storedForce", 25);
		grid.func_70299_a(0, hammer);
		grid.func_70299_a(1, new ItemStack(Item.field_77703_o, 2));
		out = CraftingManager.func_77594_a().func_82787_a(grid, w);
		assertSame(Item.field_77717_p, out.func_77973_b());
		new SlotCrafting(p, grid, null, 0, 0, 0).func_82870_a(p, out);
		new SlotCrafting(p, grid, null, 0, 0, 0).func_82870_a(p, out);
		assertSame(hammer, grid.func_70301_a(0));
		assertEquals(0, hammer.func_77978_p().func_74762_e("storedForce"));
		assertEquals(1, hammer.func_77960_j());
	}

	@Test
	public void swordBlocksAndEnderBlinksToTheWallAhead() throws Exception
	{
		ItemStack sword = use(tool(DartItem.forceSword));
		assertTrue(p.func_71039_bw());
		sword = tool(DartItem.forceSword, "Ender", 1);
		p.func_70095_a(true);
		use(sword);
		assertEquals(0.5D, p.field_70161_v, 0.0D);
		w.func_72832_d(0, 66, 20, Block.field_71981_t.field_71990_ca, 0, 2);
		use(sword);
		assertEquals(19.5D, p.field_70161_v, 0.01D);
		assertEquals(1000, magicSpent());
		assertEquals(2, sword.func_77960_j());
		w.func_94571_i(0, 66, 20);
	}

	@Test
	public void swordHitsApplyItsUpgrades()
	{
		EntityPig pig = new EntityPig(w);
		pig.func_70107_b(3.0D, 65.0D, 3.0D);
		w.func_72838_d(pig);
		float health = pig.func_110143_aJ();
		tool(DartItem.forceSword, "Freezing", 1, "Damage", 2, "Bleed", 1, "Bane", 1).func_77961_a(pig, p);
		assertEquals(health - 7.0F, pig.func_110143_aJ(), 0.0F);
		assertTrue(MagicUtils.isEntityFrozen(pig));
		tool(DartItem.forceSword, "Heat", 1).func_77961_a(pig, p);
		assertTrue(pig.func_70027_ad());
		assertEquals(2, UpgradeHelper.getDartData(pig).func_74762_e("bleed"));
		assertTrue(UpgradeHelper.getDartData(pig).func_74767_n("baned"));
		pig.func_70106_y();
	}

	@Test
	public void brokenToolDropsAShardUnlessImpervious()
	{
		ItemStack axe = tool(DartItem.forceAxe);
		axe.func_77964_b(axe.func_77958_k());
		set(10, 64, 10, Block.field_71979_v);
		Config.insaneImpervious = true;
		axe.func_77978_p().func_74775_l("upgrades").func_74768_a("Impervious", 1);
		dig(axe, 10, 64, 10);
		assertSame(axe, p.func_71045_bC());
		Config.insaneImpervious = false;
		set(10, 64, 10, Block.field_71979_v);
		dig(axe, 10, 64, 10);
		assertNull(p.func_71045_bC());
		assertEquals(1, count(DartItem.forceShard));
	}

	@Test
	public void storedForceShowsAndIsSpentBeforeDurability()
	{
		ItemStack axe = tool(DartItem.forceAxe);
		axe.func_77978_p().func_74768_a("storedForce", 20);
		List<String> lines = new ArrayList<String>();
		axe.func_77973_b().func_77624_a(axe, p, lines, false);
		assertTrue(lines.contains("\u00a7eForce: 20"));
		set(12, 64, 10, Block.field_71979_v);
		dig(axe, 12, 64, 10);
		assertEquals(5, axe.func_77978_p().func_74762_e("storedForce"));
		assertEquals(0, axe.func_77960_j());
	}

	@Test
	public void axeFellsATreeWithLumberjack()
	{
		for (int y = 65; y < 69; y++)
			set(20, y, 0, Block.field_71951_J);
		set(21, 67, 0, Block.field_71951_J);
		set(18, 68, 2, Block.field_71951_J);
		set(20, 69, 0, Block.field_71952_K);
		dig(tool(DartItem.forceAxe, "Lumberjack", 1), 20, 65, 0);
		assertEquals(6, count(Block.field_71951_J));
		assertEquals(0, w.func_72798_a(18, 68, 2));
		assertEquals(Block.field_71952_K.field_71990_ca, w.func_72798_a(20, 69, 0));
	}

	@Test
	public void axeUpgradesSpeedGraftAndConvertDrops()
	{
		ItemStack axe = tool(DartItem.forceAxe, "Speed", 2, "Grafting", 1);
		assertEquals(12.5F, axe.func_77973_b().func_77638_a(axe, Block.field_71951_J), 0.0F);
		assertEquals(100.0F, ((ItemForceAxe) DartItem.forceAxe).getSaplingModifier(axe, w, p, 0, 0, 0), 0.0F);
		assertEquals(5.0F, DartItem.forceAxe.func_77638_a(tool(DartItem.forceAxe), Block.field_71951_J), 0.0F);
		set(24, 65, 0, Block.field_71951_J);
		dig(tool(DartItem.forceAxe, "Heat", 1), 24, 65, 0);
		assertEquals(1, count(Item.field_77705_m));
		set(24, 65, 0, Block.field_71951_J);
		dig(tool(DartItem.forceAxe, "Grinding", 1), 24, 65, 0);
		assertEquals(6, count(Block.field_71988_x));
		assertEquals(0, count(Block.field_71951_J));
	}

	@Test
	public void spadeAndShearsDigAThreeCubeInAreaMode()
	{
		ItemStack spade = use(tool(DartItem.forceSpade, "Heat", 1));
		assertTrue(spade.func_77978_p().func_74767_n("active"));
		fill(30, 64, 0, Block.field_71939_E);
		dig(spade, 30, 64, 0);
		assertEquals(27, count(Block.field_71946_M));
		ItemStack shears = use(tool(DartItem.forceShears));
		assertFalse(shears.func_77978_p().func_74767_n("active"));
		p.func_70095_a(true);
		use(shears);
		p.func_70095_a(false);
		fill(34, 64, 0, Block.field_72101_ab);
		dig(shears, 34, 64, 0);
		assertEquals(27, count(Block.field_72101_ab));
		assertEquals(26, shears.func_77960_j());
	}

	@Test
	public void shearsShearSheepAndTurnCowsCold()
	{
		EntitySheep sheep = new EntitySheep(w);
		w.func_72838_d(sheep);
		ItemStack shears = tool(DartItem.forceShears, "Rainbow", 1);
		MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(p, sheep));
		assertTrue(sheep.func_70892_o());
		assertTrue(count(Block.field_72101_ab) > 0);
		assertEquals(1, shears.func_77960_j());
		EntityCow cow = new EntityCow(w);
		w.func_72838_d(cow);
		MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(p, cow));
		assertTrue(cow.field_70128_L);
		assertEquals(1, count(Item.field_77770_aF));
		boolean cold = false;
		for (Object o : w.field_72996_f)
			cold |= o instanceof EntityColdCow;
		assertTrue(cold);
	}

	static boolean useOn(ItemStack stack, int x, int y, int z, int side)
	{
		return stack.func_77973_b().onItemUseFirst(stack, p, w, x, y, z, side, 0.5F, 0.5F, 0.5F);
	}

	@Test
	public void wrenchRotatesALog()
	{
		set(40, 64, 0, Block.field_71951_J);
		assertTrue(useOn(tool(DartItem.forceWrench), 40, 64, 0, 2));
		assertEquals(4, w.func_72805_g(40, 64, 0));
	}

	@Test
	public void wrenchPacksATileIntoATileBoxThatPlacesItBack() throws Exception
	{
		set(42, 64, 0, Block.field_72077_au);
		((IInventory) w.func_72796_p(42, 64, 0)).func_70299_a(0, new ItemStack(Item.field_77702_n, 3));
		ItemStack wrench = tool(DartItem.forceWrench);
		p.func_70095_a(true);
		assertFalse(useOn(wrench, 42, 64, 0, 1));
		assertEquals("Insufficient Fuel.", p.chat.get(0));
		wrench.func_77978_p().func_74768_a("storedForce", 150);
		assertTrue(useOn(wrench, 42, 64, 0, 1));
		assertEquals(0, w.func_72798_a(42, 64, 0));
		assertEquals(50, wrench.func_77978_p().func_74762_e("storedForce"));
		assertEquals(200, magicSpent());
		ItemStack box = drops().get(0);
		assertSame(DartItem.tileBox, box.func_77973_b());
		p.field_71071_by.field_70462_a[0] = box;
		useOn(box, 42, 63, 0, 1);
		assertEquals(Block.field_72077_au.field_71990_ca, w.func_72798_a(42, 64, 0));
		assertEquals(3, ((IInventory) w.func_72796_p(42, 64, 0)).func_70301_a(0).field_77994_a);
	}

	@Test
	public void wrenchRefusesForeignMachinesAndBlacklistedContents()
	{
		ItemStack wrench = tool(DartItem.forceWrench);
		wrench.func_77978_p().func_74768_a("storedForce", 1000);
		p.func_70095_a(true);
		set(44, 64, 0, DartBlock.blockInfuser);
		((TileMachine) w.func_72796_p(44, 64, 0)).setAccessLevel("Other", 0);
		assertFalse(useOn(wrench, 44, 64, 0, 1));
		assertEquals("dartcraft:nope", w.sounds.get(0));
		((TileMachine) w.func_72796_p(44, 64, 0)).setAccessLevel(p.field_71092_bJ, 0);
		assertTrue(useOn(wrench, 44, 64, 0, 1));
		assertEquals(1, count(DartBlock.blockInfuser));
		set(46, 64, 0, Block.field_72077_au);
		((IInventory) w.func_72796_p(46, 64, 0)).func_70299_a(0, new ItemStack(DartItem.tileBox));
		assertFalse(useOn(wrench, 46, 64, 0, 1));
		assertEquals("Cannot Force Wrench a TileEntity with blacklisted items.", p.chat.get(0));
		set(48, 64, 0, Block.field_72065_as);
		assertTrue(useOn(wrench, 48, 64, 0, 1));
		assertEquals(1, count(Block.field_72065_as));
		assertEquals(875, wrench.func_77978_p().func_74762_e("storedForce"));
	}

	@Test
	public void magnetPullsItemsAndMovesOreToTheFront()
	{
		ItemStack magnet = tool(DartItem.magnetGlove);
		p.func_70095_a(true);
		use(magnet);
		p.func_70095_a(false);
		assertTrue(magnet.func_77978_p().func_74767_n("active"));
		EntityItem item = new EntityItem(w, 5.5D, 65.0D, 0.5D, new ItemStack(Item.field_77702_n));
		w.func_72838_d(item);
		double motion = item.field_70159_w;
		magnet.func_77973_b().func_77663_a(magnet, w, p, 0, true);
		assertEquals(motion - 0.075D, item.field_70159_w, 1.0E-6D);
		set(50, 64, 0, Block.field_71981_t);
		set(50, 63, 0, Block.field_71981_t);
		set(50, 62, 0, Block.field_71949_H);
		magnet.func_77978_p().func_74768_a("storedForce", 100);
		useOn(magnet, 50, 64, 0, 1);
		assertEquals(Block.field_71949_H.field_71990_ca, w.func_72798_a(50, 64, 0));
		assertEquals(Block.field_71981_t.field_71990_ca, w.func_72798_a(50, 62, 0));
		assertEquals(85, magnet.func_77978_p().func_74762_e("storedForce"));
	}

	@Test
	public void baconatorLoadsFeedsAndDispenses()
	{
		ItemStack baconator = tool(DartItem.baconator);
		p.field_71071_by.field_70462_a[5] = new ItemStack(DartItem.resource, 20, 193);
		use(baconator);
		assertEquals(16, baconator.func_77978_p().func_74762_e("bacon"));
		assertEquals(4, p.field_71071_by.field_70462_a[5].field_77994_a);
		p.func_71024_bL().func_75114_a(10);
		baconator.func_77978_p().func_74768_a("baconTime", 39);
		baconator.func_77973_b().func_77663_a(baconator, w, p, 0, true);
		assertEquals(12, p.func_71024_bL().func_75116_a());
		p.func_70095_a(true);
		use(baconator);
		assertEquals(0, baconator.func_77978_p().func_74762_e("bacon"));
		assertEquals(19, p.field_71071_by.field_70462_a[5].field_77994_a);
		p.field_71071_by.field_70462_a[5] = null;
	}

	/** Sockets one core per upgrade through the socket screen (GUI 6), then closes it. */
	static ItemStack socketed(Item item, String... upgrades)
	{
		ItemStack tool = tool(item);
		ElectricItemWrapper.charge(tool, 30000, 1, true, false);
		p.field_70122_E = true;
		p.func_70095_a(true);
		use(tool);
		p.func_70095_a(false);
		ContainerSocket screen = (ContainerSocket) p.field_71070_bA;
		for (int i = 0; i < upgrades.length; i++)
		{
			ItemStack core = tool(DartItem.upgradeCore, upgrades[i], 1);
			p.field_71071_by.field_70462_a[0] = tool;
			p.field_71071_by.func_70437_b(core);
			screen.func_75144_a(i, 0, 0, p);
		}
		p.func_71053_j();
		return tool;
	}

	@Test
	public void powerToolsSocketUpgradesAndSpendCharge()
	{
		ItemStack saw = socketed(DartItem.powerSaw, "Speed", "Luck");
		NBTTagList ench = saw.func_77978_p().func_74761_m("ench");
		assertEquals(21, ((NBTTagCompound) ench.func_74743_b(0)).func_74765_d("id"));
		assertEquals(36.0F, DartItem.powerSaw.func_77638_a(saw, Block.field_71951_J), 0.0F);
		set(80, 65, 0, Block.field_71952_K);
		dig(saw, 80, 65, 0);
		assertEquals(1, count(Block.field_71952_K));
		set(80, 65, 0, Block.field_71951_J);
		dig(saw, 80, 65, 0);
		assertEquals(30000 - 50 - 55, ElectricItemWrapper.getCharge(saw));
		ItemStack drill = socketed(DartItem.powerDrill, "Heat");
		set(82, 65, 0, Block.field_71949_H);
		dig(drill, 82, 65, 0);
		assertEquals(1, count(Item.field_77703_o));
		assertEquals(30000 - 50, ElectricItemWrapper.getCharge(drill));
	}

	@Test
	public void powerSawFellsATreeWithLumberjack()
	{
		ItemStack saw = socketed(DartItem.powerSaw, "Lumberjack");
		for (int y = 65; y < 68; y++)
			set(84, y, 0, Block.field_71951_J);
		dig(saw, 84, 65, 0);
		assertEquals(3, count(Block.field_71951_J));
		assertEquals(30000 - 150, ElectricItemWrapper.getCharge(saw));
	}

	/** Draws the bow for a second and releases it; returns the arrow shot. */
	static EntityDartArrow shoot(Object... upgrades)
	{
		ItemStack bow = tool(DartItem.forceBow, upgrades);
		p.field_71071_by.field_70462_a[1] = new ItemStack(Item.field_77704_l, 2);
		use(bow);
		assertTrue(p.func_71039_bw());
		bow.func_77973_b().func_77615_a(bow, w, p, ItemForceBow.DRAW_TIME - 20);
		assertEquals(1, p.field_71071_by.field_70462_a[1].field_77994_a);
		return (EntityDartArrow) w.field_72996_f.get(w.field_72996_f.size() - 1);
	}

	@Test
	public void forceBowArrowCarriesUpgradesOntoWhatItHits()
	{
		p.func_70107_b(70.5D, 65.0D, 0.5D);
		EntityPig pig = new EntityPig(w);
		pig.func_70107_b(70.5D, 65.9D, 8.0D);
		w.func_72838_d(pig);
		EntityDartArrow arrow = shoot("Heat", 1, "Bleed", 2, "Bane", 1);
		assertEquals(2, arrow.bleed);
		for (int i = 0; i < 4; i++)
			arrow.func_70071_h_();
		assertTrue(pig.func_110143_aJ() < pig.func_110138_aP());
		assertTrue(pig.func_70027_ad());
		assertEquals(8, UpgradeHelper.getDartData(pig).func_74762_e("bleed"));
		assertTrue(UpgradeHelper.getDartData(pig).func_74767_n("baned"));
		pig.func_70106_y();
	}

	@Test
	public void forceBowArrowBurnsOrGrindsWhereItLands()
	{
		fill(90, 63, 0, Block.field_71939_E);
		p.func_70107_b(90.5D, 65.0D, 0.5D);
		p.field_70125_A = 90.0F;
		EntityDartArrow arrow = shoot("Heat", 1);
		for (int i = 0; i < 3; i++)
			arrow.func_70071_h_();
		assertTrue(arrow.field_70128_L);
		assertEquals(Block.field_71946_M.field_71990_ca, w.func_72798_a(90, 64, 0));
		assertEquals(Block.field_72067_ar.field_71990_ca, w.func_72798_a(90, 65, 0));
		fill(94, 63, 0, Block.field_71981_t);
		p.func_70107_b(94.5D, 65.0D, 0.5D);
		arrow = shoot("Grinding", 1);
		for (int i = 0; i < 3; i++)
			arrow.func_70071_h_();
		assertEquals(Block.field_71940_F.field_71990_ca, w.func_72798_a(94, 64, 0));
	}
}
