// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.crafting.FurnaceRecipes) for running this mod; not the host's code.
package net.minecraft.item.crafting;

import java.util.HashMap;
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

	/** Forge: the result of smelting the stack, or null */
	public ItemStack getSmeltingResult(ItemStack input)
	{
		return input == null ? null : this.smeltingList.get(Integer.valueOf(input.field_77993_c));
	}

	/** Forge: the experience for taking the result out of a furnace */
	public float getExperience(ItemStack result)
	{
		if (result == null || result.func_77973_b() == null)
		{
			return 0.0F;
		}
		Float experience = this.experienceList.get(Integer.valueOf(result.field_77993_c));
		return experience == null ? 0.0F : experience.floatValue();
	}
}
