package bluedart.core.plugin;

import bluedart.api.recipe.GrindStack;
import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.core.Config;
import bluedart.core.recipes.DummyCrafting;
import bluedart.core.recipes.RecipesBottleGrinding;
import bluedart.item.DartItem;
import bluedart.item.ItemResource;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The recipes of the Grinding upgrade. The first recipe that matches a stack is the one used.
 * The built-in ones are added on the first lookup, once every item and ore exists; ore chunk
 * recipes go in front of the ore powder ones, and wood is added by loadWoodGrinding once a world
 * is there to run crafting recipes in.
 */
public class DartPluginGrinding
{
	public static ArrayList<IForceGrindRecipe> recipes = new ArrayList<IForceGrindRecipe>();

	/**
	 * Ore powders are resource metas 0-7 and ore chunks 64-71, in this order.
	 */
	private static final String[] METALS = { "Iron", "Gold", "Copper", "Tin", "Silver", "Lead", "Nickel", "Platinum" };
	private static final int CHUNK_META = 64;

	private static boolean loaded = false;
	private static boolean chunksLoaded = false;
	private static boolean woodLoaded = false;

	public static boolean addForceGrindable(IForceGrindRecipe recipe)
	{
		if (recipe == null)
			return false;

		recipes.add(recipe);
		return true;
	}

	/**
	 * The first recipe that matches the stack, or null.
	 */
	public static IForceGrindRecipe getForceGrindable(ItemStack stack)
	{
		if (stack == null)
			return null;

		load();

		for (IForceGrindRecipe recipe : recipes)
		{
			if (recipe.matches(stack))
				return recipe;
		}

		return null;
	}

	/**
	 * Adds the built-in recipes once: stone to cobblestone to gravel to sand, glass and feathers
	 * to their powders, bones to bone meal, blaze rods to blaze powder, each metal ore to two of
	 * its powders, and each bottled mob to two of its mob chunks. With Config.oreChunks the ores
	 * give chunks instead.
	 */
	public static void load()
	{
		if (loaded)
			return;

		loaded = true;

		addForceGrindable(new GrindStack(new ItemStack(Block.field_71981_t), new ItemStack(Block.field_71978_w)));
		addForceGrindable(new GrindStack(new ItemStack(Block.field_71978_w), new ItemStack(Block.field_71940_F)));
		addForceGrindable(new GrindStack(new ItemStack(Block.field_71940_F), new ItemStack(Block.field_71939_E)));
		addForceGrindable(new GrindStack(new ItemStack(Block.field_71946_M), new ItemStack(DartItem.resource, 1, ItemResource.GLASS_DUST_META)));
		addForceGrindable(new GrindStack(new ItemStack(Item.field_77676_L), new ItemStack(DartItem.resource, 1, ItemResource.FEATHER_DUST_META)));
		addForceGrindable(new GrindStack(new ItemStack(Item.field_77755_aX), new ItemStack(Item.field_77756_aW, 6, 15)));
		addForceGrindable(new GrindStack(new ItemStack(Item.field_77731_bo), new ItemStack(Item.field_77722_bw, 4)));

		for (int i = 0; i < METALS.length; i++)
		{
			for (ItemStack ore : getOres(i))
				addForceGrindable(new GrindStack(ore, new ItemStack(DartItem.resource, 2, i)));
		}

		for (ArrayList<String> names : DartPluginMobChunks.chunkGivers)
		{
			for (String name : names)
			{
				ItemStack chunks = DartPluginMobChunks.getMobGrindItem(name);
				chunks.field_77994_a = 2;
				addForceGrindable(new RecipesBottleGrinding(name, chunks));
			}
		}

		if (Config.oreChunks)
			loadChunks();
	}

	/**
	 * Puts recipes in front that grind each metal ore into two of its ore chunks, once.
	 */
	public static void loadChunks()
	{
		if (chunksLoaded)
			return;

		chunksLoaded = true;

		for (int i = 0; i < METALS.length; i++)
		{
			for (ItemStack ore : getOres(i))
				recipes.add(0, new GrindStack(ore, new ItemStack(DartItem.resource, 2, CHUNK_META + i)));
		}
	}

	/**
	 * Adds, once, a recipe for each log that gives half again the planks crafting gives (six
	 * for four). The plank recipes are looked up in the given world.
	 */
	public static void loadWoodGrinding(World world)
	{
		if (woodLoaded)
			return;

		woodLoaded = true;

		ArrayList<ItemStack> logs = new ArrayList<ItemStack>();

		for (int meta = 0; meta < 4; meta++)
			logs.add(new ItemStack(Block.field_71951_J, 1, meta));

		for (ItemStack log : OreDictionary.getOres("logWood"))
		{
			if (log.field_77993_c != Block.field_71951_J.field_71990_ca)
				logs.add(log);
		}

		for (ItemStack log : logs)
		{
			ItemStack craftLog = log.func_77946_l();
			craftLog.field_77994_a = 1;

			// A log listed for every damage value is crafted as damage 0.
			if (craftLog.func_77960_j() == OreDictionary.WILDCARD_VALUE)
				craftLog.func_77964_b(0);

			DummyCrafting craft = new DummyCrafting(3, 3);
			craft.setInventory(new ItemStack[] { craftLog });
			ItemStack planks = CraftingManager.func_77594_a().func_82787_a(craft, world);

			if (planks == null)
				continue;

			ItemStack output = planks.func_77946_l();
			output.field_77994_a += output.field_77994_a / 2;
			ItemStack input = log.func_77946_l();
			input.field_77994_a = 1;
			addForceGrindable(new GrindStack(input, output));
		}
	}

	/**
	 * The ore blocks of one metal: the vanilla block for iron and gold, then every ore the ore
	 * dictionary lists under "ore" + the metal's name.
	 */
	private static ArrayList<ItemStack> getOres(int metal)
	{
		ArrayList<ItemStack> ores = new ArrayList<ItemStack>();

		if (metal == 0)
			ores.add(new ItemStack(Block.field_71949_H));
		if (metal == 1)
			ores.add(new ItemStack(Block.field_71941_G));

		for (ItemStack ore : OreDictionary.getOres("ore" + METALS[metal]))
		{
			if (ores.size() == 0 || ore.field_77993_c != ores.get(0).field_77993_c)
				ores.add(ore);
		}

		return ores;
	}
}
