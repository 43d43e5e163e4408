// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.crafting.CraftingManager) for running this mod; not the host's code.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
	private static final CraftingManager instance = new CraftingManager();

	/** recipes (mutable) */
	private final List recipes = new ArrayList();

	private CraftingManager()
	{
		// Vanilla recipes the mod's code looks up: a log of each wood type makes four planks.
		for (int meta = 0; meta < 4; meta++)
		{
			// Only these four log-to-planks recipes exist here; vanilla registers its full recipe
			// set and then sorts the list.
			this.func_77596_b(new ItemStack(Block.field_71988_x, 4, meta), new ItemStack(Block.field_71951_J, 1, meta));
		}
	}

	/** getInstance */
	public static final CraftingManager func_77594_a()
	{
		return instance;
	}

	/** getRecipeList: the mutable list of every crafting recipe */
	public List func_77592_b()
	{
		return this.recipes;
	}

	/** addRecipe: a shaped recipe from pattern rows, then character and item/block/stack pairs */
	public ShapedRecipes func_92103_a(ItemStack output, Object... params)
	{
		String pattern = "";
		int index = 0;
		int width = 0;
		int height = 0;
		if (params[index] instanceof String[])
		{
			for (String row : (String[]) params[index++])
			{
				height++;
				width = row.length();
				pattern = pattern + row;
			}
		}
		else
		{
			while (params[index] instanceof String)
			{
				String row = (String) params[index++];
				height++;
				width = row.length();
				pattern = pattern + row;
			}
		}
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; index < params.length; index += 2)
		{
			Character key = (Character) params[index];
			ItemStack stack = toStack(params[index + 1]);
			keys.put(key, stack);
		}
		ItemStack[] items = new ItemStack[width * height];
		for (int i = 0; i < width * height; i++)
		{
			ItemStack stack = keys.get(Character.valueOf(pattern.charAt(i)));
			items[i] = stack == null ? null : stack.func_77946_l();
		}
		ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
		this.recipes.add(recipe);
		return recipe;
	}

	/** addShapelessRecipe */
	public void func_77596_b(ItemStack output, Object... params)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (Object param : params)
		{
			// A Block becomes a wildcard-damage ingredient here through toStack; vanilla's
			// shapeless parsing gives a Block damage 0, so only that metadata matches.
			ItemStack stack = toStack(param);
			if (stack == null)
			{
				throw new RuntimeException("Invalid shapeless recipe!");
			}
			items.add(stack);
		}
		this.recipes.add(new ShapelessRecipes(output, items));
	}

	private static ItemStack toStack(Object param)
	{
		if (param instanceof ItemStack)
		{
			return ((ItemStack) param).func_77946_l();
		}
		if (param instanceof Item)
		{
			return new ItemStack((Item) param);
		}
		if (param instanceof Block)
		{
			return new ItemStack((Block) param, 1, 32767);
		}
		return null;
	}

	/** findMatchingRecipe: the result for the grid; two damaged items of one kind repair each other */
	public ItemStack func_82787_a(InventoryCrafting inv, World world)
	{
		int count = 0;
		ItemStack first = null;
		ItemStack second = null;
		for (int slot = 0; slot < inv.func_70302_i_(); slot++)
		{
			ItemStack stack = inv.func_70301_a(slot);
			if (stack != null)
			{
				if (count == 0)
				{
					first = stack;
				}
				if (count == 1)
				{
					second = stack;
				}
				count++;
			}
		}
		if (count == 2 && first.field_77993_c == second.field_77993_c && first.field_77994_a == 1 && second.field_77994_a == 1 && first.func_77973_b() != null && first.func_77973_b().isRepairable())
		{
			Item item = first.func_77973_b();
			int max = item.func_77612_l();
			int left = max - first.func_77952_i();
			int right = max - second.func_77952_i();
			int damage = max - (left + right + max * 5 / 100);
			if (damage < 0)
			{
				damage = 0;
			}
			return new ItemStack(first.field_77993_c, 1, damage);
		}
		for (Object entry : this.recipes)
		{
			IRecipe recipe = (IRecipe) entry;
			if (recipe.func_77569_a(inv, world))
			{
				return recipe.func_77572_b(inv);
			}
		}
		return null;
	}
}
