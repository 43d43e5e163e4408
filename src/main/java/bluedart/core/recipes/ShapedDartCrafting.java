package bluedart.core.recipes;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Shaped recipe whose ingredients may be ore dictionary names. It is given as rows of characters
 * followed by character and ingredient pairs, for example
 * { "CC", "CT", 'C', "ingotCopper", 'T', "ingotTin" }. An ingredient is an ItemStack, an Item, a
 * Block (any damage) or an ore name (any stack the dictionary lists under it). The shape may sit
 * anywhere in the grid and may be mirrored.
 */
public class ShapedDartCrafting implements IRecipe
{
	/**
	 * Row by row, width * height entries: null for an empty slot, an ItemStack, or the list of
	 * stacks for an ore name.
	 */
	protected Object[] input;
	protected ItemStack output;
	protected int width = 3;
	protected int height = 3;

	public ShapedDartCrafting() {}

	public ShapedDartCrafting(ItemStack output, Object[] recipe)
	{
		this.output = output != null ? output.func_77946_l() : null;

		ArrayList<String> rows = new ArrayList<String>();
		int index = 0;

		while (index < recipe.length && recipe[index] instanceof String)
		{
			rows.add((String) recipe[index]);
			index++;
		}

		HashMap<Character, Object> keys = new HashMap<Character, Object>();

		for (; index + 1 < recipe.length; index += 2)
			keys.put((Character) recipe[index], toIngredient(recipe[index + 1]));

		height = rows.size();
		width = 0;

		for (String row : rows)
			width = Math.max(width, row.length());

		input = new Object[width * height];

		for (int y = 0; y < height; y++)
		{
			String row = rows.get(y);

			for (int x = 0; x < row.length(); x++)
				input[x + y * width] = keys.get(row.charAt(x));
		}
	}

	/**
	 * Turns a recipe ingredient into what input holds: an ItemStack, or the ore dictionary's list
	 * for an ore name.
	 */
	static Object toIngredient(Object in)
	{
		if (in instanceof ItemStack)
			return ((ItemStack) in).func_77946_l();
		if (in instanceof Item)
			return new ItemStack((Item) in);
		if (in instanceof Block)
			return new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE);
		if (in instanceof String)
			return OreDictionary.getOres((String) in);

		throw new IllegalArgumentException("Unknown recipe ingredient " + in + ".");
	}

	/**
	 * Whether the slot's stack fits the ingredient; a null ingredient wants an empty slot.
	 */
	static boolean fits(Object ingredient, ItemStack slot)
	{
		if (ingredient == null)
			return slot == null;

		if (slot == null)
			return false;

		if (ingredient instanceof ItemStack)
			return OreDictionary.itemMatches((ItemStack) ingredient, slot, false);

		if (ingredient instanceof ArrayList)
		{
			for (Object ore : (ArrayList) ingredient)
			{
				if (ore instanceof ItemStack && OreDictionary.itemMatches((ItemStack) ore, slot, false))
					return true;
			}
		}

		return false;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
		int gridSize = (int) Math.round(Math.sqrt(inv.func_70302_i_()));

		for (int offX = 0; offX <= gridSize - width; offX++)
		{
			for (int offY = 0; offY <= gridSize - height; offY++)
			{
				if (matchesAt(inv, gridSize, offX, offY, false) || matchesAt(inv, gridSize, offX, offY, true))
					return true;
			}
		}

		return false;
	}

	/**
	 * Every grid slot must fit: those under the shape its ingredient, the rest empty.
	 */
	private boolean matchesAt(InventoryCrafting inv, int gridSize, int offX, int offY, boolean mirrored)
	{
		for (int x = 0; x < gridSize; x++)
		{
			for (int y = 0; y < gridSize; y++)
			{
				int shapeX = x - offX;
				int shapeY = y - offY;
				Object ingredient = null;

				if (shapeX >= 0 && shapeY >= 0 && shapeX < width && shapeY < height)
					ingredient = input[(mirrored ? width - 1 - shapeX : shapeX) + shapeY * width];

				if (!fits(ingredient, inv.func_70301_a(x + y * gridSize)))
					return false;
			}
		}

		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return output != null ? output.func_77946_l() : null;
	}

	@Override
	public int func_77570_a()
	{
		return input.length;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return output;
	}
}
