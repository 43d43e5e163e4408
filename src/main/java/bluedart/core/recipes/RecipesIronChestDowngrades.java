package bluedart.core.recipes;

import bluedart.integration.IronChestIntegration;

import java.util.ArrayList;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Turns a chest held in a tile box, alone in the grid, back into a lower Iron Chests type,
 * keeping what it holds. The materials of the upgrade are not returned.
 */
public class RecipesIronChestDowngrades implements IRecipe
{
	private int fromType;
	private int toType;

	public RecipesIronChestDowngrades(int fromType, int toType)
	{
		this.fromType = fromType;
		this.toType = toType;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
		ItemStack box = null;

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);

			if (stack == null)
				continue;

			if (box != null)
				return false;

			box = stack;
		}

		return box != null && RecipesIronChestUpgrades.getBoxedChestType(box) == fromType;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			if (inv.func_70301_a(i) != null)
				return IronChestIntegration.getBoxedTile(toType, RecipesIronChestUpgrades.getBoxedContents(inv.func_70301_a(i)));
		}

		return null;
	}

	@Override
	public int func_77570_a()
	{
		return 1;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return IronChestIntegration.getBoxedTile(toType, new ArrayList<ItemStack>());
	}
}
