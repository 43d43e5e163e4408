// Plain stand-in of BuildCraft (buildcraft.core.inventory.InventoryWrapper) for running this mod; not that mod's code.
package buildcraft.core.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

/**
 * Gives every inventory a sided view: a sided inventory is returned as it is, any other one is
 * wrapped so that all its slots are reachable from every side.
 */
public class InventoryWrapper implements ISidedInventory
{
	private final IInventory inv;
	private final int[] slots;

	private InventoryWrapper(IInventory inv)
	{
		this.inv = inv;
		this.slots = new int[inv.func_70302_i_()];
		for (int i = 0; i < slots.length; i++)
			slots[i] = i;
	}

	public static ISidedInventory getWrappedInventory(Object inventory)
	{
		if (inventory instanceof ISidedInventory)
			return (ISidedInventory) inventory;
		if (inventory instanceof IInventory)
			return new InventoryWrapper((IInventory) inventory);
		return null;
	}

	@Override
	public int[] func_94128_d(int side)
	{
		return slots;
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side)
	{
		return inv.func_94041_b(slot, stack);
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side)
	{
		return true;
	}

	@Override
	public int func_70302_i_()
	{
		return inv.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return inv.func_70301_a(slot);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return inv.func_70298_a(slot, amount);
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		return inv.func_70304_b(slot);
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		inv.func_70299_a(slot, stack);
	}

	@Override
	public String func_70303_b()
	{
		return inv.func_70303_b();
	}

	@Override
	public boolean func_94042_c()
	{
		return inv.func_94042_c();
	}

	@Override
	public int func_70297_j_()
	{
		return inv.func_70297_j_();
	}

	@Override
	public void func_70296_d()
	{
		inv.func_70296_d();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return inv.func_70300_a(player);
	}

	@Override
	public void func_70295_k_()
	{
		inv.func_70295_k_();
	}

	@Override
	public void func_70305_f()
	{
		inv.func_70305_f();
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return inv.func_94041_b(slot, stack);
	}
}
