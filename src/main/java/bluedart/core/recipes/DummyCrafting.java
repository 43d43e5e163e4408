/*
 * Crafting grid for checking recipes without a real container: null goes to both parent
 * constructors, and every slot call is sent to a separate InventoryBasic of width * height slots.
 * Most slot methods catch any exception from that inventory and turn it into 0, null or no change.
 */
package bluedart.core.recipes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public class DummyCrafting extends InventoryCrafting
{
	
	protected InventoryBasic contents;

	public DummyCrafting(int width, int height)
	{
		super(null, width, height);
		// Slot count is width * height, so a 3 by 3 grid gives 9 slots.
		contents = new InventoryBasic(null, false, width * height);
	}
	
	/**
	 * Writes input[0], input[1], ... into slots 0, 1, ... in order. Slots past the end of input
	 * keep whatever they held before, since nothing is cleared first.
	 */
	public void setInventory(ItemStack[] input)
	{
		// A null array, or more entries than slots, makes the copy throw. The exception is
		// ignored, so slots written before it stay filled.
		try
		{
			int i = 0;
			for (ItemStack stack : input)
			{
				contents.func_70299_a(i, stack);
				i++;
			}
		}
		catch (Exception e)
		{
			
		}
	}

	@Override
	public int func_70302_i_()
	{
		try
		{
			return contents.func_70302_i_();
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		try
		{
			return contents.func_70301_a(slot);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		try
		{
			return contents.func_70298_a(slot, amount);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public ItemStack func_70304_b(int slot)
	{
		try
		{
			return contents.func_70304_b(slot);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		try
		{
			contents.func_70299_a(slot, stack);
		}
		catch (Exception e)
		{
			
		}
	}

	/**
	 * Returns the name of this inventory.
	 */
	public String func_70303_b()
	{
		// Returned as a fixed string rather than from contents.
		return "crafting.simulated";
	}

	/**
	 * Returns true if this thing is named
	 */
	public boolean func_94042_c()
	{
		return false;
	}

	public boolean func_70300_a(EntityPlayer entityplayer)
	{
		return false;
	}

	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
	
	public int func_70297_j_()
	{
		return 64;
	}
	
	public void func_70296_d()
	{

	}

	public void func_70295_k_()
	{

	}

	public void func_70305_f()
	{

	}
}
