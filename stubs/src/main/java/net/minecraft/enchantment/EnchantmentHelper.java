// Plain stand-in of Minecraft 1.6.4 (net.minecraft.enchantment.EnchantmentHelper) for running this mod; not the host's code.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper
{
	/** getEnchantmentLevel: the level of the enchantment on the stack, 0 when absent */
	public static int func_77506_a(int id, ItemStack stack)
	{
		if (stack == null)
		{
			return 0;
		}
		NBTTagList enchants = stack.func_77986_q();
		if (enchants == null)
		{
			return 0;
		}
		for (int i = 0; i < enchants.func_74745_c(); i++)
		{
			NBTTagCompound ench = (NBTTagCompound) enchants.func_74743_b(i);
			if (ench.func_74765_d("id") == id)
			{
				return ench.func_74765_d("lvl");
			}
		}
		return 0;
	}
}
