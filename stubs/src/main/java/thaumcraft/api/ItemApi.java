// Plain stand-in of Thaumcraft (thaumcraft.api.ItemApi) for running this mod; not that mod's code.
package thaumcraft.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * Thaumcraft's items and blocks by name.
 */
public class ItemApi
{
	private static final Map<String, Item> items = new HashMap<String, Item>();
	private static final Map<String, Block> blocks = new HashMap<String, Block>();

	static
	{
		String[] itemNames = { "itemResearchNotes", "itemResource", "itemWandCasting", "itemHoeThaumium", "itemAxeThaumium", "itemShovelThaumium", "itemPickThaumium", "itemSwordThaumium", "itemHelmetThaumium", "itemChestThaumium", "itemBootsThaumium", "itemLegsThaumium" };
		for (int i = 0; i < itemNames.length; i++)
			items.put(itemNames[i], new Item(25070 + i).func_77655_b(itemNames[i]));
		blocks.put("blockMagicalLeaves", new Block(3913, Material.field_76257_i).func_71864_b("blockMagicalLeaves"));
		blocks.put("blockCustomPlant", new Block(3914, Material.field_76254_j).func_71864_b("blockCustomPlant"));
		blocks.put("blockCustomOre", new Block(3915, Material.field_76246_e).func_71864_b("blockCustomOre"));
		blocks.put("blockAiry", new Block(3916, Material.field_76246_e).func_71864_b("blockAiry"));
		blocks.put("blockCrystal", new Block(3917, Material.field_76246_e).func_71864_b("blockCrystal"));
		for (Block block : blocks.values())
			new ItemBlock(block.field_71990_ca - 256);
	}

	/**
	 * A stack of the named item with the given meta, or null for an unknown name.
	 */
	public static ItemStack getItem(String itemString, int meta)
	{
		Item item = items.get(itemString);
		return item == null ? null : new ItemStack(item, 1, meta);
	}

	/**
	 * A stack of the named block with the given meta, or null for an unknown name.
	 */
	public static ItemStack getBlock(String itemString, int meta)
	{
		Block block = blocks.get(itemString);
		return block == null ? null : new ItemStack(block, 1, meta);
	}
}
