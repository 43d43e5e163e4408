// Plain stand-in of Forge (net.minecraftforge.common.ForgeHooks) for running this mod; not the host's code.
package net.minecraftforge.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;

public class ForgeHooks
{
	/** Item -> tool class, from MinecraftForge.setToolClass. */
	public static final Map<Item, String> toolClasses = new HashMap<Item, String>();

	/**
	 * Whether the stack's tool class is effective on the block. Forge registers the vanilla tools'
	 * effective blocks under their tool classes; a tool item with a tool class counts its own.
	 */
	public static boolean isToolEffective(ItemStack stack, Block block, int metadata)
	{
		Item item = stack.func_77973_b();
		return toolClasses.containsKey(item) && item instanceof ItemTool && Arrays.asList(((ItemTool) item).field_77863_c).contains(block);
	}
}
