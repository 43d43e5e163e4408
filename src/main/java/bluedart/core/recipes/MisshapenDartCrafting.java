package bluedart.core.recipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Shapeless recipe whose ingredients may be ore dictionary names: ItemStacks, Items, Blocks (any
 * damage) or ore names. The grid must hold exactly one stack for each ingredient, in any slots.
 */
public class MisshapenDartCrafting implements IRecipe
{
	/**
	 * One entry per ingredient: an ItemStack, or the list of stacks for an ore name.
	 */
	protected ArrayList input = new ArrayList();
	protected ItemStack output = null;

	public MisshapenDartCrafting() {}

	public MisshapenDartCrafting(ItemStack output, Object... recipe)
	{
		this.output = output != null ? output.func_77946_l() : null;

		for (Object in : recipe)
			input.add(ShapedDartCrafting.toIngredient(in));
	}

	public MisshapenDartCrafting(ItemStack output, List recipe)
	{
		this(output, recipe.toArray());
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
		ArrayList required = new ArrayList(input);

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack slot = inv.func_70301_a(i);

			if (slot == null)
				continue;

			boolean found = false;

			for (int j = 0; j < required.size(); j++)
			{
				if (ShapedDartCrafting.fits(required.get(j), slot))
				{
					required.remove(j);
					found = true;
					break;
				}
			}

			if (!found)
				return false;
		}

		return required.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return output != null ? output.func_77946_l() : null;
	}

	@Override
	public int func_77570_a()
	{
		return input.size();
	}

	@Override
	public ItemStack func_77571_b()
	{
		return output;
	}
}
