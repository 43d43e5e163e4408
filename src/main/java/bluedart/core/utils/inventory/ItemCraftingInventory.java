package bluedart.core.utils.inventory;

import bluedart.api.inventory.ItemInventory;

import net.minecraft.entity.player.EntityPlayer;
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
	public int func_70302_i_()
	{
		return contents.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		if (slot < 0 || slot >= func_70302_i_())
		{
			return null;
		}

		return contents.func_70301_a(slot);
	}

	@Override
	public ItemStack func_70463_b(int column, int row)
	{
		if (column < 0 || column >= WIDTH)
		{
			return null;
		}

		return func_70301_a(column + row * WIDTH);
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
	public String func_70303_b()
	{
		return "container.crafting";
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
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

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
