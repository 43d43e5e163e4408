// Plain stand-in of Forestry (forestry.api.core.ItemInterface) for running this mod; not that mod's code.
package forestry.api.core;

import forestry.core.items.ItemCrated;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Forestry's items by name. Loading them also registers the ore names of Forestry's metals
 * (ingotCopper, ingotTin, ingotBronze) and the fluids Forestry adds (biomass, milk).
 */
public class ItemInterface
{
	private static final Map<String, ItemStack> items = new HashMap<String, ItemStack>();
	private static int nextID = 25030;

	private static final String[] NAMES = { "crate", "canEmpty", "waxCapsule", "refractoryEmpty", "grafter", "sturdyCasing", "frameProven", "frameImpregnated", "apiaristBackpack", "minerBackpack", "minerBackpackT2", "diggerBackpack", "diggerBackpackT2", "foresterBackpack", "foresterBackpackT2", "hunterBackpack", "hunterBackpackT2", "builderBackpack", "builderBackpackT2", "adventurerBackpack", "adventurerBackpackT2", "tinkererBackpack", "tinkererBackpackT2", "railroaderBackpack", "railroaderBackpackT2", "dyerBackpack", "dyerBackpackT2" };

	static
	{
		for (String name : NAMES)
			items.put(name, new ItemStack(new Item(nextID++).func_77655_b(name)));
		for (String metal : new String[] { "Copper", "Tin", "Bronze" })
		{
			ItemStack ingot = new ItemStack(new Item(nextID++).func_77655_b("ingot" + metal));
			items.put("ingot" + metal, ingot);
			OreDictionary.registerOre("ingot" + metal, ingot);
		}
		items.put("cratedNikolite", new ItemStack(new ItemCrated(nextID++, null).func_77655_b("cratedNikolite")));
		items.put("cratedBrass", new ItemStack(new ItemCrated(nextID++, null).func_77655_b("cratedBrass")));
		for (String fluid : new String[] { "biomass", "milk" })
			if (FluidRegistry.getFluid(fluid) == null)
				FluidRegistry.registerFluid(new Fluid(fluid));
	}

	/**
	 * A copy of the named stack, or null for an unknown name.
	 */
	public static ItemStack getItem(String ident)
	{
		ItemStack stack = items.get(ident);
		return stack == null ? null : stack.func_77946_l();
	}
}
