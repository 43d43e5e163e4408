package bluedart.core.utils.inventory;

import bluedart.api.inventory.ItemInventory;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

/**
 * A crafting grid, three slots wide, kept in an item stack's "contents" (as ItemInventory keeps
 * it). Every change is written back to the stack at once and reported to the listening container,
 * so the grid survives closing the screen and the result slot follows it.
 */
public class ItemCraftingInventory extends InventoryCrafting
{
	public static final int WIDTH = 3;

	public ItemInventory contents;
	private Container listener;

	public ItemCraftingInventory(int size, ItemStack stack)
	{
		super(null, WIDTH, size / WIDTH);
		contents = new ItemInventory(size, stack);
	}

	/**
	 * The container whose func_75130_a (onCraftMatrixChanged) runs after each change.
	 */
	public void setCraftingListener(Container container)
	{
		listener = container;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slot >= func_70302_i_() ? null : contents.func_70301_a(slot);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack taken = contents.func_70298_a(slot, amount);
		func_70296_d();
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		return contents.func_70304_b(slot);
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		contents.func_70299_a(slot, stack);
		func_70296_d();
	}

	@Override
	public void func_70296_d()
	{
		contents.save();

		if (listener != null)
		{
			listener.func_75130_a(this);
		}
	}
}
