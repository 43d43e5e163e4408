/*
 * Builds the panel machine's container: one charge slot at inventory index 0 that only takes IC2
 * electric items, then the player's inventory, then hands the tile's synced variable names to the
 * parent container.
 */
package bluedart.gui.machine.ic2;

import bluedart.gui.machine.ContainerMachine;
import bluedart.tile.machine.TilePanel;

import ic2.api.item.IElectricItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerPanel extends ContainerMachine {
	public TilePanel panel;

	public ContainerPanel(EntityPlayer player, TilePanel panel)
	{
		super(player, panel);
		this.panel = panel;

		this.func_75146_a(new ChargeSlot(this.panel, 0, 62, 35));

		this.addPlayerInventory(8, 84);

		setSyncedVariables(panel.getSyncedNames());
	}

	// Only accepts IC2 electric items
	private class ChargeSlot extends Slot
	{
		public ChargeSlot(IInventory inv, int slot, int x, int y) {
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			try {
				// Any exception while reading the stack, such as a null stack, makes the slot
				// reject it.
				return (stack.func_77973_b() instanceof IElectricItem);
			} catch (Exception e) {
				return false;
			}
		}
	}
}
