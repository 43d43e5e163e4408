/*
 * Backs the Force Belt screen (GUI 9): the belt's eight slots from an ItemInventory in one row,
 * followed by the player's 27 main and 9 hotbar slots. Every click saves the belt's contents back
 * into the belt, or closes the screen once the belt cannot be found; closing saves them again.
 * While it is open the belt does not service the tools it carries (ItemForceBelt).
 */
package bluedart.gui.storage;

import bluedart.api.inventory.ItemInventory;
import bluedart.gui.ContainerCarried;
import bluedart.item.tool.ItemForceBelt;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBelt extends ContainerCarried
{
	public ContainerBelt(EntityPlayer player, ItemInventory inv)
	{
		super(inv);

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			this.func_75146_a(new BeltSlot(inv, i, 17 + 18 * i, 18));
		}

		this.addPlayerInventory(player, 8, 49);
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
