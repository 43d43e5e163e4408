package bluedart.gui.machine.ic2;

import bluedart.gui.ContainerDart;
import bluedart.gui.machine.ContainerMachine;
import bluedart.tile.machine.TileGrinder;

import ic2.api.item.IElectricItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Force Grinder container (GUI 20), also the base of the Crusher's and Extractor's: slot 0 the
 * input, slot 1 an IC2 electric item to draw charge from, slots 2 and 3 the outputs, then the
 * player's inventory.
 */
public class ContainerGrinder extends ContainerMachine
{
	public TileGrinder grinder;

	public ContainerGrinder(EntityPlayer player, TileGrinder grinder)
	{
		super(player, grinder);
		this.grinder = grinder;

		this.func_75146_a(new InputSlot(grinder, 0, 56, 17));
		this.func_75146_a(new ChargeSlot(grinder, 1, 56, 53));
		this.func_75146_a(new ContainerDart.TakeOnlySlot(grinder, 2, 112, 35));
		this.func_75146_a(new ContainerDart.TakeOnlySlot(grinder, 3, 130, 35));

		this.addPlayerInventory(8, 84);
		this.setSyncedVariables(grinder.getSyncedNames());
	}

	/**
	 * Takes what the machine has a recipe for.
	 */
	private class InputSlot extends Slot
	{
		public InputSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			// A full-size copy is tested, so the recipe lookup never touches the real stack.
			ItemStack tryStack = stack.func_77946_l();
			tryStack.field_77994_a = tryStack.func_77976_d();
			return grinder.getFirstResult(tryStack) != null;
		}
	}

	/**
	 * Takes an IC2 electric item; the Generator's charge slot too.
	 */
	static class ChargeSlot extends Slot
	{
		public ChargeSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return stack != null && stack.func_77973_b() instanceof IElectricItem;
		}
	}
}
