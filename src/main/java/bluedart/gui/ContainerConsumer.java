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
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

public class ContainerConsumer extends Container
{
	public ItemInventory contents;
	public EntityPlayer user;

	/**
	 * The tool; canStayOpen moves it to the tool's current stack.
	 */
	public ItemStack originStack;

	public ContainerConsumer(EntityPlayer player, ItemInventory inv)
	{
		this.user = player;
		this.contents = inv;
		this.originStack = inv.origin;

		this.func_75146_a(new ForceSlot(inv, 0, 98, 32));

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 8 + 18 * j, 79 + 18 * i));
			}
		}
		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, 8 + 18 * i, 137));
		}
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
	 * The slot goes to the player, filled from the hotbar end; a Liquid Force container from the
	 * player goes into the slot.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		ItemStack returnStack = null;
		Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			returnStack = stack.func_77946_l();

			if (index == 0)
			{
				if (!this.func_75135_a(stack, 1, 37, true))
				{
					return null;
				}
			}
			else if (!((Slot) this.field_75151_b.get(0)).func_75214_a(stack) || !this.func_75135_a(stack, 0, 1, false))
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
