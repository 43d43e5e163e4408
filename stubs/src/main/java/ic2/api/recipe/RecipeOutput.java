// Plain stand-in of IndustrialCraft 2 (ic2.api.recipe.RecipeOutput) for running this mod; not that mod's code.
package ic2.api.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class RecipeOutput
{
	public final NBTTagCompound metadata;
	public final List<ItemStack> items = new ArrayList<ItemStack>();

	public RecipeOutput(NBTTagCompound metadata, ItemStack... outputs)
	{
		this.metadata = metadata;
		for (ItemStack output : outputs)
			items.add(output);
	}
}
