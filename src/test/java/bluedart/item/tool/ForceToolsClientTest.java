/*
 * Uses force tools as the client player, then passes whatever the client queued in
 * PacketDispatcher.toServer to the server's packet handler. Each test can therefore check both the
 * client's reaction and the server's result. held puts the same tool, with one upgrade, in slot 0
 * of both players and returns the client's stack, so the server learns of client changes only
 * through packets. The host and client fields are static and shared by all tests.
 */
package bluedart.item.tool;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.core.utils.MagicUtils;
import bluedart.gui.naming.GuiRenameRod;
import bluedart.item.DartItem;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

import org.junit.Test;

public class ForceToolsClientTest
{
	static final ExampleHost host = TestHost.boot(Side.CLIENT);
	static final Minecraft mc = Minecraft.func_71410_x();
	static final EntityClientPlayerMP c = mc.field_71439_g;
	static final World cw = mc.field_71441_e;

	/** The same tool in the client player's and the server player's hand. */
	static ItemStack held(Item item, String upgrade)
	{
		ItemStack stack = new ItemStack(item);
		item.func_77663_a(stack, host.world, host.player, 0, true);
		NBTTagCompound upgrades = new NBTTagCompound();
		upgrades.func_74768_a(upgrade, 1);
		stack.func_77978_p().func_74766_a("upgrades", upgrades);
		host.player.field_71071_by.field_70462_a[0] = stack;
		// The client slot gets the result of func_77946_l on the server stack, and that client
		// entry is what the caller works with.
		c.field_71071_by.field_70462_a[0] = stack.func_77946_l();
		return c.field_71071_by.field_70462_a[0];
	}

	/** Hands what the client sent to the server's packet handler, as the server player. */
	static void toServer()
	{
		// Every queued packet is cast to Packet250CustomPayload. The queue is cleared afterwards
		// so the next call does not hand the same packets over again.
		for (Packet packet : PacketDispatcher.toServer)
			NetworkRegistry.instance().handlePacket((Packet250CustomPayload) packet, host.player);
		PacketDispatcher.toServer.clear();
	}

	@Test
	public void areaModeTogglesWithItsChatMessage()
	{
		ItemStack spade = held(DartItem.forceSpade, "Speed");
		// Four clicks give three chat messages. The spade turns area mode on and then off, the
		// shears turn it on, and the click made while func_70095_a(true) is set adds no message.
		spade.func_77973_b().func_77659_a(spade, cw, c);
		spade.func_77973_b().func_77659_a(spade, cw, c);
		ItemStack shears = held(DartItem.forceShears, "Luck");
		shears.func_77973_b().func_77659_a(shears, cw, c);
		c.func_70095_a(true);
		shears.func_77973_b().func_77659_a(shears, cw, c);
		c.func_70095_a(false);
		assertEquals("[Area mode activated., Area mode deactivated, Area mode activated.]", c.chat.toString());
		c.chat.clear();
	}

	@Test
	public void enderRodIsBoundThroughItsScreen() throws Exception
	{
		ItemStack rod = held(DartItem.forceRod, "Ender");
		c.func_70107_b(30.5D, 70.0D, -4.5D);
		c.func_70095_a(true);
		rod.func_77973_b().func_77659_a(rod, cw, c);
		c.func_70095_a(false);
		GuiScreen gui = mc.field_71462_r;
		assertTrue(gui instanceof GuiRenameRod);
		// The key handler is not public, so reflection is used to send the screen a carriage
		// return with key code 28.
		Method key = GuiScreen.class.getDeclaredMethod("func_73869_a", char.class, int.class);
		key.setAccessible(true);
		key.invoke(gui, '\r', 28);
		// The binding packet is handled on the server. The server rod then moves the server player
		// to x 30.5 and z -4.5, where the client stood when the rod was bound.
		toServer();
		ItemStack serverRod = host.player.func_71045_bC();
		serverRod.func_77973_b().func_77659_a(serverRod, host.world, host.player);
		assertEquals(30.5D, host.player.field_70165_t, 0.0D);
		assertEquals(-4.5D, host.player.field_70161_v, 0.0D);
	}

	@Test
	public void wingSwordFliesOnJumpAndWearsOnTheServer()
	{
		ItemStack sword = held(DartItem.forceSword, "Wing");
		// With the jump flag set on the client input, the click gives upward motion and takes 100
		// magic on the client. Once the packets are handled, the server's sword shows damage 1.
		c.field_71158_b.field_78901_c = true;
		c.field_70181_x = 0.0D;
		sword.func_77973_b().func_77659_a(sword, cw, c);
		c.field_71158_b.field_78901_c = false;
		assertTrue(c.field_70181_x > 0.0D);
		assertEquals(MagicUtils.getMaxPlayerMagic(c) - 100, MagicUtils.getPlayerMagic(c));
		toServer();
		assertEquals(1, host.player.func_71045_bC().func_77960_j());
	}
}
