// Plain stand-in of Forge (net.minecraftforge.oredict.OreDictionary) for running this mod; not the host's code.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;

public class OreDictionary
{
	/** Damage value that matches any damage. */
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static int maxID = 0;
	private static final Map<String, Integer> oreIDs = new HashMap<String, Integer>();
	private static final Map<Integer, ArrayList<ItemStack>> oreStacks = new HashMap<Integer, ArrayList<ItemStack>>();

	static
	{
		registerOre("logWood", new ItemStack(Block.field_71951_J, 1, WILDCARD_VALUE));
		registerOre("plankWood", new ItemStack(Block.field_71988_x, 1, WILDCARD_VALUE));
		registerOre("treeSapling", new ItemStack(Block.field_71987_y, 1, WILDCARD_VALUE));
		registerOre("treeLeaves", new ItemStack(Block.field_71952_K, 1, WILDCARD_VALUE));
	}

	/** The id of an ore name, given a new one when unknown. */
	public static int getOreID(String name)
	{
		Integer id = oreIDs.get(name);
		if (id == null)
		{
			id = Integer.valueOf(maxID++);
			oreIDs.put(name, id);
			oreStacks.put(id, new ArrayList<ItemStack>());
		}
		return id.intValue();
	}

	/** The id of the first ore the stack is registered under, or -1. */
	public static int getOreID(ItemStack stack)
	{
		if (stack == null)
		{
			return -1;
		}
		for (int id = 0; id < maxID; id++)
		{
			for (ItemStack ore : oreStacks.get(Integer.valueOf(id)))
			{
				if (itemMatches(ore, stack, false))
				{
					return id;
				}
			}
		}
		return -1;
	}

	/** Every stack registered under the name (the live list). */
	public static ArrayList<ItemStack> getOres(String name)
	{
		return getOres(Integer.valueOf(getOreID(name)));
	}

	/** Every stack registered under the id (the live list; empty for an unknown id). */
	public static ArrayList<ItemStack> getOres(Integer id)
	{
		ArrayList<ItemStack> stacks = oreStacks.get(id);
		if (stacks == null)
		{
			stacks = new ArrayList<ItemStack>();
			oreStacks.put(id, stacks);
		}
		return stacks;
	}

	/** Same id and damage; a wildcard target damage matches any damage unless strict. */
	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
	{
		if (input == null && target != null || input != null && target == null)
		{
			return false;
		}
		return target.field_77993_c == input.field_77993_c && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
	}

	/** Adds a copy of the stack under the ore and tells the event bus. */
	public static void registerOre(String name, ItemStack ore)
	{
		ItemStack copy = ore.func_77946_l();
		getOres(name).add(copy);
		MinecraftForge.EVENT_BUS.post(new OreRegisterEvent(name, copy));
	}

	/** Posted when a stack is registered under an ore name. */
	public static class OreRegisterEvent extends Event
	{
		public final String Name;
		public final ItemStack Ore;

		public OreRegisterEvent(String name, ItemStack ore)
		{
			this.Name = name;
			this.Ore = ore;
		}
	}
}
