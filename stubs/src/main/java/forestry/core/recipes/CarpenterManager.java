// Plain stand-in of Forestry (forestry.core.recipes.CarpenterManager) for running this mod; not that mod's code.
package forestry.core.recipes;

import forestry.api.core.ItemInterface;
import forestry.api.recipes.ICarpenterManager;
import forestry.api.recipes.IGenericCrate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/**
 * Keeps the carpenter's recipes. Crating adds the packing recipe (nine of the input and a crate)
 * and the unpacking recipe (the crated item back into nine); a generic crate is told what it holds.
 */
public class CarpenterManager implements ICarpenterManager
{
	public static class Recipe
	{
		public final int packagingTime;
		public final FluidStack liquid;
		public final ItemStack box;
		public final ItemStack product;
		public final Object[] materials;

		public Recipe(int packagingTime, FluidStack liquid, ItemStack box, ItemStack product, Object[] materials)
		{
			this.packagingTime = packagingTime;
			this.liquid = liquid;
			this.box = box;
			this.product = product;
			this.materials = materials;
		}
	}

	public final List<Recipe> recipes = new ArrayList<Recipe>();

	@Override
	public void addRecipe(int packagingTime, FluidStack liquid, ItemStack box, ItemStack product, Object[] materials)
	{
		recipes.add(new Recipe(packagingTime, liquid, box, product, materials));
	}

	@Override
	public void addCrating(String toCrate, ItemStack input, ItemStack crated)
	{
		ItemStack crate = ItemInterface.getItem("crate");
		Object ingredient = toCrate != null ? toCrate : input;
		addRecipe(5, null, crate, crated, new Object[] { "###", "###", "###", '#', ingredient });
		addRecipe(5, null, null, input, new Object[] { "#", '#', crated });
		if (crated != null && crated.func_77973_b() instanceof IGenericCrate)
			((IGenericCrate) crated.func_77973_b()).setContained(crated, input);
	}
}
