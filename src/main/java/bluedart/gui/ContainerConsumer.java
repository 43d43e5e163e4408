/*
 * Backs the Liquid Force consumer screen (GUI 16) for a Force tool: one slot, kept in the tool's
 * "consumerContents", into which containers of Liquid Force are put to fill the tool's stored
 * Force, followed by the player's 27 main and 9 hotbar slots. As in ContainerSocket, every click
 * saves the slot back into the tool, or closes the screen once the tool cannot be found; GuiConsumer
 * polls canStayOpen every tick.
 */
package bluedart.gui;

import bluedart.api.IForceConsumer;
import bluedart.api.inventory.ItemInventory;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.tile.machine.TileInfuser;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

public class ContainerConsumer extends ContainerCarried
{
	public EntityPlayer user;

	/**
	 * The tool; canStayOpen moves it to the tool's current stack.
	 */
	public ItemStack originStack;

	public ContainerConsumer(EntityPlayer player, ItemInventory inv)
	{
		super(inv);
		this.user = player;
		this.originStack = inv.origin;

		this.func_75146_a(new ForceSlot(inv, 0, 98, 32));

		this.addPlayerInventory(player, 8, 79);
	}

	/**
	 * Checks whether the tool can still be found, and follows it to its current stack, whose
	 * stored Force the screen shows.
	 */
	public boolean canStayOpen(EntityPlayer player)
	{
		ItemStack tool = this.contents.findOrigin(player);

		if (tool != null)
		{
			this.originStack = tool;
		}

		return tool != null;
	}

	/**
	 * Pours the containers in the slot into the tool, one by one, as long as all of a container's
	 * Liquid Force fits; the emptied containers stay in the slot.
	 */
	private void pour()
	{
		ItemStack tool = this.contents.findOrigin(this.user);

		if (tool == null || !(tool.func_77973_b() instanceof IForceConsumer))
		{
			return;
		}

		FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(this.contents.func_70301_a(0));

		while (TileInfuser.isLiquidForce(fluid))
		{
			int stored = ForceConsumerUtils.getStoredForce(tool);

			if (stored + fluid.amount > ((IForceConsumer) tool.func_77973_b()).getMaxStored(tool))
			{
				break;
			}

			ForceConsumerUtils.initializeForceConsumer(tool);
			tool.func_77978_p().func_74768_a("storedForce", stored + fluid.amount);
			this.contents.func_70299_a(0, DartUtils.consumeItem(this.contents.func_70301_a(0)));
			fluid = FluidContainerRegistry.getFluidForFilledItem(this.contents.func_70301_a(0));
		}

		this.contents.onGuiSaved(this.user);
		this.originStack = tool;
	}

	/**
	 * Takes containers of Liquid Force; whatever goes in is poured into the tool as far as it has
	 * room.
	 */
	private class ForceSlot extends Slot
	{
		public ForceSlot(IInventory inv, int index, int x, int y)
		{
			super(inv, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return stack != null && TileInfuser.isLiquidForce(FluidContainerRegistry.getFluidForFilledItem(stack));
		}

		@Override
		public void func_75218_e()
		{
			super.func_75218_e();
			ContainerConsumer.this.pour();
		}
	}
}
