// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.crafting.ShapelessRecipes) for running this mod; not the host's code.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe
{
	/** recipeOutput */
	private final ItemStack recipeOutput;
	/** recipeItems */
	public final List<ItemStack> field_77579_b;

	public ShapelessRecipes(ItemStack output, List<ItemStack> items)
	{
		this.recipeOutput = output;
		this.field_77579_b = items;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return this.recipeOutput;
	}

	/** matches: every ingredient once, in any slots, and nothing else */
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
		List<ItemStack> needed = new ArrayList<ItemStack>(this.field_77579_b);
		for (int slot = 0; slot < inv.func_70302_i_(); slot++)
		{
			ItemStack found = inv.func_70301_a(slot);
			if (found == null)
			{
				continue;
			}
			boolean matched = false;
			for (ItemStack expected : needed)
			{
				if (found.field_77993_c == expected.field_77993_c && (expected.func_77960_j() == 32767 || found.func_77960_j() == expected.func_77960_j()))
				{
					matched = true;
					needed.remove(expected);
					break;
				}
			}
			if (!matched)
			{
				return false;
			}
		}
		return needed.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return this.recipeOutput.func_77946_l();
	}

	@Override
	public int func_77570_a()
	{
		return this.field_77579_b.size();
	}
}
