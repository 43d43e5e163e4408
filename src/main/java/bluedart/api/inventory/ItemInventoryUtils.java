package bluedart.api.inventory;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Helpers for inventories kept in an item stack's NBT, in the layout ItemInventory uses: a list
 * under "contents" of compounds with a "Slot" byte.
 */
public class ItemInventoryUtils
{
	/**
	 * Gives the stack a tag with an empty inventory of the given slots and its "size", keeping
	 * whatever the tag already holds.
	 */
	public static void initializeInv(ItemStack stack, int slots, int size)
	{
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());

		NBTTagCompound comp = stack.func_77978_p();

		if (!comp.func_74764_b("contents"))
			new ItemInventory(slots, stack).save();

		if (!comp.func_74764_b("size"))
			comp.func_74768_a("size", size);
	}

	/**
	 * Reads the stacks listed under "contents" into an array indexed by their "Slot" byte; slots
	 * not listed stay null. Null when the compound holds no list.
	 */
	public static ItemStack[] readItemsFromNBT(NBTTagCompound comp)
	{
		if (!comp.func_74764_b("contents"))
			return null;

		NBTTagList list = comp.func_74761_m("contents");
		int size = 0;

		for (int i = 0; i < list.func_74745_c(); i++)
		{
			int slot = ((NBTTagCompound) list.func_74743_b(i)).func_74771_c("Slot");

			if (slot >= size)
				size = slot + 1;
		}

		ItemStack[] items = new ItemStack[size];

		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tempComp = (NBTTagCompound) list.func_74743_b(i);
			int slot = tempComp.func_74771_c("Slot");

			// Negative slot bytes are ones that overflowed past 127 and are dropped.
			if (slot >= 0)
				items[slot] = ItemStack.func_77949_a(tempComp);
		}

		return items;
	}

	/**
	 * Same item and damage (a wildcard damage on either side matches any), or both named by the
	 * same ore dictionary entry. Nulls are never equivalent.
	 */
	public static boolean isItemEquivalent(ItemStack first, ItemStack second)
	{
		if (first == null || second == null)
			return false;

		if (OreDictionary.itemMatches(first, second, false) || OreDictionary.itemMatches(second, first, false))
			return true;

		int oreID = OreDictionary.getOreID(first);

		return oreID >= 0 && oreID == OreDictionary.getOreID(second);
	}

	/**
	 * The Forge card upgrade: every stack in the inventory that matches one of the card's stacks
	 * and has a furnace result is smelted in place, as long as the whole stack fits into one
	 * result stack. Returns whether anything was smelted.
	 */
	public static boolean forgify(EntityPlayer player, IInventory inv, ItemInventory card)
	{
		ArrayList<ItemStack> patterns = new ArrayList<ItemStack>();

		for (int i = 0; i < card.func_70302_i_(); i++)
		{
			if (card.func_70301_a(i) != null)
				patterns.add(card.func_70301_a(i));
		}

		boolean changed = false;

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);

			if (stack == null)
				continue;

			boolean listed = false;

			for (ItemStack pattern : patterns)
			{
				if (isItemEquivalent(pattern, stack))
				{
					listed = true;
					break;
				}
			}

			if (!listed)
				continue;

			ItemStack result = FurnaceRecipes.func_77602_a().getSmeltingResult(stack);

			if (result == null)
				continue;

			int amount = result.field_77994_a * stack.field_77994_a;

			if (amount > result.func_77976_d())
				continue;

			ItemStack smelted = result.func_77946_l();
			smelted.field_77994_a = amount;
			inv.func_70299_a(i, smelted);
			changed = true;
		}

		if (changed && inv instanceof ItemInventory)
			((ItemInventory) inv).save();

		return changed;
	}
}
