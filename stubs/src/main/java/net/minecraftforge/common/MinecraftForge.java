// Plain stand-in of Forge (net.minecraftforge.common.MinecraftForge) for running this mod; not the host's code.
package net.minecraftforge.common;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.EventBus;

public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
	public static final EventBus TERRAIN_GEN_BUS = new EventBus();

	public static void addGrassSeed(ItemStack seed, int weight)
	{
		ForgeHooks.seedList.add(new ForgeHooks.SeedEntry(seed, weight));
	}

	public static void setToolClass(Item tool, String toolClass, int harvestLevel)
	{
		ForgeHooks.toolClasses.put(tool, Arrays.<Object>asList(toolClass, harvestLevel));
	}

	public static void setBlockHarvestLevel(Block block, int metadata, String toolClass, int harvestLevel)
	{
		List<Object> key = Arrays.<Object>asList(block, metadata, toolClass);
		ForgeHooks.toolHarvestLevels.put(key, harvestLevel);
		ForgeHooks.toolEffectiveness.add(key);
	}

	public static void setBlockHarvestLevel(Block block, String toolClass, int harvestLevel)
	{
		for (int meta = 0; meta < 16; meta++)
		{
			setBlockHarvestLevel(block, meta, toolClass, harvestLevel);
		}
	}
}
