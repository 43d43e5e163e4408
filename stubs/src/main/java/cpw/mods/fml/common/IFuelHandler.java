// Plain stand-in of FML (cpw.mods.fml.common.IFuelHandler) for running this mod; not the host's code.
package cpw.mods.fml.common;

import net.minecraft.item.ItemStack;

public interface IFuelHandler
{
	int getBurnTime(ItemStack fuel);
}
