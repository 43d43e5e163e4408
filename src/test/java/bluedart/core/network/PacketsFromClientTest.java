/*
 * Plays the client half of each exchange in the same JVM as the server half. A GUI button, key
 * macro or slot click is triggered for the client player, and deliver() hands the one packet it
 * queues to the server player's handler. The server's own stacks, containers or tiles are then
 * checked. hotbar() gives the server copies of the client's stacks, so the server-side results are
 * read from different stacks than the client used.
 */
package bluedart.core.network;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.inventory.ItemInventory;
import bluedart.client.ticker.DartMacroHandler;
import bluedart.core.DartCraftClient;
import bluedart.core.utils.inventory.ItemCraftingInventory;
import bluedart.gui.machine.ContainerForceInfuser;
import bluedart.gui.machine.ContainerFurnace;
import bluedart.gui.machine.ContainerMachine;
import bluedart.gui.machine.GuiForceInfuser;
import bluedart.gui.machine.GuiFurnace;
import bluedart.gui.naming.GuiRenameBelt;
import bluedart.gui.naming.GuiRenameCard;
import bluedart.gui.naming.GuiRenamePack;
import bluedart.gui.storage.ContainerBelt;
import bluedart.gui.storage.ContainerClipboard;
import bluedart.gui.storage.ContainerEnderPack;
import bluedart.gui.storage.GuiClipboard;
import bluedart.gui.tabs.AccessTab;
import bluedart.item.DartItem;
import bluedart.proxy.ClientProxyCommon;
import bluedart.proxy.ProxyCommon;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.Machines;
import bluedart.tile.machine.TileFurnace;
import bluedart.tile.machine.TileInfuser;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

import org.junit.Test;

public class PacketsFromClientTest
{
	private final ExampleHost host = TestHost.boot(Side.CLIENT);
	private final EntityPlayerMP server = host.player;
	private final EntityPlayer client = Minecraft.func_71410_x().field_71439_g;

	/** A stack of the item tagged with ID (and the name, if any). */
	private static ItemStack tagged(Item item, int id, String name)
	{
		ItemStack stack = new ItemStack(item);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a("ID", id);
		if (name != null)
			stack.func_77978_p().func_74778_a("name", name);
		return stack;
	}

	/** Puts the stacks in both players' hotbars from slot 0 on (the server gets copies). */
	private void hotbar(ItemStack... stacks)
	{
		Arrays.fill(client.field_71071_by.field_70462_a, null);
		Arrays.fill(server.field_71071_by.field_70462_a, null);
		for (int i = 0; i < stacks.length; i++)
		{
			client.field_71071_by.field_70462_a[i] = stacks[i];
			server.field_71071_by.field_70462_a[i] = stacks[i] == null ? null : stacks[i].func_77946_l();
		}
		// Both players select slot 0, where the first stack goes.
		client.field_71071_by.field_70461_c = server.field_71071_by.field_70461_c = 0;
	}

	/** Hands the one packet the client sent to the server player's handler; returns its id. */
	private int deliver()
	{
		List<Packet> sent = PacketDispatcher.toServer;
		// Exactly one packet must be queued. It is removed, checked to be on the DartCraft channel
		// and handled as if it came from the server player, and its first byte is returned as the
		// packet id.
		assertEquals(1, sent.size());
		Packet250CustomPayload packet = (Packet250CustomPayload) sent.remove(0);
		assertEquals("DartCraft", packet.field_73630_a);
		NetworkRegistry.instance().handlePacket(packet, server);
		return packet.field_73629_c[0];
	}

	private void press(GuiScreen gui, int button) throws Exception
	{
		PacketDispatcher.toServer.clear();
		// The screen is set up at 400 by 300 before its button list is read. func_73875_a is then
		// called through reflection for every button whose id matches; an id with no button does
		// nothing.
		gui.func_73872_a(Minecraft.func_71410_x(), 400, 300);
		Method action = GuiScreen.class.getDeclaredMethod("func_73875_a", GuiButton.class);
		action.setAccessible(true);
		for (Object b : gui.field_73887_h)
			if (((GuiButton) b).field_73741_f == button)
				action.invoke(gui, b);
	}

	private void key(String name)
	{
		PacketDispatcher.toServer.clear();
		// The server's open container is reset to its inventory container so that none from an
		// earlier step lingers. keyUp is then sent for each key whose label equals name.
		server.field_71070_bA = server.field_71069_bz;
		for (KeyBinding kb : DartCraftClient.keys)
			if (kb.field_74515_c.equals(name))
				((DartMacroHandler) KeyBindingRegistry.keyHandlers.get(0)).keyUp(null, kb, true);
	}

	@Test
	public void renameScreensRenameTheServersItems() throws Exception
	{
		hotbar(tagged(DartItem.forcePack, 7, "Loot"), tagged(DartItem.forceBelt, 8, "Tools"), tagged(DartItem.memberCard, 9, "Club"));
		ItemStack[] items = server.field_71071_by.field_70462_a;
		// Names are stripped from the server copies, so the names asserted below must arrive with
		// the packets.
		for (int i = 0; i < 3; i++)
			items[i].func_77978_p().func_82580_o("name");

		GuiRenamePack pack = new GuiRenamePack(client, client.field_71071_by.field_70462_a[0]);
		// press clears the queue, so only button 1's packet is delivered. Afterwards the server
		// pack is named Loot and has damage 1.
		press(pack, 0);
		press(pack, 1);
		assertEquals(1, deliver());
		assertEquals("Loot", items[0].func_77978_p().func_74779_i("name"));
		assertEquals(1, items[0].func_77960_j());
		// The belt and card screens answer button 1 with packets 34 and 41.
		press(new GuiRenameBelt(client, client.field_71071_by.field_70462_a[1]), 1);
		assertEquals(34, deliver());
		assertEquals("Tools", items[1].func_77978_p().func_74779_i("name"));
		press(new GuiRenameCard(client, client.field_71071_by.field_70462_a[2]), 1);
		assertEquals(41, deliver());
		assertEquals("Club", items[2].func_77978_p().func_74779_i("name"));
	}

	@Test
	public void keysOpenTheServersContainers()
	{
		// With the tagged item alone in slot 0, its key's packet opens the matching server
		// container: clipboard 39, ender pack 38, belt 37.
		hotbar(tagged(DartItem.clipboard, 4, null));
		key("Clipboard");
		assertEquals(39, deliver());
		assertTrue(server.field_71070_bA instanceof ContainerClipboard);

		hotbar(tagged(DartItem.enderPack, 1, null));
		key("Ender Pack");
		assertEquals(38, deliver());
		assertTrue(server.field_71070_bA instanceof ContainerEnderPack);

		hotbar(tagged(DartItem.forceBelt, 2, null));
		key("Force Belt");
		assertEquals(37, deliver());
		assertTrue(server.field_71070_bA instanceof ContainerBelt);
	}

	@Test
	public void beltSlotKeyUsesTheRodAndABrokenOneShatters()
	{
		ItemStack belt = tagged(DartItem.forceBelt, 6, null);
		ItemInventory inv = new ItemInventory(8, belt);
		ItemStack rod = new ItemStack(DartItem.forceRod);
		// The rod's damage is set to its maximum before it goes into belt slot 2.
		rod.func_77964_b(rod.func_77958_k());
		inv.func_70299_a(2, rod);
		inv.save();
		hotbar(belt);
		int sounds = server.field_70170_p.sounds.size();
		// Slot 3 is belt index 2: packet 33 empties that slot on the server, plays random.break
		// and drops a forceShard item.
		key("Slot 3");
		assertEquals(33, deliver());
		assertNull(new ItemInventory(8, server.field_71071_by.field_70462_a[0]).func_70301_a(2));
		assertEquals("random.break", server.field_70170_p.sounds.get(server.field_70170_p.sounds.size() - 1));
		boolean shard = false;
		for (Object e : server.field_70170_p.field_72996_f)
			shard |= e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == DartItem.forceShard;
		assertTrue(shard);
	}

	@Test
	public void machineButtonsReachTheOpenContainerOrTile() throws Exception
	{
		TileInfuser infuser = new TileInfuser();
		host.world.func_72837_a(3, 64, 3, infuser);
		int told = server.chat.size();
		// Button 0 of the infuser screen sends 5, and the server replies in chat. The same press
		// on a tile at z 90, 87 blocks further along, adds no chat line.
		press(new GuiForceInfuser(new ContainerForceInfuser(client.field_71071_by, infuser)), 0);
		assertEquals(5, deliver());
		assertEquals("There is no Force tool to infuse.", server.chat.get(told));
		TileInfuser far = new TileInfuser();
		host.world.func_72837_a(3, 64, 90, far);
		press(new GuiForceInfuser(new ContainerForceInfuser(client.field_71071_by, far)), 0);
		deliver();
		assertEquals(told + 1, server.chat.size());

		// The server's open container is a ContainerMachine over the infuser, and setAccessLevel
		// gives the server's name level 0. A click at (0, 30) on the access tab then sends 58, and
		// getAccessLevel reads 1.
		ContainerMachine machine = new ContainerMachine(server, infuser);
		infuser.setAccessLevel(server.field_71092_bJ, 0);
		server.field_71070_bA = machine;
		assertTrue(new AccessTab(null, new ContainerMachine(client, infuser)).mouseClicked(0, 30, 0));
		assertEquals(58, deliver());
		assertEquals(1, infuser.getAccessLevel());

		hotbar(tagged(DartItem.clipboard, 5, null));
		// The server clipboard container wraps the clipboard in slot 0, with three items in matrix
		// slot 4. CLIP_CLEAR sends 2, empties that matrix slot and puts the three in slot 1, next
		// to the clipboard.
		ContainerClipboard clip = new ContainerClipboard(server, new ItemCraftingInventory(9, server.field_71071_by.field_70462_a[0]));
		clip.matrix.func_70299_a(4, new ItemStack(Item.field_77702_n, 3, 0));
		server.field_71070_bA = clip;
		press(new GuiClipboard(new ContainerClipboard(client, new ItemCraftingInventory(9, client.field_71071_by.field_70462_a[0]))), DartPacket.CLIP_CLEAR);
		assertEquals(2, deliver());
		assertNull(clip.matrix.func_70301_a(4));
		assertEquals(3, server.field_71071_by.field_70462_a[1].field_77994_a);
	}

	@Test
	public void shiftRightClickOnTheSocketDesocketsTheMachine() throws Exception
	{
		TileFurnace furnace = new TileFurnace();
		host.world.func_72837_a(4, 64, 4, furnace);
		// The client GUI and the server container both wrap the same furnace tile, which holds a
		// Heat core in its socket slot.
		furnace.func_70299_a(furnace.socketSlot, Machines.core("Heat", 1));
		server.field_71070_bA = new ContainerFurnace(server, furnace);
		GuiFurnace gui = new GuiFurnace(new ContainerFurnace(client, furnace));
		gui.func_73872_a(Minecraft.func_71410_x(), 400, 300);
		Method click = GuiContainer.class.getDeclaredMethod("func_74191_a", Slot.class, int.class, int.class, int.class);
		click.setAccessible(true);
		ProxyCommon proxy = Proxies.common;
		// Proxies.common reports shift held only for the reflective click. The real proxy is put
		// back straight after the click, before any assertion.
		Proxies.common = new ClientProxyCommon()
		{
			public boolean isShiftDown()
			{
				return true;
			}
		};
		PacketDispatcher.toServer.clear();
		click.invoke(gui, gui.field_74193_d.func_75139_a(furnace.socketSlot), furnace.socketSlot, 1, 0);
		Proxies.common = proxy;
		// DESOCKET empties the socket. The server container then accepts a Speed core clicked into
		// it, compared by toString.
		assertEquals(DartPacket.DESOCKET, deliver());
		assertNull(furnace.func_70301_a(furnace.socketSlot));
		server.field_71071_by.func_70437_b(Machines.core("Speed", 1));
		server.field_71070_bA.func_75144_a(furnace.socketSlot, 0, 0, server);
		assertEquals(Machines.core("Speed", 1).toString(), furnace.func_70301_a(furnace.socketSlot).toString());
	}

	@Test
	public void unknownAndMalformedPacketsAreIgnored()
	{
		// field_70143_R starts at 5. None of the empty, unknown or short payloads change it or
		// throw, while the one-byte payload 10 zeroes it; 10 is also the first byte the skating
		// test sees queued.
		server.field_70143_R = 5.0F;
		for (byte[] data : new byte[][] { {}, { 99 }, { 9, 1, 2 }, { 55 }, { 18, 0 }, { 32, 0, 0 } })
			NetworkRegistry.instance().handlePacket(new Packet250CustomPayload("DartCraft", data), server);
		assertEquals(5.0F, server.field_70143_R, 0);
		NetworkRegistry.instance().handlePacket(new Packet250CustomPayload("DartCraft", new byte[] { 10 }), server);
		assertEquals(0.0F, server.field_70143_R, 0);
	}
}
