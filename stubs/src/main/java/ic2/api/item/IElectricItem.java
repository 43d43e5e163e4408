// Plain stand-in of IndustrialCraft 2 (ic2.api.item.IElectricItem) for running this mod; not that mod's code.
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IElectricItem
{
	boolean canProvideEnergy(ItemStack itemStack);

	int getChargedItemId(ItemStack itemStack);

	int getEmptyItemId(ItemStack itemStack);

	int getMaxCharge(ItemStack itemStack);

	int getTier(ItemStack itemStack);

	int getTransferLimit(ItemStack itemStack);
}
