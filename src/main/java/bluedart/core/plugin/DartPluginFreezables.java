package bluedart.core.plugin;

import bluedart.api.recipe.GrindStack;
import bluedart.api.recipe.IFreezeRecipe;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The recipes of the Freezing upgrade, used by freezing furnaces on items and by ice arrows on
 * the blocks around them. The first recipe that matches a stack is the one used. Water freezes
 * to ice and lava to obsidian (flowing lava to cobblestone); these built-in recipes are added on
 * the first lookup.
 */
public class DartPluginFreezables
{
	public static ArrayList<IFreezeRecipe> recipes = new ArrayList<IFreezeRecipe>();

	private static boolean loaded = false;

	public static boolean addFreezable(IFreezeRecipe recipe)
	{
		if (recipe == null)
			return false;

		recipes.add(recipe);
		return true;
	}

	/**
	 * Freezes the input into the output, with no bonus.
	 */
	public static boolean addFreezable(ItemStack input, ItemStack output)
	{
		return addFreezable(new GrindStack(input, output));
	}

	/**
	 * The first recipe that matches the stack, or null.
	 */
	public static IFreezeRecipe getFreezable(ItemStack stack)
	{
		if (stack == null)
			return null;

		load();

		for (IFreezeRecipe recipe : recipes)
		{
			if (recipe.matches(stack))
				return recipe;
		}

		return null;
	}

	private static void load()
	{
		if (loaded)
			return;

		loaded = true;

		// Liquids are matched for every metadata, since flowing liquid keeps its level there.
		addFreezable(new ItemStack(Block.field_71942_A, 1, OreDictionary.WILDCARD_VALUE), new ItemStack(Block.field_72036_aT));
		addFreezable(new ItemStack(Block.field_71943_B, 1, OreDictionary.WILDCARD_VALUE), new ItemStack(Block.field_72036_aT));
		addFreezable(new ItemStack(Block.field_71944_C, 1, OreDictionary.WILDCARD_VALUE), new ItemStack(Block.field_71978_w));
		addFreezable(new ItemStack(Block.field_71938_D, 1, OreDictionary.WILDCARD_VALUE), new ItemStack(Block.field_72089_ap));
	}
}
