// Plain stand-in of IndustrialCraft 2 (ic2.api.item.IElectricItemManager) for running this mod; not that mod's code.
package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IElectricItemManager
{
	/**
	 * Charges the item with up to amount EU; returns the EU taken.
	 */
	int charge(ItemStack itemStack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate);

	/**
	 * Takes up to amount EU out of the item; returns the EU given.
	 */
	int discharge(ItemStack itemStack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate);

	int getCharge(ItemStack itemStack);

	boolean canUse(ItemStack itemStack, int amount);

	boolean use(ItemStack itemStack, int amount, EntityLivingBase entity);
}
