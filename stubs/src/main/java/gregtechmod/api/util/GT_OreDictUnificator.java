// Plain stand-in of GregTech (gregtechmod.api.util.GT_OreDictUnificator) for running this mod; not that mod's code.
package gregtechmod.api.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class GT_OreDictUnificator
{
	/**
	 * Stacks that ore-dictionary unification must leave as they are.
	 */
	public static final List<ItemStack> blacklist = new ArrayList<ItemStack>();

	public static void addToBlacklist(ItemStack stack)
	{
		if (stack != null)
			blacklist.add(stack.func_77946_l());
	}
}
