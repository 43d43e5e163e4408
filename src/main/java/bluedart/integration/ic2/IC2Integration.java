package bluedart.integration.ic2;

import bluedart.DartCraft;
import bluedart.item.DartItem;

import ic2.api.item.Items;
import ic2.api.recipe.IMachineRecipeManager;
import ic2.api.recipe.RecipeOutput;
import ic2.api.recipe.Recipes;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * The bridge to IndustrialCraft 2: the IC2 items and blocks the mod uses, IC2's machine recipes,
 * and IC2's owned blocks. load() fills it, and must only run when IC2 is loaded; until then every
 * reference is null and forcePlateAvailable is false, which keeps the machines off the energy net
 * and the Force Plate out of the creative list.
 */
public class IC2Integration
{
	/**
	 * Set once IC2 is loaded and bridged: the Force Plate and the machines' energy net use IC2.
	 */
	public static boolean forcePlateAvailable;

	public static ItemStack terraWart;
	public static Block cropBlock;
	public static Block rubberLeaves;
	private static ItemStack cutter;
	/**
	 * The block behind IC2's personal safe, trade-o-mat and energy-o-mat.
	 */
	private static ItemStack personalBlock;

	public static void load()
	{
		try
		{
			terraWart = Items.getItem("terraWart");
			cutter = Items.getItem("cutter");
			personalBlock = Items.getItem("personalSafe");
			cropBlock = getBlock(Items.getItem("crop"));
			rubberLeaves = getBlock(Items.getItem("rubberLeaves"));
			forcePlateAvailable = true;
		}
		catch (Exception e)
		{
			DartCraft.dartLog.info("Unable to load IC2 integration.");
		}
	}

	private static Block getBlock(ItemStack stack)
	{
		if (stack == null || stack.field_77993_c <= 0 || stack.field_77993_c >= Block.field_71973_m.length)
			return null;
		return Block.field_71973_m[stack.field_77993_c];
	}

	/**
	 * The mod's own Force Hammer (DartItem.hammer), the crafting tool of RecipesForceHammer.
	 */
	public static boolean isForceHammer(ItemStack stack)
	{
		return stack.field_77993_c == DartItem.hammer.field_77779_bT;
	}

	public static boolean isCutter(ItemStack stack)
	{
		return cutter != null && stack.field_77993_c == cutter.field_77993_c;
	}

	public static boolean isCrop(Block block)
	{
		return block != null && cropBlock != null && block.field_71990_ca == cropBlock.field_71990_ca;
	}

	/**
	 * True for IC2 blocks that belong to a player (personal safe, trade-o-mat, energy-o-mat).
	 */
	public static boolean isOwnedBlock(Block block)
	{
		return block != null && personalBlock != null && block.field_71990_ca == personalBlock.field_77993_c;
	}

	/**
	 * An owned IC2 tile may be touched by its owner only; a tile that names no owner is free. The
	 * owner is read from the tile's saved "owner" name.
	 */
	public static boolean isSafeOwner(EntityPlayer player, TileEntity tile)
	{
		if (player == null || tile == null)
			return false;

		try
		{
			NBTTagCompound comp = new NBTTagCompound();
			tile.func_70310_b(comp);
			String owner = comp.func_74779_i("owner");
			return owner.equals("") || owner.equals(player.field_71092_bJ);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public static void getMaceratorOutput(ArrayList<ItemStack> output, ItemStack input, boolean consumeInput)
	{
		getOutput(Recipes.macerator, output, input, consumeInput);
	}

	public static void getCompressorOutput(ArrayList<ItemStack> output, ItemStack input, boolean consumeInput)
	{
		getOutput(Recipes.compressor, output, input, consumeInput);
	}

	public static void getExtractorOutput(ArrayList<ItemStack> output, ItemStack input, boolean consumeInput)
	{
		getOutput(Recipes.extractor, output, input, consumeInput);
	}

	/**
	 * Adds copies of the recipe's outputs to the list. With consumeInput the recipe's input amount
	 * is taken off the given stack itself.
	 */
	private static void getOutput(IMachineRecipeManager manager, ArrayList<ItemStack> output, ItemStack input, boolean consumeInput)
	{
		RecipeOutput result = input != null ? manager.getOutputFor(input, consumeInput) : null;
		if (result != null)
			for (ItemStack stack : result.items)
				output.add(stack.func_77946_l());
	}
}
