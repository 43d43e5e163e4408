// Plain stand-in of Thaumcraft (thaumcraft.common.lib.enchantment.EnchantmentRepair) for running this mod; not that mod's code.
package thaumcraft.common.lib.enchantment;

import net.minecraft.enchantment.Enchantment;

public class EnchantmentRepair extends Enchantment
{
	public EnchantmentRepair(int id)
	{
		super(id);
		func_77322_b("repair");
	}
}
