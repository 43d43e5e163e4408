// Plain stand-in of IndustrialCraft 2 (ic2.core.ElectricItemManager) for running this mod; not that mod's code.
package ic2.core;

import ic2.api.item.IElectricItem;
import ic2.api.item.IElectricItemManager;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps an electric item's charge in its NBT ("charge"), bounded by the item's capacity, its tier
 * and (unless ignored) its transfer limit. An item with more than two damage values shows its
 * charge through its damage: 1 when full, the highest damage when empty.
 */
public class ElectricItemManager implements IElectricItemManager
{
	@Override
	public int charge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		return transfer(stack, amount, tier, ignoreTransferLimit, simulate, 1);
	}

	@Override
	public int discharge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		return transfer(stack, amount, tier, ignoreTransferLimit, simulate, -1);
	}

	/** Moves up to amount EU into (sign 1) or out of (sign -1) the item; returns the EU moved. */
	private int transfer(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate, int sign)
	{
		IElectricItem item = getElectric(stack);
		if (item == null || amount < 0 || tier < item.getTier(stack))
			return 0;
		if (!ignoreTransferLimit && amount > item.getTransferLimit(stack))
			amount = item.getTransferLimit(stack);
		int charge = getCharge(stack);
		int moved = Math.min(amount, sign > 0 ? item.getMaxCharge(stack) - charge : charge);
		if (moved <= 0)
			return 0;
		if (!simulate)
			setCharge(stack, item, charge + sign * moved);
		return moved;
	}

	@Override
	public int getCharge(ItemStack stack)
	{
		if (getElectric(stack) == null || !stack.func_77942_o())
			return 0;
		return stack.func_77978_p().func_74762_e("charge");
	}

	@Override
	public boolean canUse(ItemStack stack, int amount)
	{
		return getCharge(stack) >= amount;
	}

	@Override
	public boolean use(ItemStack stack, int amount, EntityLivingBase entity)
	{
		IElectricItem item = getElectric(stack);
		if (item == null || !canUse(stack, amount))
			return false;
		setCharge(stack, item, getCharge(stack) - amount);
		return true;
	}

	private static IElectricItem getElectric(ItemStack stack)
	{
		if (stack == null || !(stack.func_77973_b() instanceof IElectricItem))
			return null;
		return (IElectricItem) stack.func_77973_b();
	}

	private static void setCharge(ItemStack stack, IElectricItem item, int charge)
	{
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a("charge", charge);
		int maxDamage = stack.func_77958_k();
		int maxCharge = item.getMaxCharge(stack);
		if (maxDamage > 2 && maxCharge > 0)
			stack.func_77964_b(1 + (int) ((long) (maxCharge - charge) * (maxDamage - 1) / maxCharge));
	}
}
