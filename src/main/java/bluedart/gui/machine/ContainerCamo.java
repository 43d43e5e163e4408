/*
 * Backs the camouflage tile's GUI with one slot at index 0 that holds a single block, followed by
 * the player inventory. Shift-clicking out of slot 0 sends the stack to the player slots.
 * Shift-clicking from the player moves exactly one item into the camo slot, and only when that
 * slot is empty. Whenever the camo slot changes on the simulating side, the tile's packet is sent
 * to all players.
 */
package bluedart.gui.machine;

import bluedart.proxy.Proxies;
import bluedart.tile.decor.TileCamo;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerCamo extends ContainerMachine
{	
	public TileCamo camo;
	
	public ContainerCamo(EntityPlayer player,TileCamo camo)
	{
		super(player, camo);
		this.camo = camo;
		
		// The camo slot must be added first, because the transfer code reads it back as slot 0 and
		// treats indices 1 to 36 as the player's.
		this.func_75146_a(new CamoSlot(camo, 0, 80, 35));
		
		this.addPlayerInventory(8, 84);
		this.setSyncedVariables(camo.getSyncedNames());
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		try{
		ItemStack returnStack=null;
		Slot slot = (Slot) this.field_75151_b.get(index);
		
		if(slot == null || !slot.func_75216_d())
		{
			return returnStack;
		}

		ItemStack stack = slot.func_75211_c();
		returnStack = stack.func_77946_l();
		if(index == 0)//coming from machine's field
		{
			if(!this.func_75135_a(stack, 1, 37, true))
			{
				return null;
			}
		}
		else
		{
			CamoSlot camoSlot = (CamoSlot) this.field_75151_b.get(0);
			// Validity is tested on a one-item copy because the slot rejects stacks larger than
			// one. An occupied slot is refused too.
			if(!camoSlot.func_75214_a(stack.func_77946_l().func_77979_a(1)) || camoSlot.func_75216_d())//its an illegal block
			{
				return null;
			}
			else
			{
				if(stack.field_77994_a>1)
				{
					// Only one item is merged. For example, a stack of 5 puts 1 in the slot and is
					// cut to 4 below.
					if(!this.func_75135_a(stack.func_77946_l().func_77979_a(1), 0, 1, false))
					{
						return null;
					}
					stack.field_77994_a--;
				}
				else if(!this.func_75135_a(stack, 0, 1, false))
				{
					return null;
				}
				
			}
		}
		if(stack.field_77994_a == 0)
		{
			slot.func_75215_d(null);
		}
		else
			slot.func_75218_e();

		// If nothing moved, null is returned so the repeated shift-click transfer stops.
		if(stack.field_77994_a == returnStack.field_77994_a)
			return null;
		else
			slot.func_82870_a(player, stack);
		return returnStack;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
		
	}
	
	private class CamoSlot extends Slot
	{
		
		public CamoSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}
		/**
		 * returns true if stack is a camo-able block
		 */
		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			try
			{
				if (this.func_75211_c()!=null)
				{
					return false;//slot is full
				}
				// IDs at or past the block array length are not blocks, so they are refused before
				// the array is indexed.
				if(stack.field_77994_a>1 || stack.field_77993_c>=Block.field_71973_m.length)//stack with > 1 or not a block
				{
					return false;
				}
				else if (Block.field_71973_m[stack.field_77993_c].field_72029_cc <= 0.0F)//0 blast resistance
				{
					return false;
				}
				else if(Block.field_71973_m[stack.field_77993_c].func_71886_c() ||
						stack.field_77993_c == Block.field_71946_M.field_71990_ca)
				{
					return true;
				}
				else
				{
					return false;
				}	
			} catch(Exception e)
			{
				return false;
			}	
		}
		
		@Override
		public void func_75218_e()
		{
			// The packet is sent only on the simulating side, and only when the tile has a world.
			if (camo != null && camo.field_70331_k != null && Proxies.common.isSimulating(camo.field_70331_k))
			{
				PacketDispatcher.sendPacketToAllPlayers(camo.func_70319_e());
			}
			
		}
		
	}	

}
