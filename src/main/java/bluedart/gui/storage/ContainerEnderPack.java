/*
 * Backs the Ender Pack screen (GUI 4): the 27 slots of the player's own ender chest inventory in
 * three rows, followed by the player's 27 main and 9 hotbar slots, laid out as a chest.
 */
package bluedart.gui.storage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerEnderPack extends Container
{
	public IInventory ender;
	public int rows;

	public ContainerEnderPack(EntityPlayer player)
	{
		this.ender = player.func_71005_bN();
		this.rows = this.ender.func_70302_i_() / 9;

		for (int i = 0; i < this.rows; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(this.ender, i * 9 + j, 8 + 18 * j, 18 + 18 * i));
			}
		}

		int playerY = 31 + this.rows * 18;

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 8 + 18 * j, playerY + 18 * i));
			}
		}
		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, 8 + 18 * i, playerY + 58));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}

	/**
	 * Ender slots go to the player, filled from the hotbar end; player stacks go into the ender
	 * inventory.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		ItemStack returnStack = null;
		Slot slot = (Slot) this.field_75151_b.get(index);
		int size = this.rows * 9;

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			returnStack = stack.func_77946_l();

			if (index < size)
			{
				if (!this.func_75135_a(stack, size, size + 36, true))
				{
					return null;
				}
			}
			else if (!this.func_75135_a(stack, 0, size, false))
			{
				return null;
			}

			if (stack.field_77994_a == 0)
			{
				slot.func_75215_d((ItemStack) null);
			}
			else
			{
				slot.func_75218_e();
			}

			if (stack.field_77994_a == returnStack.field_77994_a)
			{
				return null;
			}

			slot.func_82870_a(player, stack);
		}

		return returnStack;
	}
}
