package bluedart.core.plugin;

import bluedart.api.recipe.IForceTransmutation;
import bluedart.core.recipes.RecipesRodTransmutation;
import bluedart.item.DartItem;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

/**
 * What a Force Rod transmutes items into, whether by striking dropped items, in a Force pipe or
 * in the crafting grid. The first transmutation that matches a stack is the one used.
 */
public class DartPluginForceTrans
{
	public static ArrayList<IForceTransmutation> transmutations = new ArrayList<IForceTransmutation>();

	/**
	 * Registers a transmutation and the crafting recipe that does it with an unupgraded rod. Up
	 * to maxStackSize items are transmuted at once (0 for no limit); with ignore set, the input
	 * matches every damage value of its item.
	 */
	public static void addForceTransmutation(ItemStack input, ItemStack output, int maxStackSize, boolean ignore)
	{
		if (input == null || output == null)
			return;

		IForceTransmutation trans = new Transmutation(input, output, maxStackSize, ignore);
		transmutations.add(trans);

		ArrayList<ItemStack> ingredients = new ArrayList<ItemStack>();
		ingredients.add(new ItemStack(DartItem.forceRod));
		ingredients.add(input);
		CraftingManager.func_77594_a().func_77592_b().add(new RecipesRodTransmutation(ingredients, trans));
	}

	/**
	 * The first transmutation that matches the stack, or null.
	 */
	public static IForceTransmutation getTransmutable(ItemStack stack)
	{
		if (stack == null)
			return null;

		for (IForceTransmutation trans : transmutations)
		{
			if (trans.matches(stack))
				return trans;
		}

		return null;
	}

	private static class Transmutation implements IForceTransmutation
	{
		private ItemStack input;
		private ItemStack output;
		private int maxStackSize;
		private boolean ignore;

		public Transmutation(ItemStack input, ItemStack output, int maxStackSize, boolean ignore)
		{
			this.input = input;
			this.output = output;
			this.maxStackSize = maxStackSize;
			this.ignore = ignore;
		}

		@Override
		public boolean matches(ItemStack stack)
		{
			if (stack == null || stack.field_77993_c != input.field_77993_c)
				return false;

			if (!ignore && stack.func_77960_j() != input.func_77960_j())
				return false;

			return maxStackSize <= 0 || stack.field_77994_a <= maxStackSize;
		}

		@Override
		public ItemStack getOutput()
		{
			return output;
		}
	}
}
