package bluedart.integration.ic2;

import cpw.mods.fml.common.Loader;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.tile.IEnergyStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Null-safe calls into IC2's electric item manager and energy storage tiles. Without IC2, or for a
 * stack that is not an electric item, nothing is charged or used and every amount is 0.
 */
public class ElectricItemWrapper
{
	private static boolean isElectric(ItemStack stack)
	{
		return stack != null && Loader.isModLoaded("IC2") && stack.func_77973_b() instanceof IElectricItem;
	}

	public static int getCharge(ItemStack stack)
	{
		if (!isElectric(stack))
			return 0;
		return ElectricItem.manager.getCharge(stack);
	}

	/**
	 * Returns the EU the item took.
	 */
	public static int charge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		if (!isElectric(stack))
			return 0;
		return ElectricItem.manager.charge(stack, amount, tier, ignoreTransferLimit, simulate);
	}

	/**
	 * Returns the EU the item gave.
	 */
	public static int discharge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		if (!isElectric(stack))
			return 0;
		return ElectricItem.manager.discharge(stack, amount, tier, ignoreTransferLimit, simulate);
	}

	public static boolean canUse(ItemStack stack, int amount)
	{
		return isElectric(stack) && ElectricItem.manager.canUse(stack, amount);
	}

	public static boolean use(ItemStack stack, int amount, EntityPlayer player)
	{
		return isElectric(stack) && ElectricItem.manager.use(stack, amount, player);
	}

	/**
	 * Capacity of an IC2 energy storage tile, 0 for any other tile.
	 */
	public static int getMaxStored(TileEntity tile)
	{
		if (tile instanceof IEnergyStorage)
			return ((IEnergyStorage) tile).getCapacity();
		return 0;
	}

	public static int getStored(TileEntity tile)
	{
		if (tile instanceof IEnergyStorage)
			return ((IEnergyStorage) tile).getStored();
		return 0;
	}
}
