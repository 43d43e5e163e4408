package bluedart.core.recipes;

import bluedart.integration.IronChestIntegration;
import bluedart.item.DartItem;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Upgrades a chest held in a tile box from one Iron Chests type to another, keeping what it
 * holds. The box sits in the middle of the 3x3 grid with the material on all eight sides; with
 * two materials the first goes on the edges and the second in the corners. The type codes are
 * those of IronChestIntegration, -1 being a vanilla chest.
 */
public class RecipesIronChestUpgrades implements IRecipe
{
	private ItemStack edge;
	private ItemStack corner;
	private int fromType;
	private int toType;

	public RecipesIronChestUpgrades(ItemStack material, int fromType, int toType)
	{
		this(material, material, fromType, toType);
	}

	public RecipesIronChestUpgrades(ItemStack edge, ItemStack corner, int fromType, int toType)
	{
		this.edge = edge;
		this.corner = corner;
		this.fromType = fromType;
		this.toType = toType;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
		if (inv.func_70302_i_() != 9)
			return false;

		for (int i = 0; i < 9; i++)
		{
			ItemStack stack = inv.func_70301_a(i);

			if (stack == null)
				return false;

			switch (i)
			{
				case 4:
					if (getBoxedChestType(stack) != fromType)
						return false;
					break;
				case 1: case 3: case 5: case 7:
					if (!OreDictionary.itemMatches(edge, stack, false))
						return false;
					break;
				default:
					if (!OreDictionary.itemMatches(corner, stack, false))
						return false;
			}
		}

		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return IronChestIntegration.getBoxedTile(toType, getBoxedContents(inv.func_70301_a(4)));
	}

	@Override
	public int func_77570_a()
	{
		return 9;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return IronChestIntegration.getBoxedTile(toType, new ArrayList<ItemStack>());
	}

	/**
	 * The chest type held by a tile box: -1 for a vanilla chest, the Iron Chests type for one of
	 * those, and -2 for anything else.
	 */
	static int getBoxedChestType(ItemStack stack)
	{
		if (stack == null || stack.field_77993_c != DartItem.tileBox.field_77779_bT || !stack.func_77942_o() || !stack.func_77978_p().func_74764_b("block"))
			return -2;

		ItemStack block = ItemStack.func_77949_a(stack.func_77978_p().func_74775_l("block"));

		if (block == null)
			return -2;

		if (block.field_77993_c == Block.field_72077_au.field_71990_ca)
			return -1;

		if (IronChestIntegration.chestStack != null && block.field_77993_c == IronChestIntegration.chestStack.field_77993_c)
			return block.func_77960_j();

		return -2;
	}

	/**
	 * The stacks of the boxed chest's "Items" list, each at the index of its slot.
	 */
	static ArrayList<ItemStack> getBoxedContents(ItemStack stack)
	{
		ArrayList<ItemStack> contents = new ArrayList<ItemStack>();

		if (stack == null || !stack.func_77942_o())
			return contents;

		NBTTagList items = stack.func_77978_p().func_74775_l("tile").func_74761_m("Items");

		for (int i = 0; i < items.func_74745_c(); i++)
		{
			NBTTagCompound itemComp = (NBTTagCompound) items.func_74743_b(i);
			int slot = itemComp.func_74771_c("Slot") & 255;

			while (contents.size() <= slot)
				contents.add(null);

			contents.set(slot, ItemStack.func_77949_a(itemComp));
		}

		return contents;
	}
}
