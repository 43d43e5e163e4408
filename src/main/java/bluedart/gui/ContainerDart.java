/*
 * Base of the mod's plain containers: their own slots first, then the player's 27 main and 9
 * hotbar slots, and a shift-click whose target each container chooses in moveStack.
 */
package bluedart.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class ContainerDart extends Container
{
	protected void addPlayerInventory(EntityPlayer player, int x, int y)
	{
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, x + 18 * j, y + 18 * i));
			}
		}
		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, x + 18 * i, y + 58));
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot == null || !slot.func_75216_d())
		{
			return null;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack returnStack = stack.func_77946_l();
		return this.moveStack(index, stack) ? finishTransfer(player, slot, stack, returnStack) : null;
	}

	/**
	 * Moves the shift-clicked stack, answering false when nothing may move. By default the
	 * container's own slots go to the player, filled from the hotbar end, and player stacks go
	 * into the container's slots if its first slot takes them.
	 */
	protected boolean moveStack(int index, ItemStack stack)
	{
		int size = this.field_75151_b.size() - 36;

		if (index < size)
		{
			return this.func_75135_a(stack, size, size + 36, true);
		}

		return ((Slot) this.field_75151_b.get(0)).func_75214_a(stack) && this.func_75135_a(stack, 0, size, false);
	}

	/**
	 * The end of a shift-click once the stack has moved: empties or updates the slot, and returns
	 * null if nothing moved, else the stack as it was.
	 */
	public static ItemStack finishTransfer(EntityPlayer player, Slot slot, ItemStack stack, ItemStack returnStack)
	{
		if (stack.field_77994_a == 0)
		{
			slot.func_75215_d(null);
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
		return returnStack;
	}

	/**
	 * A slot that nothing may be put into.
	 */
	public static class TakeOnlySlot extends Slot
	{
		public TakeOnlySlot(IInventory inv, int index, int x, int y)
		{
			super(inv, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return false;
		}
	}
}
