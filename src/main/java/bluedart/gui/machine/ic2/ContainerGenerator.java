package bluedart.gui.machine.ic2;

import bluedart.core.utils.DartUtils;
import bluedart.energy.ForceEngineLiquids;
import bluedart.gui.machine.ContainerMachine;
import bluedart.tile.machine.TileGenerator;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;

/**
 * Force Generator container (GUI 18): slot 0 an IC2 electric item to charge, slot 1 the fuel,
 * slot 2 the upgrade core socket, then the player's inventory.
 */
public class ContainerGenerator extends ContainerMachine
{
	public TileGenerator generator;

	public ContainerGenerator(EntityPlayer player, TileGenerator generator)
	{
		super(player, generator);
		this.generator = generator;

		this.func_75146_a(new ContainerGrinder.ChargeSlot(generator, 0, 116, 53));
		this.func_75146_a(new FuelSlot(generator, 1, 80, 53));
		this.func_75146_a(new SocketSlot(generator, 2, 12, 12));

		this.addPlayerInventory(8, 84);
		this.setSyncedVariables(generator.getSyncedNames());
	}

	/**
	 * Takes what the generator burns in its current mode: netherrack while grinding, a Force Engine
	 * throttle container while freezing, furnace fuel otherwise.
	 */
	private class FuelSlot extends Slot
	{
		public FuelSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			if (generator.grind)
				return stack.field_77993_c == Block.field_72012_bb.field_71990_ca;
			if (generator.freeze)
				return ForceEngineLiquids.isThrottle(FluidContainerRegistry.getFluidForFilledItem(stack));
			return DartUtils.getBurnTime(stack) > 0;
		}
	}
}
