/*
 * Backs the Force Belt screen (GUI 9): the belt's eight slots from an ItemInventory in one row,
 * followed by the player's 27 main and 9 hotbar slots. Every click saves the belt's contents back
 * into the belt, or closes the screen once the belt cannot be found; closing saves them again.
 * While it is open the belt does not service the tools it carries (ItemForceBelt).
 */
package bluedart.gui.storage;

import bluedart.api.inventory.ItemInventory;
import bluedart.item.tool.ItemForceBelt;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBelt extends Container
{
	public ItemInventory contents;

	public ContainerBelt(EntityPlayer player, ItemInventory inv)
	{
		this.contents = inv;

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			this.func_75146_a(new BeltSlot(inv, i, 17 + 18 * i, 18));
		}

		int playerY = 49;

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
		return this.contents.findOrigin(player) != null;
	}

	@Override
	public ItemStack func_75144_a(int slot, int button, int mode, EntityPlayer player)
	{
		ItemStack result = slot < this.field_75151_b.size() ? super.func_75144_a(slot, button, mode, player) : null;

		if (this.contents.findOrigin(player) != null)
		{
			this.contents.onGuiSaved(player);
		}
		else
		{
			player.func_71053_j();
		}

		return result;
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		this.contents.onGuiSaved(player);
	}

	/**
	 * Belt slots go to the player, filled from the hotbar end; player stacks go into the belt if it
	 * may hold them.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		ItemStack returnStack = null;
		Slot slot = (Slot) this.field_75151_b.get(index);
		int size = this.contents.func_70302_i_();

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
			else if (!((Slot) this.field_75151_b.get(0)).func_75214_a(stack) || !this.func_75135_a(stack, 0, size, false))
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

	/**
	 * Takes anything but a Force Belt.
	 */
	private class BeltSlot extends Slot
	{
		public BeltSlot(IInventory inv, int index, int x, int y)
		{
			super(inv, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return stack != null && !(stack.func_77973_b() instanceof ItemForceBelt);
		}
	}
}
