// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.crafting.ShapedRecipes) for running this mod; not the host's code.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe
{
	/** recipeWidth */
	public final int field_77576_b;
	/** recipeHeight */
	public final int field_77577_c;
	/** recipeItems, row by row */
	public final ItemStack[] field_77574_d;
	/** recipeOutput */
	private final ItemStack recipeOutput;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
	{
		this.field_77576_b = width;
		this.field_77577_c = height;
		this.field_77574_d = items;
		this.recipeOutput = output;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return this.recipeOutput;
	}

	/** matches: the pattern sits somewhere in the 3x3 grid, plain or mirrored */
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
		for (int x = 0; x <= 3 - this.field_77576_b; x++)
		{
			for (int y = 0; y <= 3 - this.field_77577_c; y++)
			{
				if (this.checkMatch(inv, x, y, true) || this.checkMatch(inv, x, y, false))
				{
					return true;
				}
			}
		}
		return false;
	}

	private boolean checkMatch(InventoryCrafting inv, int offsetX, int offsetY, boolean mirrored)
	{
		for (int col = 0; col < 3; col++)
		{
			for (int row = 0; row < 3; row++)
			{
				int px = col - offsetX;
				int py = row - offsetY;
				ItemStack expected = null;
				if (px >= 0 && py >= 0 && px < this.field_77576_b && py < this.field_77577_c)
				{
					expected = mirrored ? this.field_77574_d[this.field_77576_b - px - 1 + py * this.field_77576_b] : this.field_77574_d[px + py * this.field_77576_b];
				}
				ItemStack found = inv.func_70463_b(col, row);
				if (found != null || expected != null)
				{
					if (found == null || expected == null)
					{
						return false;
					}
					if (expected.field_77993_c != found.field_77993_c)
					{
						return false;
					}
					if (expected.func_77960_j() != 32767 && expected.func_77960_j() != found.func_77960_j())
					{
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Always a bare copy of the output: the host's class can be set to carry a grid item's NBT tag
	 * onto the result, which this stub cannot do.
	 */
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return this.recipeOutput.func_77946_l();
	}

	@Override
	public int func_77570_a()
	{
		return this.field_77576_b * this.field_77577_c;
	}
}
