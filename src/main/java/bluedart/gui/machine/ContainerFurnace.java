package bluedart.gui.machine;

import bluedart.core.utils.DartUtils;
import bluedart.tile.machine.TileFurnace;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerFurnace extends ContainerMachine
{
	public TileFurnace furnace;
	
	public ContainerFurnace(EntityPlayer player,TileFurnace furnace)
	{
		super(player, furnace);
		this.furnace = furnace;
		
		this.func_75146_a(new InputSlot(furnace, 0, 56, 17));
		this.func_75146_a(new FuelSlot(furnace, 1, 56, 53));
		this.func_75146_a(new OutputSlot(furnace, 2, 116, 35));
		this.func_75146_a(new SocketSlot(furnace, 3, 12, 12));
		
		// player inventory
		
		this.addPlayerInventory(8, 84);
		this.setSyncedVariables(furnace.getSyncedNames());
	}
	
	private class InputSlot extends Slot
	{
		
		public InputSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}
		/**
		 * returns true if furnace accepts item
		 */
		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			try
			{
				// accepted only if the furnace has a result for it; any exception rejects it
				return furnace.getResult(stack) != null;
			} catch(Exception e)
			{
				return false;
			}	
		}
		
		
	}	
	
	/**
	 * slot that accepts fuel
	 */
	private class FuelSlot extends Slot
	{
		
		public FuelSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}
		/**
		 * returns true if stack is legal fuel
		 */
		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			try
			{
				// zero or negative burn time means not fuel; any exception rejects it
				return DartUtils.getBurnTime(stack)>0;//is fuel
			} catch(Exception e)
			{
				return false;
			}	
		}
		
		
	}
	
	/**
	 * 
	 * catch when player takes out a stack-of-stuff
	 *
	 */
	private class OutputSlot extends Slot
	{
		public OutputSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		/**
		 * Nothing may be put into the output slot.
		 */
		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return false;
		}

		/**
		 * the itemstack passed in is the output - ie, iron ingots, and
		 * pop-sicles
		 */
		@Override
		public void func_82870_a(EntityPlayer player, ItemStack stack)
		{
			super.func_82870_a(player, stack);
			// only whole XP points go to the player and the fraction stays stored, e.g. 2.7 gives
			// 2 and keeps 0.7
			if (furnace != null && furnace.storedXP > 0)
			{
				player.func_71023_q((int) furnace.storedXP);
				furnace.storedXP -= (int) furnace.storedXP;

				// keeps storedXP from staying below zero
				if (furnace.storedXP < 0)
				{
					furnace.storedXP = 0;
				}
			}
		}
	}

}
