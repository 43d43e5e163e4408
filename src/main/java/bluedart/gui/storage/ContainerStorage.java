/*
 * Backs the Force Storage Unit screen (GUI 24): the unit's 27 or 54 slots in rows of nine,
 * followed by the player's 27 main and 9 hotbar slots, laid out as a chest. Opening and closing
 * the container counts the unit's users. Access is the machine's (ContainerMachine).
 */
package bluedart.gui.storage;

import bluedart.gui.ContainerDart;
import bluedart.gui.machine.ContainerMachine;
import bluedart.tile.TileStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerStorage extends ContainerMachine
{
	public TileStorage storage;
	public int rows;

	public ContainerStorage(EntityPlayer player, TileStorage storage)
	{
		super(player, storage);
		this.storage = storage;
		this.rows = storage.func_70302_i_() / 9;

		for (int i = 0; i < this.rows; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(storage, i * 9 + j, 8 + 18 * j, 18 + 18 * i));
			}
		}

		this.addPlayerInventory(8, 31 + this.rows * 18);

		storage.func_70295_k_();
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		this.storage.func_70305_f();
	}

	/**
	 * Unit slots go to the player, filled from the hotbar end; player stacks go into the first
	 * unit slots with room.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = (Slot) this.field_75151_b.get(index);
		int size = this.rows * 9;

		if (slot == null || !slot.func_75216_d())
		{
			return null;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack returnStack = stack.func_77946_l();
		boolean moved = index < size ? this.func_75135_a(stack, size, size + 36, true) : this.func_75135_a(stack, 0, size, false);
		return moved ? ContainerDart.finishTransfer(player, slot, stack, returnStack) : null;
	}
}
