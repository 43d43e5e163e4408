/*
 * Checks DartCraft crafting, transmutation, spawner, hammer and grinding recipes against a
 * server-side host. The helper craft lays stacks into a 3x3 grid, asks CraftingManager for a match
 * and, on a match, takes the result out through SlotCrafting as the host player. That take-out is
 * what runs crafting side effects such as achievements and tag changes on input stacks. Each test
 * pairs grids that must craft with near-miss grids that must give null. Some tests add recipes or
 * transmutations to the shared registries before crafting.
 */
package bluedart.core.recipes;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.DartAPI;
import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.block.DartBlock;
import bluedart.core.achievement.DartPluginAchievements;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.utils.DartUtils;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.ExampleHost;

import ic2.api.item.Items;

import net.minecraft.block.Block;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.junit.Test;

public class RecipesTest
{
	private final ExampleHost host = TestHost.server();
	private final WorldServer world = host.world;
	private final EntityPlayerMP player = host.player;

	/** Lays the stacks into a 3x3 grid row by row and takes the result out as a player does. */
	private ItemStack craft(ItemStack... grid)
	{
		// Grid indices run 0-2 for the top row, 3-5 for the middle and 6-8 for the bottom. Passing
		// fewer than nine stacks leaves the remaining slots empty.
		InventoryCrafting inv = new InventoryCrafting(null, 3, 3);
		for (int i = 0; i < grid.length; i++)
			inv.func_70299_a(i, grid[i]);
		ItemStack result = CraftingManager.func_77594_a().func_82787_a(inv, world);
		if (result != null)
			new SlotCrafting(player, inv, new InventoryCraftResult(), 0, 0, 0).func_82870_a(player, result);
		return result;
	}

	private static ItemStack resource(int meta)
	{
		return new ItemStack(DartItem.resource, 1, meta);
	}

	private boolean has(String achievement)
	{
		// True only when the player's stats hold the key registered under this achievement name.
		return player.stats.containsKey(DartPluginAchievements.achievements.get(achievement));
	}

	@Test
	public void oreRecipesMatchShapedAnywhereAndMirroredOrShapeless()
	{
		ItemStack ingot = new ItemStack(DartItem.ingotForce);
		ItemStack glass = new ItemStack(Block.field_71946_M);
		// Ingot, glass, ingot across the middle row must give 8 pipes. The same items in other
		// layouts, or with one glass too many, must give null.
		ItemStack pipes = craft(null, null, null, ingot, glass, ingot);
		assertEquals(DartItem.itemForcePipe, pipes.func_77973_b());
		assertEquals(8, pipes.field_77994_a);
		assertNull(craft(ingot, glass, glass));
		assertNull(craft(ingot, glass, ingot, glass));

		// This shapeless recipe names the ore "ingotForce" instead of an item. Glass at slot 1 and
		// an ingot at slot 5 still match, but an extra ingot does not.
		Proxies.common.addShapelessRecipe(new ItemStack(DartItem.forceNugget, 9), new Object[] { "ingotForce", Block.field_71946_M });
		assertEquals(9, craft(null, glass, null, null, null, ingot).field_77994_a);
		assertNull(craft(glass, ingot, ingot));
	}

	@Test
	public void potionsNeedAFlaskAndTheJellyOfTheirColour()
	{
		ItemStack flask = new ItemStack(DartItem.forceFlask);
		flask.func_77982_d(new NBTTagCompound());
		// Taking the potion out also changes the input flask itself: its tag gains triedCraft. The
		// next craft uses a copy so this flask's state stays as checked.
		assertTrue(craft(resource(497), null, flask).func_77969_a(new ItemStack(DartItem.forceFlask, 1, 2)));
		assertTrue(flask.func_77978_p().func_74767_n("triedCraft"));
		assertEquals(4, craft(flask.func_77946_l(), resource(499)).func_77960_j());
		// A second jelly, or jelly with no flask, must not craft.
		assertNull(craft(flask, resource(497), resource(497)));
		assertNull(craft(resource(497)));
	}

	@Test
	public void theBaconatorTakesABottledPigAboveTwoIngotsInOneColumn()
	{
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(new EntityZombie(world)));
		ItemStack pig = DartUtils.bottleEntity(new EntityPig(world));
		ItemStack ingot = resource(412);
		// The first baconator goes into the inventory, and the same grid still yields a stack of
		// 1. The pig must sit directly above both ingots in one column: the centre column or the
		// left one works, a shifted ingot does not, and a bottled zombie does not.
		player.field_71071_by.func_70441_a(craft(null, pig, null, null, ingot, null, null, ingot, null));
		assertEquals(1, craft(null, pig, null, null, ingot, null, null, ingot, null).field_77994_a);
		assertEquals(DartItem.baconator, craft(pig, null, null, ingot, null, null, ingot, null, null).func_77973_b());
		assertNull(craft(null, pig, null, ingot, null, null, null, ingot, null));
		assertNull(craft(null, DartUtils.bottleEntity(new EntityZombie(world)), null, null, ingot, null, null, ingot, null));
	}

	@Test
	public void aRodTransmutesWhatItsTransmutationNamesAndGivesItsAchievement()
	{
		// The registered input is a meta-0 stack, yet a sapling with meta 2 still transmutes.
		DartAPI.addForceTransmutation(new ItemStack(Block.field_71987_y), new ItemStack(DartBlock.forceSapling), 0, true);
		ItemStack rod = new ItemStack(DartItem.forceRod);
		ItemStack sapling = new ItemStack(Block.field_71987_y, 1, 2);
		assertEquals(DartBlock.forceSapling.field_71990_ca, craft(rod, sapling).field_77993_c);
		assertTrue(has("transmuteSapling"));
		assertNull(craft(rod, sapling, sapling));
		// A rod whose damage is set to its maximum, two saplings, or a stone input must each give
		// null.
		assertNull(craft(new ItemStack(DartItem.forceRod, 1, rod.func_77958_k()), sapling));
		assertNull(craft(rod, new ItemStack(Block.field_71981_t)));
	}

	@Test
	public void mobSpawnersTakeTheMobsIngotsAndCoresAroundIron()
	{
		ItemStack ingot = resource(406);
		ItemStack core = new ItemStack(DartItem.upgradeCore);
		core.func_77982_d(new NBTTagCompound());
		core.func_77978_p().func_74778_a("entityName", "Zombie");
		ItemStack iron = new ItemStack(Block.field_72083_ai);
		// Ingots go in the corners and Zombie-named cores on the edges, with iron in the centre.
		// The spawner's DartCraft tag must carry that entityName.
		ItemStack spawner = craft(ingot, core, ingot, core, iron, core, ingot, core, ingot);
		assertEquals(Block.field_72065_as.field_71990_ca, spawner.field_77993_c);
		assertEquals("Zombie", spawner.func_77978_p().func_74775_l("DartCraft").func_74779_i("entityName"));
		// The wrong resource meta (405), or one core with no tag, breaks the recipe.
		assertNull(craft(resource(405), core, ingot, core, iron, core, ingot, core, ingot));
		assertNull(craft(ingot, new ItemStack(DartItem.upgradeCore), ingot, core, iron, core, ingot, core, ingot));
	}

	@Test
	public void theForceHammerAndTheIc2CutterFlattenAndCutForceIngots()
	{
		ItemStack ingot = new ItemStack(DartItem.ingotForce);
		ItemStack hammer = new ItemStack(DartItem.hammer);
		// Hammer at slot 0 and ingot at slot 2 flatten into resource 256. An ingot with the IC2
		// cutter gives a force stick.
		assertTrue(craft(hammer, null, ingot).func_77969_a(resource(256)));
		assertEquals(DartItem.forceStick, craft(ingot, Items.getItem("cutter")).func_77973_b());
		assertNull(craft(hammer, ingot, ingot));
		assertNull(craft(hammer));
		// A hammer damaged to its maximum no longer crafts.
		hammer.func_77964_b(hammer.func_77958_k());
		assertNull(craft(hammer, ingot));
	}

	@Test
	public void bottledMobsGrindIntoTheirChunksAndAWitherSkeletonIntoBlackOnes()
	{
		ItemStack bottle = DartUtils.bottleEntity(new EntityZombie(world));
		IForceGrindRecipe recipe = DartPluginGrinding.getForceGrindable(bottle);
		// The stack comparison includes size, so the output must be exactly two of resource 390.
		// The bonus is compared without size.
		assertTrue(ItemStack.func_77989_b(new ItemStack(DartItem.resource, 2, 390), recipe.getOutput(bottle)));
		assertTrue(recipe.getBonus().func_77969_a(resource(128)));

		EntitySkeleton wither = new EntitySkeleton(world);
		// func_82201_a(1) is set on this skeleton, and its bottle must then grind into resource
		// 384 rather than 390.
		wither.func_82201_a(1);
		bottle = DartUtils.bottleEntity(wither);
		assertTrue(ItemStack.func_77989_b(new ItemStack(DartItem.resource, 2, 384), DartPluginGrinding.getForceGrindable(bottle).getOutput(bottle)));
	}
}
