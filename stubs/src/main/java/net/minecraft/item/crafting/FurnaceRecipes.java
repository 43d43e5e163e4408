// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.crafting.FurnaceRecipes) for running this mod; not the host's code.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes
{
	private static final FurnaceRecipes smeltingBase = new FurnaceRecipes();

	/** smeltingList: result by input id */
	private final Map<Integer, ItemStack> smeltingList = new HashMap<Integer, ItemStack>();
	/** experienceList: experience by result id */
	private final Map<Integer, Float> experienceList = new HashMap<Integer, Float>();
	/** Forge: results and experience by input id and damage */
	private final Map<List<Integer>, ItemStack> metaSmeltingList = new HashMap<List<Integer>, ItemStack>();
	private final Map<List<Integer>, Float> metaExperience = new HashMap<List<Integer>, Float>();

	/** smelting: the instance */
	public static final FurnaceRecipes func_77602_a()
	{
		return smeltingBase;
	}

	private FurnaceRecipes()
	{
		// Vanilla smelting for the blocks and items the stand-in has.
		this.func_77600_a(Block.field_71949_H.field_71990_ca, new ItemStack(Item.field_77703_o), 0.7F);
		this.func_77600_a(Block.field_71941_G.field_71990_ca, new ItemStack(Item.field_77717_p), 1.0F);
		this.func_77600_a(Block.field_72073_aw.field_71990_ca, new ItemStack(Item.field_77702_n), 1.0F);
		this.func_77600_a(Block.field_71939_E.field_71990_ca, new ItemStack(Block.field_71946_M), 0.1F);
		this.func_77600_a(Block.field_71978_w.field_71990_ca, new ItemStack(Block.field_71981_t), 0.1F);
		this.func_77600_a(Block.field_72012_bb.field_71990_ca, new ItemStack(Item.field_94584_bZ), 0.1F);
		this.func_77600_a(Block.field_71951_J.field_71990_ca, new ItemStack(Item.field_77705_m, 1, 1), 0.15F);
	}

	/** addSmelting by input id */
	public void func_77600_a(int id, ItemStack result, float experience)
	{
		this.smeltingList.put(Integer.valueOf(id), result);
		this.experienceList.put(Integer.valueOf(result.field_77993_c), Float.valueOf(experience));
	}

	/** Forge: addSmelting by input id and damage */
	public void addSmelting(int id, int damage, ItemStack result, float experience)
	{
		this.metaSmeltingList.put(Arrays.asList(id, damage), result);
		this.metaExperience.put(Arrays.asList(result.field_77993_c, result.func_77960_j()), experience);
	}

	/** getSmeltingResult by input id (deprecated in Forge) */
	public ItemStack func_77603_b(int id)
	{
		return this.smeltingList.get(Integer.valueOf(id));
	}

	/** getSmeltingList */
	public Map<Integer, ItemStack> func_77599_b()
	{
		return this.smeltingList;
	}

	/** Forge: getMetaSmeltingList */
	public Map<List<Integer>, ItemStack> getMetaSmeltingList()
	{
		return this.metaSmeltingList;
	}

	/** Forge: the result of smelting the stack (by id and damage first, then by id), or null */
	public ItemStack getSmeltingResult(ItemStack input)
	{
		if (input == null)
		{
			return null;
		}
		ItemStack result = this.metaSmeltingList.get(Arrays.asList(input.field_77993_c, input.func_77960_j()));
		if (result != null)
		{
			return result;
		}
		return this.smeltingList.get(Integer.valueOf(input.field_77993_c));
	}

	/** Forge: the experience for taking the result out of a furnace */
	public float getExperience(ItemStack result)
	{
		if (result == null || result.func_77973_b() == null)
		{
			return 0.0F;
		}
		Float experience = this.metaExperience.get(Arrays.asList(result.field_77993_c, result.func_77960_j()));
		if (experience == null)
		{
			experience = this.experienceList.get(Integer.valueOf(result.field_77993_c));
		}
		return experience == null ? 0.0F : experience.floatValue();
	}
}
