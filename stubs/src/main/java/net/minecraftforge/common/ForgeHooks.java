// Plain stand-in of Forge (net.minecraftforge.common.ForgeHooks) for running this mod; not the host's code.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ForgeHooks
{
	/** Seeds dropped by grass, as given to MinecraftForge.addGrassSeed. */
	public static class SeedEntry
	{
		public final ItemStack seed;
		public final int weight;

		public SeedEntry(ItemStack seed, int weight)
		{
			this.seed = seed;
			this.weight = weight;
		}
	}

	public static final List<SeedEntry> seedList = new ArrayList<SeedEntry>();
	/** Item -> [tool class, harvest level], from MinecraftForge.setToolClass. */
	public static final Map<Item, List<Object>> toolClasses = new HashMap<Item, List<Object>>();
	/** [block, metadata, tool class] -> harvest level, from MinecraftForge.setBlockHarvestLevel. */
	public static final Map<List<Object>, Integer> toolHarvestLevels = new HashMap<List<Object>, Integer>();
	/** [block, metadata, tool class] entries for which that tool class is effective. */
	public static final Set<List<Object>> toolEffectiveness = new HashSet<List<Object>>();

	public static boolean isToolEffective(ItemStack stack, Block block, int metadata)
	{
		List<Object> toolClass = toolClasses.get(stack.func_77973_b());
		return toolClass != null && toolEffectiveness.contains(Arrays.<Object>asList(block, metadata, toolClass.get(0)));
	}
}
