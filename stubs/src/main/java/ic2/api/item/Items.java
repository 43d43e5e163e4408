// Plain stand-in of IndustrialCraft 2 (ic2.api.item.Items) for running this mod; not that mod's code.
package ic2.api.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * IC2's items and blocks by name: crop, rubberLeaves, personalSafe / tradeOMat / energyOMat
 * (one block, metas 0-2), terraWart, ForgeHammer, cutter, resin, rubber.
 */
public class Items
{
	private static final Map<String, ItemStack> items = new HashMap<String, ItemStack>();

	static
	{
		Block crop = new Block(3905, Material.field_76254_j).func_71864_b("blockCrop");
		Block rubberLeaves = new Block(3906, Material.field_76257_i).func_71864_b("blockRubLeaves");
		Block personal = new Block(3907, Material.field_76243_f).func_71864_b("blockPersonal");
		items.put("crop", new ItemStack(crop));
		items.put("rubberLeaves", new ItemStack(rubberLeaves));
		items.put("personalSafe", new ItemStack(personal, 1, 0));
		items.put("tradeOMat", new ItemStack(personal, 1, 1));
		items.put("energyOMat", new ItemStack(personal, 1, 2));
		items.put("terraWart", new ItemStack(new Item(25010).func_77655_b("itemTerraWart")));
		items.put("ForgeHammer", new ItemStack(new Item(25011).func_77655_b("itemToolForgeHammer").func_77656_e(80).func_77625_d(1)));
		items.put("cutter", new ItemStack(new Item(25012).func_77655_b("itemToolCutter").func_77656_e(60).func_77625_d(1)));
		items.put("resin", new ItemStack(new Item(25013).func_77655_b("itemHarz")));
		items.put("rubber", new ItemStack(new Item(25014).func_77655_b("itemRubber")));
	}

	/**
	 * A copy of the named stack, or null for an unknown name.
	 */
	public static ItemStack getItem(String name)
	{
		ItemStack stack = items.get(name);
		return stack == null ? null : stack.func_77946_l();
	}
}
