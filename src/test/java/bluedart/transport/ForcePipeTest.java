/*
 * Tests the force transport pipe inside BuildCraft's pipe system. Helpers create a pipe tile in
 * the world, place chests as targets, build member cards whose upgrade tag and saved inventory set
 * the pipe's mode and filter, inject travelling items and tick only the pipe tile. A card goes
 * into pipe slot 0 and updateCard must follow for the pipe to take on that card's type. The tests
 * cover registration and recipes, filtering and powered extraction, the Force, Forge, Heat and
 * Craft cards, picking up dropped items, and the GUI, wrench, NBT round trip and content drops.
 */
package bluedart.transport;

import static org.junit.Assert.*;
import static bluedart.integration.IntegrationTest.craft;

import bluedart.DartCraft;
import bluedart.TestHost;
import bluedart.api.DartAPI;
import bluedart.api.inventory.ItemInventory;
import bluedart.block.DartBlock;
import bluedart.handlers.ActionProvider;
import bluedart.integration.BuildCraftIntegration;
import bluedart.item.DartItem;
import bluedart.tile.machine.TileInfuser;
import bluedart.transport.gui.ContainerForcePipe;

import buildcraft.BuildCraftCore;
import buildcraft.BuildCraftEnergy;
import buildcraft.BuildCraftFactory;
import buildcraft.api.gates.ActionManager;
import buildcraft.api.power.PowerHandler;
import buildcraft.api.transport.FacadeManager;
import buildcraft.transport.BlockGenericPipe;
import buildcraft.transport.TileGenericPipe;
import buildcraft.transport.TravelingItem;
import buildcraft.transport.pipes.PipeItemsWood;

import cpw.mods.fml.common.ExampleHost;

import forestry.api.core.ItemInterface;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Test;

public class ForcePipeTest
{
	private static PipeItemsForce pipe(World world, int x, int y, int z)
	{
		// The tile is put into the world before the pipe is attached, then updated once; its pipe
		// is returned as the force pipe class.
		TileGenericPipe tile = new TileGenericPipe();
		world.func_72837_a(x, y, z, tile);
		tile.initialize(BlockGenericPipe.createPipe(DartItem.itemForcePipe.field_77779_bT));
		tile.func_70316_g();
		return (PipeItemsForce) tile.pipe;
	}

	private static TileEntityChest chest(World world, int x, int y, int z)
	{
		TileEntityChest chest = new TileEntityChest();
		world.func_72832_d(x, y, z, Block.field_72077_au.field_71990_ca, 0, 2);
		world.func_72837_a(x, y, z, chest);
		return chest;
	}

	private static ItemStack card(String upgrade, int size, ItemStack... stacks)
	{
		ItemStack card = new ItemStack(DartItem.memberCard);
		card.func_77982_d(new NBTTagCompound());
		// A null upgrade leaves the card with no upgrades tag; otherwise the named upgrade is
		// stored at level 1.
		if (upgrade != null)
		{
			NBTTagCompound upgrades = new NBTTagCompound();
			upgrades.func_74768_a(upgrade, 1);
			card.func_77978_p().func_74766_a("upgrades", upgrades);
		}
		// The stacks fill the card's inventory from slot 0, and save writes them into the card's
		// data.
		ItemInventory inv = new ItemInventory(size, card);
		for (int i = 0; i < stacks.length; i++)
			inv.func_70299_a(i, stacks[i]);
		inv.save();
		return card;
	}

	private static void insert(PipeItemsForce pipe, ItemStack card)
	{
		pipe.func_70299_a(0, card);
		// Setting the slot alone does not change the mode; updateCard applies the card's type.
		pipe.updateCard(pipe.getCardType(card));
	}

	private static void send(PipeItemsForce pipe, ItemStack stack)
	{
		TileGenericPipe tile = pipe.container;
		// The item starts at the tile's centre, a quarter block up, entering from the UP side.
		pipe.transport.injectItem(new TravelingItem(tile.field_70329_l + 0.5, tile.field_70330_m + 0.25, tile.field_70327_n + 0.5, stack), ForgeDirection.UP);
	}

	private static void run(PipeItemsForce pipe, int ticks)
	{
		// Only the pipe tile is updated, not the world, so chests and other tiles do not tick.
		for (int i = 0; i < ticks; i++)
			pipe.container.func_70316_g();
	}

	private static int count(TileEntityChest chest, int id)
	{
		int n = 0;
		// Sums stack sizes over every chest slot holding that item id, skipping empty slots.
		for (int i = 0; i < chest.func_70302_i_(); i++)
			if (chest.func_70301_a(i) != null && chest.func_70301_a(i).field_77993_c == id)
				n += chest.func_70301_a(i).field_77994_a;
		return n;
	}

	@Test
	public void pipeItemRecipesFacadesAndActions()
	{
		World world = TestHost.server().world;
		assertEquals("Force Transport Pipe", DartItem.itemForcePipe.func_77628_j(new ItemStack(DartItem.itemForcePipe)));
		assertEquals(PipeItemsForce.class, BlockGenericPipe.pipes.get(DartItem.itemForcePipe.field_77779_bT));
		ItemStack ingot = new ItemStack(DartItem.ingotForce);
		// Exactly 18 facades are registered, and the integration reuses BuildCraft's oil block.
		assertEquals(18, FacadeManager.facades.size());
		assertSame(BuildCraftEnergy.blockOil, BuildCraftIntegration.oil);
		// Four force ingots around a stone gear make a force gear; a force gear among four of one
		// item makes BuildCraft's diamond gear; force gears also go into the quarry recipe.
		ItemStack gear = craft(world, null, ingot, null, ingot, new ItemStack(BuildCraftCore.stoneGearItem), ingot, null, ingot, null);
		assertEquals(DartItem.forceGear.field_77779_bT, gear.field_77993_c);
		ItemStack fg = new ItemStack(DartItem.forceGear), d = new ItemStack(Item.field_77702_n);
		assertEquals(BuildCraftCore.diamondGearItem.field_77779_bT, craft(world, null, d, null, d, fg, d, null, d, null).field_77993_c);
		ItemStack ig = new ItemStack(BuildCraftCore.ironGearItem), dg = new ItemStack(BuildCraftCore.diamondGearItem);
		assertEquals(BuildCraftFactory.quarryBlock.field_71990_ca, craft(world, ig, new ItemStack(Item.field_77767_aC), ig, fg, ig, fg, dg, new ItemStack(Item.field_77674_B), dg).field_77993_c);

		boolean provider = false;
		// One registered action provider must be the mod's ActionProvider, yet an infuser offers
		// no neighbour actions.
		for (Object p : ActionManager.actionProviders)
			provider |= p instanceof ActionProvider;
		assertTrue(provider);
		assertTrue(ActionManager.getNeighborActions(DartBlock.blockInfuser, new TileInfuser()).isEmpty());
	}

	@Test
	public void normalCardFiltersAndExtracts()
	{
		World world = TestHost.server().world;
		PipeItemsForce pipe = pipe(world, 10, 70, 10);
		TileEntityChest east = chest(world, 11, 70, 10);
		TileEntityChest west = chest(world, 9, 70, 10);
		// Facing east, the pipe shows icon 1 on that side and 2 on the west.
		pipe.facing = ForgeDirection.EAST;
		insert(pipe, card(null, 16, new ItemStack(Block.field_71978_w)));
		assertEquals(1, pipe.getIconIndex(ForgeDirection.EAST));
		assertEquals(2, pipe.getIconIndex(ForgeDirection.WEST));
		// Items matching the card leave by the facing side and others go west: 3 matching into the
		// east chest, 2 others into the west one.
		send(pipe, new ItemStack(Block.field_71978_w, 3));
		send(pipe, new ItemStack(Block.field_71979_v, 2));
		run(pipe, 40);
		assertEquals(3, count(east, Block.field_71978_w.field_71990_ca));
		assertEquals(2, count(west, Block.field_71979_v.field_71990_ca));

		west.func_70299_a(1, new ItemStack(Block.field_71978_w, 20));
		// With 20 matching items in the west chest, 5 units of engine power extract 5 of them over
		// 40 ticks: east 3 + 5 = 8, west 20 - 5 = 15, and the 2 non-matching items stay.
		pipe.getPowerReceiver(ForgeDirection.UP).receiveEnergy(PowerHandler.Type.ENGINE, 5, ForgeDirection.UP);
		run(pipe, 40);
		assertEquals(8, count(east, Block.field_71978_w.field_71990_ca));
		assertEquals(15, count(west, Block.field_71978_w.field_71990_ca));
		assertEquals(2, count(west, Block.field_71979_v.field_71990_ca));
	}

	@Test
	public void forceForgeHeatAndCraftCards()
	{
		World world = TestHost.server().world;
		PipeItemsForce pipe = pipe(world, 20, 70, 10);
		TileEntityChest east = chest(world, 21, 70, 10);
		// The Force card transmutes matching items in transit, 4 in and 4 out; 2 of damage 3 pass
		// unchanged.
		DartAPI.addForceTransmutation(new ItemStack(Block.field_71978_w), new ItemStack(Block.field_71939_E), 0, false);
		insert(pipe, card("Force", 9, new ItemStack(Block.field_71978_w)));
		send(pipe, new ItemStack(Block.field_71978_w, 4));
		run(pipe, 30);
		assertEquals(4, count(east, Block.field_71939_E.field_71990_ca));
		send(pipe, new ItemStack(Block.field_71978_w, 2, 3));
		run(pipe, 30);
		assertEquals(2, count(east, Block.field_71978_w.field_71990_ca));

		// Forge card: an unrelated item registered under the copper ingot's ore name arrives as
		// the copper ingot, all 5 of it.
		ItemStack copper = ItemInterface.getItem("ingotCopper");
		ItemStack other = new ItemStack(new Item(31000).func_77655_b("otherCopper"), 5);
		OreDictionary.registerOre("ingotCopper", other.func_77946_l());
		insert(pipe, card("Forge", 16, copper));
		send(pipe, other);
		run(pipe, 30);
		assertEquals(5, count(east, copper.field_77993_c));

		// Heat card: the 6 matching items never reach the chest and none are left in the pipe.
		insert(pipe, card("Heat", 16, new ItemStack(Block.field_71979_v)));
		send(pipe, new ItemStack(Block.field_71979_v, 6));
		run(pipe, 30);
		assertEquals(0, count(east, Block.field_71979_v.field_71990_ca));
		assertEquals(0, pipe.transport.getNumberOfItems());

		ItemStack ingot = new ItemStack(DartItem.ingotForce);
		// Craft card with ingot, block, ingot in its first three slots: 2 ingots and 1 block sent
		// in come out as 8 force pipes, and pipe slots 1 to 9 are empty afterwards.
		insert(pipe, card("Craft", 9, ingot, new ItemStack(Block.field_71946_M), ingot));
		send(pipe, new ItemStack(DartItem.ingotForce, 2));
		send(pipe, new ItemStack(Block.field_71946_M));
		run(pipe, 60);
		assertEquals(8, count(east, DartItem.itemForcePipe.field_77779_bT));
		for (int i = 1; i < 10; i++)
			assertNull(pipe.func_70301_a(i));
	}

	@Test
	public void pipeSucksInDroppedItemsAndSpeedsThem()
	{
		ExampleHost host = TestHost.server();
		World world = host.world;
		PipeItemsForce pipe = pipe(world, 30, 70, 10);
		TileEntityChest east = chest(world, 31, 70, 10);
		// The player stands near the pipe with an empty sent list, so exactly one packet from the
		// pickup can be counted.
		host.player.func_70107_b(30, 70, 12);
		host.player.field_71135_a.sent.clear();
		// Three items dropped at the pipe's centre: the collision kills the entity and makes it a
		// travelling item routed east, and the chest gets all 3 within 30 ticks.
		EntityItem drop = new EntityItem(world, 30.5, 70.5, 10.5, new ItemStack(Item.field_77702_n, 3));
		world.func_72838_d(drop);
		pipe.onEntityCollidedWithBlock(drop);
		assertTrue(drop.field_70128_L);
		assertEquals(1, host.player.field_71135_a.sent.size());
		TravelingItem item = (TravelingItem) pipe.transport.items.snapshot().get(0);
		assertEquals(ForgeDirection.EAST, item.output);
		run(pipe, 30);
		assertEquals(3, count(east, Item.field_77702_n.field_77779_bT));

		// An item entering at 0.3 leaves entityEntered at 0.6, and readjustSpeed then raises it to
		// 0.9.
		TravelingItem fast = new TravelingItem(0, 0, 0, new ItemStack(Item.field_77702_n));
		fast.setSpeed(0.3F);
		pipe.entityEntered(fast, ForgeDirection.UP);
		assertEquals(0.6F, fast.getSpeed(), 1e-6);
		pipe.readjustSpeed(fast);
		assertEquals(0.9F, fast.getSpeed(), 1e-6);
	}

	@Test
	public void guiWrenchSavingAndDropping()
	{
		ExampleHost host = TestHost.server();
		World world = host.world;
		EntityPlayerMP player = host.player;
		PipeItemsForce pipe = pipe(world, 40, 70, 10);
		chest(world, 41, 70, 10);
		// Activating with no wrench in hand opens the pipe container.
		assertTrue(pipe.blockActivated(player));
		assertTrue(player.field_71070_bA instanceof ContainerForcePipe);
		ItemStack card = card(null, 16, new ItemStack(Block.field_71978_w));
		// A 16-slot card in inventory slot 9 is moved by a shift-click on container slot 0 into
		// pipe slot 0; the container then has 37 + 9 + 16 slots, the last term matching the card's
		// 16 slots.
		player.field_71071_by.field_70462_a[9] = card;
		player.field_71070_bA.func_82846_b(player, 0);
		assertEquals(DartItem.memberCard.field_77779_bT, pipe.func_70301_a(0).field_77993_c);
		assertNull(player.field_71071_by.field_70462_a[9]);
		assertEquals(37 + 9 + 16, player.field_71070_bA.field_75151_b.size());
		player.func_71053_j();

		// Reopening gives the same slot count, rebuilt from the stored card.
		assertTrue(pipe.blockActivated(player));
		assertEquals(37 + 9 + 16, player.field_71070_bA.field_75151_b.size());
		player.func_71053_j();

		TileGenericPipe wood = new TileGenericPipe();
		world.func_72837_a(40, 70, 11, wood);
		wood.initialize(new PipeItemsWood(1));
		player.openGui(DartCraft.instance, 15, world, 40, 70, 11);
		((ContainerForcePipe) player.field_71070_bA).func_75144_a(0, 0, 0, player);
		player.func_71053_j();
		pipe.facing = ForgeDirection.UP;
		// With a wrench held, activation turns the facing from UP to NORTH; changeFacing then goes
		// NORTH to WEST to EAST.
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = new ItemStack(DartItem.forceWrench);
		assertTrue(pipe.blockActivated(player));
		assertEquals(ForgeDirection.NORTH, pipe.facing);
		pipe.changeFacing();
		assertEquals(ForgeDirection.WEST, pipe.facing);
		pipe.changeFacing();
		assertEquals(ForgeDirection.EAST, pipe.facing);

		// A 100-item stack, above the usual 64, goes into slot 3; writing the tile to NBT and
		// reading it back keeps the east facing, the 100 count and the card.
		pipe.func_70299_a(3, new ItemStack(Item.field_77702_n, 100));
		NBTTagCompound comp = new NBTTagCompound();
		pipe.container.func_70310_b(comp);
		PipeItemsForce loaded = (PipeItemsForce) ((TileGenericPipe) TileEntity.func_70317_c(comp)).pipe;
		assertEquals(ForgeDirection.EAST, loaded.facing);
		assertEquals(100, loaded.func_70301_a(3).field_77994_a);
		assertEquals(DartItem.memberCard.field_77779_bT, loaded.func_70301_a(0).field_77993_c);

		// dropContents adds exactly two entities to the world.
		int before = world.field_72996_f.size();
		pipe.dropContents();
		assertEquals(before + 2, world.field_72996_f.size());
	}
}
