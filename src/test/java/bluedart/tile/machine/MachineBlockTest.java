/*
 * Drives the machine block through the statically imported Machines helpers: place a machine from
 * a DartBlock.machine item of a given damage, right-click it as a player, tick the world together
 * with the IC2 energy net, and hand packets to the network registry as the host player. The tests
 * check placement and GUI per damage value, owner access levels, the camo block's pass modes,
 * cable removal when Config.pickyMachines is set, and how the furnace smelts, takes socketed cores
 * and pushes results into neighbours. Each test uses its own z so its machines sit apart from the
 * others.
 */
package bluedart.tile.machine;

import static bluedart.tile.machine.Machines.*;
import static org.junit.Assert.*;

import appeng.api.Blocks;

import bluedart.api.recipe.GrindStack;
import bluedart.core.Config;
import bluedart.core.network.PacketInt;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.entity.EntityInvincibleItem;
import bluedart.gui.machine.*;
import bluedart.gui.machine.ic2.*;
import bluedart.item.DartItem;
import bluedart.tile.decor.TileCamo;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.lang.reflect.Method;
import java.util.Random;

import mekanism.common.Mekanism;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.AxisAlignedBB;

import org.junit.Test;

public class MachineBlockTest
{
	@Test
	public void eachMachinePlacesFromItsItemOpensItsGuiAndDropsItsOwnItem()
	{
		// Parallel arrays: the item damage, the tile class it must produce and the container its
		// GUI must open, placed two blocks apart along x.
		int[] damages = { 3, 19, 32, 48, 64, 98, 128 };
		Class[] tiles = { TileFurnace.class, TileGenerator.class, TileGrinder.class, TileCrusher.class, TileExtractor.class, TilePanel.class, TileCamo.class };
		Class[] guis = { ContainerFurnace.class, ContainerGenerator.class, ContainerGrinder.class, ContainerCrusher.class, ContainerExtractor.class, ContainerPanel.class, ContainerCamo.class };
		for (int i = 0; i < damages.length; i++)
		{
			// The host player, named Player, becomes owner on placement.
			TileMachine machine = (TileMachine) place(damages[i], 2 * i, 0);
			assertEquals(tiles[i], machine.getClass());
			assertEquals("Player", machine.getOwner());
			click(host.player, machine);
			assertEquals(guis[i], host.player.field_71070_bA.getClass());
			// The drop stack carries the damage the machine was placed from, so breaking and
			// replacing gives the same machine.
			assertEquals(damages[i], machine.getDropStack().func_77960_j());
		}
		// Index 5, damage 98, was placed at x = 10; that panel reports tier 1.
		assertEquals(1, ((TilePanel) host.world.func_72796_p(10, 64, 0)).TIER);
	}

	@Test
	public void aBrokenMachineComesBackWithItsContentsAndAccessLevel()
	{
		// Damage 5 also gives a furnace; five fuel items go into slot 1.
		TileFurnace furnace = (TileFurnace) place(5, 0, 4);
		furnace.func_70299_a(1, new ItemStack(Item.field_77731_bo, 5));
		EntityPlayerMP stranger = new EntityPlayerMP(host.server, host.world, "Stranger");
		// The owner opens the furnace before the access packets are sent.
		click(host.player, furnace);
		// Under ACCESS_RESTRICTED the slot-validity check refuses fuel in slot 1, yet a stranger
		// may still access the furnace.
		send(new PacketInt(58, TileMachine.ACCESS_RESTRICTED).getPacket());
		assertFalse(furnace.func_94041_b(1, new ItemStack(Item.field_77731_bo)));
		assertTrue(furnace.canPlayerAccess(stranger));
		// ACCESS_CLOSED stops the stranger from opening it.
		send(new PacketInt(58, TileMachine.ACCESS_CLOSED).getPacket());
		click(stranger, furnace);
		assertFalse(stranger.field_71070_bA instanceof ContainerMachine);

		// Breaking removes the tile and leaves an invincible item; placing it two blocks over
		// restores colour 5, the 5 fuel and the closed access level, which still admits the owner.
		host.world.func_94571_i(0, 64, 4);
		ItemStack drop = lastDrop(EntityInvincibleItem.class);
		assertNull(host.world.func_72796_p(0, 64, 4));
		TileFurnace back = (TileFurnace) place(drop, 2, 4);
		assertEquals(5, back.getColor());
		assertEquals(5, back.func_70301_a(1).field_77994_a);
		assertEquals(TileMachine.ACCESS_CLOSED, back.getAccessLevel());
		assertFalse(back.canPlayerAccess(stranger));
		assertTrue(back.canPlayerAccess(host.player));
	}

	@Test
	public void camoModeButtonCyclesWhoMayPass() throws Exception
	{
		// Damage 128 gives a camo tile; box is its one-block cell, and at first it collides with
		// the host player.
		TileCamo camo = (TileCamo) place(128, 0, 8);
		EntityPlayerMP other = new EntityPlayerMP(host.server, host.world, "Other");
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(0, 64, 8, 1, 65, 9);
		assertFalse(host.world.func_72945_a(host.player, box).isEmpty());
		// The button handler is looked up by reflection and made accessible so the test can press
		// it directly.
		Method press = GuiCamo.class.getDeclaredMethod("func_73875_a", GuiButton.class);
		press.setAccessible(true);
		// Rows are modes 0 to 3, each pair giving whether the owner and the other player may pass,
		// e.g. mode 1 lets the owner through but blocks the other player.
		boolean[][] pass = { { true, true }, { true, false }, { false, true }, { false, false } };
		for (int mode = 0; mode < 4; mode++)
		{
			// Clearing the outgoing list lets the check below see the first packet this press
			// causes.
			host.player.field_71135_a.sent.clear();
			press.invoke(new GuiCamo(new ContainerCamo(host.player, camo)), new GuiButton(0, 0, 0, 0, 0, "Mode"));
			// Pressing only queues a packet for the server; the newest queued packet is removed
			// and handled here as the host player's.
			send(PacketDispatcher.toServer.remove(PacketDispatcher.toServer.size() - 1));
			// The first press already yields type 0 and each later press the next mode; the server
			// answers each with a tile data packet.
			assertEquals(mode, camo.type);
			assertTrue(host.player.field_71135_a.sent.get(0) instanceof Packet132TileEntityData);
			assertEquals(pass[mode][0], host.world.func_72945_a(host.player, box).isEmpty());
			assertEquals(pass[mode][1], host.world.func_72945_a(other, box).isEmpty());
		}
	}

	@Test
	public void pickyMachinesBreakAdjacentCables()
	{
		// A damage-0 machine at (0, 64, 12) gets three neighbours: an appeng input cable at x + 1,
		// a Mekanism transmitter at z + 1 and an appeng cable at z - 1.
		place(0, 0, 12);
		host.world.func_72832_d(1, 64, 12, Blocks.blkInputCableBasic.field_77993_c, 2, 3);
		host.world.func_94575_c(0, 64, 13, Mekanism.transmitterID);
		host.world.func_72832_d(0, 64, 11, Blocks.blkCable.field_71990_ca, 9, 3);
		// With the option off, the transmitter survives 100 ticks.
		tick(100);
		assertEquals(Mekanism.transmitterID, host.world.func_72798_a(0, 64, 13));
		// The flag is static config, so it is reset before the assertions, where a failure would
		// otherwise leave it on for later tests.
		Config.pickyMachines = true;
		tick(100);
		Config.pickyMachines = false;
		// With it on, the input cable and transmitter are removed, the other cable stays, and the
		// input cable comes back as an invincible item drop.
		assertEquals(0, host.world.func_72798_a(1, 64, 12));
		assertEquals(0, host.world.func_72798_a(0, 64, 13));
		assertEquals(Blocks.blkCable.field_71990_ca, host.world.func_72798_a(0, 64, 11));
		assertEquals(Blocks.blkInputCableBasic.field_77993_c, lastDrop(EntityInvincibleItem.class).field_77993_c);
	}

	@Test
	public void furnaceSmeltsWithAnyFuelIntoTheLargestNeighbourAndItsTome()
	{
		// A chest sits at x + 1 and a vanilla furnace at z + 1; the chest holds a tome of type 2
		// in slot 0.
		TileFurnace furnace = (TileFurnace) place(0, 0, 16);
		TileEntityChest chest = new TileEntityChest();
		host.world.func_72837_a(1, 64, 16, chest);
		host.world.func_72837_a(0, 64, 17, new TileEntityFurnace());
		ItemStack tome = new ItemStack(DartItem.forceTome);
		tome.func_77982_d(new NBTTagCompound());
		tome.func_77978_p().func_74768_a("type", 2);
		chest.func_70299_a(0, tome);
		click(host.player, furnace);
		host.player.field_71071_by.func_70299_a(0, new ItemStack(Block.field_71949_H, 2));
		host.player.field_71071_by.func_70299_a(1, new ItemStack(Item.field_77731_bo));
		// Two shift-clicks (mode 1) on container slots 31 and 32 move the player's two input
		// blocks into slot 0 and the fuel item in as well, since slot 1 ends empty.
		host.player.field_71070_bA.func_75144_a(31, 0, 1, host.player);
		host.player.field_71070_bA.func_75144_a(32, 0, 1, host.player);
		assertEquals(2, furnace.func_70301_a(0).field_77994_a);
		// After 202 ticks both inputs are smelted on one fuel item, both results sit in chest slot
		// 1 beside the tome, and the tome's stored counter reads 1.
		tick(202);
		assertNull(furnace.func_70301_a(0));
		assertNull(furnace.func_70301_a(1));
		assertEquals(2, chest.func_70301_a(1).field_77994_a);
		assertEquals(Item.field_77703_o.field_77779_bT, chest.func_70301_a(1).field_77993_c);
		assertEquals(1, tome.func_77978_p().func_74762_e("stored"));
	}

	@Test
	public void theSocketedCoreSetsTheFurnaceMode()
	{
		TileFurnace furnace = (TileFurnace) place(0, 0, 20);
		click(host.player, furnace);
		Container gui = host.player.field_71070_bA;
		furnace.func_70299_a(1, new ItemStack(Item.field_77731_bo, 64));
		String[] cores = { "Experience", "Speed", "Freezing", "Grinding" };
		ItemStack[] inputs = { new ItemStack(Block.field_71949_H), new ItemStack(Block.field_71949_H), new ItemStack(Block.field_71943_B), new ItemStack(Block.field_71978_w) };
		int[] outputs = { Item.field_77703_o.field_77779_bT, Item.field_77703_o.field_77779_bT, Block.field_72036_aT.field_71990_ca, Block.field_71940_F.field_71990_ca };
		// Ticks to the first result per core: Experience 101, Speed 25, Freezing 50, Grinding 200.
		int[] ticks = { 101, 25, 50, 200 };
		for (int i = 0; i < cores.length; i++)
		{
			// Each round sends the same int packet with value 0, puts one input in slot 0 and
			// sockets the core by clicking slot 3 with it on the cursor.
			send(new PacketInt(18, 0).getPacket());
			furnace.func_70299_a(0, new ItemStack(Block.field_71949_H));
			host.player.field_71071_by.func_70437_b(core(cores[i], 1));
			gui.func_75144_a(3, 0, 0, host.player);
			// Only socketing Freezing (i == 2) clears slot 0; slot 0 is then emptied and refilled
			// so each run starts from one fresh input.
			assertEquals(i == 2, furnace.func_70301_a(0) == null);
			furnace.func_70299_a(0, null);
			tick(1);
			furnace.func_70299_a(0, inputs[i]);
			// One tick before the expected count the output slot is still empty and on that tick
			// the result appears, so the timing is exact.
			tick(ticks[i] - 1);
			assertNull(furnace.func_70301_a(2));
			tick(1);
			assertEquals(outputs[i], furnace.func_70301_a(2).field_77993_c);
			int xp = host.player.field_71067_cb;
			// Taking the result from slot 2 grants 7 experience with the Experience core and none
			// with the others; the cursor is then cleared.
			gui.func_75144_a(2, 0, 0, host.player);
			host.player.field_71071_by.func_70437_b(null);
			assertEquals(i == 0 ? 7 : 0, host.player.field_71067_cb - xp);
		}
		// The most recent plain item entity holds the input block.
		assertEquals(Block.field_71949_H.field_71990_ca, lastDrop(EntityItem.class).field_77993_c);
		send(new PacketInt(18, 0).getPacket());
		// Heat core: after two ticks to start, fuel falls by exactly one per tick over ten ticks.
		host.player.field_71071_by.func_70437_b(core("Heat", 1));
		gui.func_75144_a(3, 0, 0, host.player);
		furnace.func_70299_a(0, new ItemStack(Block.field_71949_H));
		tick(2);
		int fuel = furnace.fuel;
		tick(10);
		assertEquals(fuel - 10, furnace.fuel);
		send(new PacketInt(18, 0).getPacket());
		// Seeding the world random makes the Rainbow core's colour pick repeatable; after 101
		// ticks with the output slot cleared, the colour is no longer 11.
		host.world.field_73012_v = new Random(123456789L);
		host.player.field_71071_by.func_70437_b(core("Rainbow", 1));
		gui.func_75144_a(3, 0, 0, host.player);
		furnace.func_70299_a(2, null);
		tick(101);
		assertNotEquals(11, furnace.getColor());
	}

	@Test
	public void aFurnaceWithNoRoomForItsResultBurnsNoFuelAndLosesNothing()
	{
		// Slot 2 already holds a different item, so the result has nowhere to go: after 150 ticks
		// no fuel is burnt and input, fuel and blocking item all remain.
		TileFurnace furnace = (TileFurnace) place(0, 0, 24);
		furnace.func_70299_a(0, new ItemStack(Block.field_71949_H));
		furnace.func_70299_a(1, new ItemStack(Item.field_77731_bo));
		furnace.func_70299_a(2, new ItemStack(Block.field_71940_F));
		tick(150);
		assertEquals(0, furnace.fuel);
		assertNotNull(furnace.func_70301_a(0));
		assertNotNull(furnace.func_70301_a(1));
		assertEquals(Block.field_71940_F.field_71990_ca, furnace.func_70301_a(2).field_77993_c);
	}

	// A sure bonus comes out; pushed beside the furnace, it leaves the output the chest had no room for.
	@Test
	public void furnaceGrindingGivesItsBonusByChanceAndKeepsItsOutput()
	{
		DartPluginGrinding.addForceGrindable(new GrindStack(new ItemStack(Item.field_77770_aF), new ItemStack(Item.field_77702_n))
		{
			public ItemStack getBonus() { return new ItemStack(Item.field_77703_o); }
			public float getChance() { return 1F; }
		});
		TileFurnace furnace = (TileFurnace) place(0, 0, 28);
		TileEntityChest chest = new TileEntityChest();
		host.world.func_72837_a(1, 64, 28, chest);
		// Each chest slot holds one bonus-type item, so the bonus merges into slot 0, making 2.
		for (int i = 0; i < chest.func_70302_i_(); i++)
			chest.func_70299_a(i, new ItemStack(Item.field_77703_o));
		socket(furnace, core("Grinding", 1));
		furnace.func_70299_a(1, new ItemStack(Item.field_77731_bo));
		furnace.func_70299_a(0, new ItemStack(Item.field_77770_aF));
		// 205 ticks cover one grinding cycle, which takes 200 ticks in the core test.
		tick(205);
		assertEquals(Item.field_77702_n.field_77779_bT, furnace.func_70301_a(2).field_77993_c);
		assertEquals(2, chest.func_70301_a(0).field_77994_a);
	}
}
