/*
 * Runs items against the world and player of a client-side test host: resource names, tooltips and
 * creative listing, food that needs hunger, a crate that drops its contents, fortune slips and
 * book screens, and potion wafers. Most tests act through use, which right-clicks and then ticks
 * the player until the use ends. Each test sets back the static state it changes, such as
 * Config.dartIron and ProxyCommon.rand, so later tests see the defaults.
 */
package bluedart.item;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.core.Config;
import bluedart.core.mudora.GuiMudora;
import bluedart.gui.GuiFortune;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.WorldServer;

import org.junit.Test;

public class ItemsTest
{
	/**
	 * JUnit makes a new instance for each test method, so TestHost.boot runs once per test, and
	 * world and player come from that host.
	 */
	private final ExampleHost host = TestHost.boot(Side.CLIENT);
	private final WorldServer world = host.world;
	private final EntityPlayerMP player = host.player;

	/**
	 * A one-item stack of DartItem.resource whose damage value is meta. Each meta picks a
	 * different material.
	 */
	private static ItemStack resource(int meta)
	{
		return new ItemStack(DartItem.resource, 1, meta);
	}

	/** Right-clicks the stack in hand, then ticks the player until the use ends. */
	private ItemStack use(ItemStack stack)
	{
		player.func_70062_b(0, stack);
		// The held stack is replaced with what the right-click returns. That is why a stack eaten
		// down to nothing reads back as null at the end.
		player.func_70062_b(0, stack.func_77957_a(world, player));
		// The cap of 40 ticks keeps a use that never ends from hanging the test.
		for (int i = 0; i < 40 && player.func_71039_bw(); i++)
			player.func_70071_h_();
		return player.func_71045_bC();
	}

	private List<EntityItem> itemsNear(double x, double y, double z)
	{
		List<EntityItem> items = new ArrayList<EntityItem>();
		// The search box reaches 2 blocks from the point on each axis, a 4-block cube centred on
		// it.
		for (Object o : world.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2)))
			items.add((EntityItem) o);
		return items;
	}

	@Test
	public void materialsAreNamedAndListedAsConfigAllowsAndTheTearBrewsLikeAGhastTear()
	{
		// Meta 300 has no material, so its name comes out as "I AM ERROR.".
		int[] metas = { 2, 71, 131, 388, 415, 499, 300 };
		String[] names = { "Copper Powder", "Platinum Chunk", "Roc's Feather", "Blue Mob Chunk", "White Mob Ingot", "Gold Chu Jelly", "I AM ERROR." };
		for (int i = 0; i < metas.length; i++)
			assertEquals(names[i], resource(metas[i]).func_82833_r());
		// Meta 390 takes its mob from the entityName tag, so "Zombie" gives "Zombie Chunk".
		ItemStack zombie = resource(390);
		zombie.func_77982_d(new NBTTagCompound());
		zombie.func_77978_p().func_74778_a("entityName", "Zombie");
		assertEquals("Zombie Chunk", zombie.func_82833_r());
		List<String> tooltip = new ArrayList<String>();
		DartItem.resource.func_77624_a(resource(384), player, tooltip, false);
		assertEquals("Wither Skeleton", tooltip.get(0));
		assertTrue(tooltip.contains("Bat"));

		List<ItemStack> list = new ArrayList<ItemStack>();
		DartItem.resource.func_77633_a(0, null, list);
		List<Integer> listed = new ArrayList<Integer>();
		for (ItemStack stack : list)
			listed.add(stack.func_77960_j());
		assertTrue(listed.contains(65) && listed.contains(195) && listed.contains(415) && listed.contains(499));
		// Metas 2, 133 and 321 stay out of the default list. Meta 321 is added only while
		// Config.dartIron is true, as the last entry, and the flag is cleared straight after so
		// other tests are unaffected.
		assertFalse(listed.contains(2) || listed.contains(133) || listed.contains(321));
		Config.dartIron = true;
		list.clear();
		DartItem.resource.func_77633_a(0, null, list);
		Config.dartIron = false;
		assertEquals(321, list.get(list.size() - 1).func_77960_j());

		assertEquals("+0-1-2-3&4-4+13", DartItem.tear.func_77666_t());
		assertTrue(DartItem.tear.func_77632_u());
	}

	@Test
	public void baconNeedsHungerAndTheSnowCookieIsAlwaysEaten()
	{
		// At a food level of 20 the bacon (meta 192) is not eaten and the stack keeps its one
		// item. At 10 it is eaten, the food level rises to 11 and a potion effect is applied.
		player.func_71024_bL().field_75127_a = 20;
		assertEquals(1, use(resource(192)).field_77994_a);

		player.func_71024_bL().field_75127_a = 10;
		assertNull(use(resource(192)));
		assertEquals(11, player.func_71024_bL().field_75127_a);
		assertTrue(player.func_82165_m(Potion.field_76436_u.field_76415_H));

		// The snow cookie (meta 195) is eaten even at full food. Health goes from 10 to 15, and
		// the saturation of 5 is left as it was.
		player.func_71024_bL().field_75127_a = 20;
		player.func_71024_bL().field_75125_b = 5.0F;
		player.func_71024_bL().field_75126_c = 0.0F;
		player.func_70606_j(10.0F);
		assertNull(use(resource(195)));
		assertEquals(15.0F, player.func_110143_aJ(), 0.001F);
		assertEquals(5.0F, player.func_71024_bL().field_75125_b, 0.001F);
		assertTrue(world.sounds.contains("random.burp"));
		player.func_70674_bp();
	}

	@Test
	public void aCrateThrowsOutItsNineItems()
	{
		ItemStack crate = new ItemStack(DartItem.cratedForceGems, 2);
		// The crate is opened with the player at x 200.5, away from anything else in the world, so
		// itemsNear finds only what the crate threw. The player is then moved back.
		player.func_70107_b(200.5, 65, 0.5);
		player.func_70062_b(0, crate);
		crate.func_77957_a(world, player);
		player.func_70107_b(0.5, 65, 0.5);
		assertEquals(1, crate.field_77994_a);
		List<EntityItem> thrown = itemsNear(200.5, 65, 0.5);
		assertEquals(1, thrown.size());
		// A stack of 2 crates loses one, and a single EntityItem carries all 9 gems.
		assertTrue(ItemStack.func_77989_b(new ItemStack(DartItem.gemForce, 9), thrown.get(0).func_92059_d()));
		assertEquals(40, thrown.get(0).field_70293_c);
		player.func_70062_b(0, null);
	}

	@Test
	public void aFortuneCookieGivesAFortuneThatOpensGui3OnTheClient()
	{
		// Clearing the inventory first makes the fortune slip found below the one the cookie gave.
		player.field_71071_by.func_70436_m();
		assertNull(use(new ItemStack(DartItem.fortuneCookie)));
		ItemStack slip = null;
		for (ItemStack stack : player.field_71071_by.field_70462_a)
			if (stack != null && stack.func_77973_b() == DartItem.fortune)
				slip = stack;
		// The update call is what writes the non-empty "fortune" string into the slip's tag.
		slip.func_77973_b().func_77663_a(slip, world, player, 1, false);
		assertTrue(slip.func_77978_p().func_74779_i("fortune").length() > 0);

		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71439_g.func_70062_b(0, slip);
		// Used with the client world and player, the slip opens GuiFortune.
		slip.func_77957_a(mc.field_71441_e, mc.field_71439_g);
		assertTrue(mc.field_71462_r instanceof GuiFortune);

		ItemStack book = new ItemStack(DartItem.mudora);
		mc.field_71439_g.func_70062_b(0, book);
		// Used with the server world and player, the book leaves the screen alone. Only the client
		// call opens GuiMudora.
		book.func_77957_a(world, player);
		assertFalse(mc.field_71462_r instanceof GuiMudora);
		book.func_77957_a(mc.field_71441_e, mc.field_71439_g);
		assertTrue(mc.field_71462_r instanceof GuiMudora);
		player.field_71071_by.func_70436_m();
	}

	@Test
	public void soulWafersGiveAGoodEffectAndRaiseOneAlreadyActiveAndMilkClearsThem()
	{
		// A Random whose nextInt always returns 0 makes every wafer pick the same effect, so the
		// second wafer meets the strength effect the first one gave.
		ProxyCommon.rand = new Random()
		{
			public int nextInt(int n)
			{
				return 0;
			}
		};
		player.func_71024_bL().field_75127_a = 10;
		use(new ItemStack(DartItem.soulWafer, 2));
		PotionEffect strength = player.func_70660_b(Potion.field_76420_g);
		assertEquals(0, strength.func_76458_c());
		assertTrue(strength.func_76459_b() <= 100);
		// The second wafer raises the active effect's level from 0 to 1 and stretches its duration
		// past 100 ticks.
		use(player.func_71045_bC());
		strength = player.func_70660_b(Potion.field_76420_g);
		assertEquals(1, strength.func_76458_c());
		assertTrue(strength.func_76459_b() > 100);
		// Sets back an ordinary Random, because ProxyCommon.rand is static and shared with other
		// tests.
		ProxyCommon.rand = new Random();

		use(new ItemStack(DartItem.milkContainer));
		assertNull(player.func_70660_b(Potion.field_76420_g));
		player.func_70674_bp();
	}
}
