/*
 * Runs each cheat command on a server host and checks its reply lines and its effects: given
 * items, spawned EnderTots, frozen ticks, damage and dropped stacks. give() and tots() check the
 * side effects every successful give or spawn must show. The last test swaps in a non-op player to
 * see all seven commands refused. host is an instance field, so JUnit builds a new one for each
 * test method.
 */
package bluedart.core.cheats;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityEnderTot;
import bluedart.item.DartItem;

import cpw.mods.fml.common.ExampleHost;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.WorldServer;

import org.junit.Test;

public class CheatCommandsTest
{
	private final ExampleHost host = TestHost.server();

	/** Runs the line and returns the stack that came into the player's inventory (null if none). */
	private ItemStack give(String line, List<String> told)
	{
		ItemStack[] inv = host.player.field_71071_by.field_70462_a;
		// The main inventory is emptied through the list view of the array, so slot 0 can only be
		// filled by the command.
		Collections.fill(asList(inv), null);
		int sent = host.player.field_71135_a.sent.size();
		assertEquals(told, host.command(line));
		// A stack in slot 0 must come with exactly one new packet starting with byte 21, and with
		// dartcraft:magic as the latest world sound. Only slot 0 is read, so an item placed
		// anywhere else returns null.
		if (inv[0] != null)
		{
			List<Packet> packets = host.player.field_71135_a.sent;
			assertEquals(sent + 1, packets.size());
			assertEquals(21, ((Packet250CustomPayload) packets.get(sent)).field_73629_c[0]);
			assertEquals("dartcraft:magic", host.world.sounds.get(host.world.sounds.size() - 1));
		}
		return inv[0];
	}

	/**
	 * Counts live EnderTots, asserting each is within 5 blocks of the player on x and z. It then
	 * kills them and strips every tot from the entity list, so the next call starts from zero.
	 */
	private int tots()
	{
		int n = 0;
		for (Object e : host.world.field_72996_f)
		{
			if (e instanceof EntityEnderTot && !((EntityEnderTot) e).field_70128_L)
			{
				EntityEnderTot tot = (EntityEnderTot) e;
				assertTrue(Math.abs(tot.field_70165_t - host.player.field_70165_t) <= 5 && Math.abs(tot.field_70161_v - host.player.field_70161_v) <= 5);
				tot.func_70106_y();
				n++;
			}
		}
		host.world.field_72996_f.removeIf(e -> e instanceof EntityEnderTot);
		return n;
	}

	@Test
	public void dragonGivesABottledDragon()
	{
		ItemStack bottle = give("dragon", Collections.<String>emptyList());
		assertEquals(DartItem.entityBottle.field_77779_bT, bottle.field_77993_c);
		assertEquals("EnderDragon", bottle.func_77978_p().func_74779_i("id"));
	}

	@Test
	public void expTomeStoresTheAmountOrAnswersTheSyntax()
	{
		ItemStack tome = give("freexp4uandme 250", Collections.<String>emptyList());
		assertEquals(DartItem.forceTome.field_77779_bT, tome.field_77993_c);
		assertEquals(2, tome.func_77978_p().func_74762_e("type"));
		assertEquals(250, tome.func_77978_p().func_74762_e("stored"));
		// A non-numeric amount gets only the syntax line and no item.
		assertNull(give("freexp4uandme lots", singletonList("Syntax: /freexp4uandme [number]")));
	}

	@Test
	public void upgradeTomeIsMasteredOrNope()
	{
		ItemStack tome = give("dartcraftishard", Collections.<String>emptyList());
		assertEquals(DartItem.forceTome.field_77779_bT, tome.field_77993_c);
		// The tome's whole compound must equal a fresh initUpgradeComp(true).
		assertEquals(TomeUtils.initUpgradeComp(true), tome.func_77978_p());
		WorldServer[] worlds = host.server.field_71305_c;
		// With field_71305_c null the command answers Nope and gives nothing. The finally block
		// restores the worlds even if that assertion fails.
		host.server.field_71305_c = null;
		try
		{
			assertNull(give("dartcraftishard", singletonList("Nope")));
		}
		finally
		{
			host.server.field_71305_c = worlds;
		}
	}

	@Test
	public void lootBagForANumberedTier()
	{
		ItemStack bag = give("lootthebagandgetsomeswag 2", Collections.<String>emptyList());
		assertSame(DartItem.lootBag, bag.func_77973_b());
		assertEquals(2, bag.func_77978_p().func_74762_e("tier"));
		assertTrue(bag.func_77978_p().func_74761_m("contents").func_74745_c() >= 4);
		assertNull(give("lootthebagandgetsomeswag", singletonList("Syntax: /lootthebagandgetsomeswag [tier] (1-3)")));
	}

	@Test
	public void totsAroundThePlayerClampedTo50()
	{
		// Clears tots left from earlier. An amount of 3 spawns 3, 80 is cut to 50 and -4 is raised
		// to 1. An unknown player or a missing amount spawns none, which the final count of 0
		// confirms.
		tots();
		List<String> cute = singletonList("Don't look directly at the cuteness.");
		assertEquals(cute, host.command("dontdismayjustlookaway Player 3"));
		assertEquals(3, tots());
		assertEquals(cute, host.command("dontdismayjustlookaway Player 80"));
		assertEquals(50, tots());
		assertEquals(cute, host.command("dontdismayjustlookaway Player -4"));
		assertEquals(1, tots());
		assertEquals(Collections.emptyList(), host.command("dontdismayjustlookaway Nobody 3"));
		List<String> syntax = singletonList("Syntax: /dontdismayjustlookaway [player] [amount]");
		assertEquals(syntax, host.command("dontdismayjustlookaway Player"));
		assertEquals(0, tots());
	}

	@Test
	public void freezeClampsTheSeconds()
	{
		// Seconds are stored as ticks at 20 per second: 2 is raised to 5 seconds (100 ticks) and
		// 600 is cut to 60 seconds (1200 ticks).
		assertEquals(singletonList("Freezing Player for 5 seconds."), host.command("freezethepunkwhostolemyjunk Player 2"));
		assertEquals(100, UpgradeHelper.getDartData(host.player).func_74762_e("frozen"));
		assertEquals(singletonList("Freezing Player for 60 seconds."), host.command("freezethepunkwhostolemyjunk Player 600"));
		assertEquals(1200, UpgradeHelper.getDartData(host.player).func_74762_e("frozen"));
		// The latest packet sent to the frozen player starts with byte 56.
		Packet250CustomPayload last = (Packet250CustomPayload) host.player.field_71135_a.sent.get(host.player.field_71135_a.sent.size() - 1);
		assertEquals(56, last.field_73629_c[0]);
		assertEquals(singletonList("No player named Nobody is online."), host.command("freezethepunkwhostolemyjunk Nobody 10"));
		assertEquals(Collections.emptyList(), host.command("freezethepunkwhostolemyjunk exampleadmin 10"));
		assertEquals(singletonList("Syntax: /freezethepunkwhostolemyjunk [username] [time]"), host.command("freezethepunkwhostolemyjunk Player"));
	}

	@Test
	public void punishHurtsAndKnocksStacksOut()
	{
		EntityPlayerMP player = host.player;
		Collections.fill(asList(player.field_71071_by.field_70462_a), null);
		player.field_71071_by.field_70462_a[4] = new ItemStack(Item.field_77702_n, 5, 0);
		// field_70172_ad is zeroed before the hit. An amount of 4 is reported as 2.0 hearts, half
		// the amount, and takes 4 off func_110143_aJ.
		player.field_70172_ad = 0;
		float health = player.func_110143_aJ();
		assertEquals(singletonList("Punishing Player for 2.0 hearts of damage."), host.command("punish Player 4"));
		assertEquals(health - 4, player.func_110143_aJ(), 0.001F);
		// The stack in slot 4 leaves the inventory, and an EntityItem of the same item appears in
		// the world.
		assertNull(player.field_71071_by.field_70462_a[4]);
		boolean dropped = false;
		for (Object e : host.world.field_72996_f)
			dropped |= e instanceof EntityItem && ((EntityItem) e).func_92059_d().field_77993_c == Item.field_77702_n.field_77779_bT;
		assertTrue(dropped);
		assertEquals(singletonList("No player named Nobody is online."), host.command("punish Nobody 4"));
		assertEquals(singletonList("I'm sorry Player, I'm afraid I can't let you do that."), host.command("punish exampleadmin 4"));
		assertEquals(singletonList("Syntax: /punish [username] [amount]"), host.command("punish Player lots"));
	}

	@Test
	public void everyCommandRefusesANonOp()
	{
		EntityPlayerMP op = host.player;
		try
		{
			// join replaces host.player with the non-op Guest, which is why the finally block puts
			// the first player back.
			host.join("Guest", false);
			for (String line : new String[] { "dragon", "freexp4uandme 5", "dontdismayjustlookaway Player 1", "dartcraftishard", "freezethepunkwhostolemyjunk Player 5", "punish Player 1", "lootthebagandgetsomeswag 1" })
			{
				assertEquals(line, singletonList("You do not have permission to use this command."), host.command(line));
			}
			// None of the seven refused lines put an item in slot 0.
			assertNull(host.player.field_71071_by.field_70462_a[0]);
		}
		finally
		{
			host.player = op;
		}
	}
}
