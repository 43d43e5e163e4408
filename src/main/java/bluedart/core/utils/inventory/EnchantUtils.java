package bluedart.core.utils.inventory;

import bluedart.core.utils.DartUtils;

import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Enchantments that follow from an item's upgrades.
 */
public class EnchantUtils
{
	public static final int LOOTING = 21;
	public static final int SILK_TOUCH = 33;
	public static final int FORTUNE = 35;

	/**
	 * The "ench" list the upgrades give the item: Luck becomes Looting on swords and Fortune on
	 * other tools, at the Luck level; Touch becomes Silk Touch I.
	 */
	public static NBTTagList getRealEnchants(ItemStack stack, NBTTagCompound upgrades)
	{
		NBTTagList ench = new NBTTagList();

		if (upgrades.func_74764_b("Luck"))
		{
			boolean sword = stack.func_77973_b() instanceof ItemSword;
			ench.func_74742_a(DartUtils.simulateEnchant(sword ? LOOTING : FORTUNE, upgrades.func_74762_e("Luck")));
		}

		if (upgrades.func_74764_b("Touch"))
		{
			ench.func_74742_a(DartUtils.simulateEnchant(SILK_TOUCH, 1));
		}

		return ench;
	}
}
