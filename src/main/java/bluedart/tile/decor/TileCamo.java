/*
 * Acts as a one-slot machine tile whose mode field decides whether a player may pass, by comparing
 * the player's name with the owner. toggleMode cycles the mode through four values and broadcasts
 * the change from the simulating side. The mode is saved and loaded under the "type" key and
 * listed in getSyncedNames. Pipes are refused and no side exposes the slot.
 */
package bluedart.tile.decor;

import bluedart.block.BlockMachine;
import bluedart.block.DartBlock;
import bluedart.core.utils.DartUtils;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileMachine;

import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeDirection;

public class TileCamo extends TileMachine implements ISidedInventory
{
	
	/**
	 * The four modes are consecutive values 0 to 3 with ALLOW_NONE last; toggleMode relies on this
	 * order to wrap around.
	 */
	public static final int ALLOW_ALL = 0;
	public static final int ALLOW_SELF = 1;
	public static final int ALLOW_OTHERS = 2;
	public static final int ALLOW_NONE = 3;
	public int type;

	public TileCamo() 
	{
		this.setSizeInventory(1);
		// A new tile starts in ALLOW_NONE, so canPlayerPass refuses everyone until the mode is
		// toggled.
		this.type = ALLOW_NONE;
		this.access = ACCESS_CLOSED;
		this.pickyMachine = false;
		
	}
	
	@Override
	public ItemStack getDropStack() 
	{
		// The returned stack is always the machine block with CAMO_META; a non-null item from slot
		// 0 is dropped separately, and only when field_70331_k is set.
		ItemStack stack = new ItemStack(DartBlock.machine, 1, BlockMachine.CAMO_META);
		ItemStack dropStack= func_70301_a(0);
		if(dropStack != null && field_70331_k != null)
		{
		    DartUtils.dropItem(dropStack, field_70331_k, field_70329_l, field_70330_m, field_70327_n);
		}
		return stack;
	}
	
	public boolean canPlayerPass(EntityPlayer player) 
	{
		try
		{
			// If equals throws, for example on a null field_71092_bJ, the catch denies passage.
			boolean owner = player.field_71092_bJ.equals(getOwner());
			// A type outside 0 to 3, such as one read from NBT, matches no case and returns false.
			switch(type)
			{
			case ALLOW_ALL:
				return true;
			case ALLOW_SELF:
				return owner;
			case ALLOW_OTHERS:
				return !owner;
			case ALLOW_NONE:
				return false;
			}
		}
		catch(Exception e)
		{
			return false;
		}
		return false;
	}
	
	public void toggleMode() 
	{
		type++;
		// Example: type 3 becomes 4, which exceeds ALLOW_NONE, so it wraps to ALLOW_ALL (0).
		if(type> ALLOW_NONE)type = ALLOW_ALL;
		if(field_70331_k != null  && Proxies.common.isSimulating(field_70331_k))PacketDispatcher.sendPacketToAllPlayers(this.func_70319_e());
	}
	
	@Override
	public String[] getSyncedNames() 
	{
		
		return new String[]{"type"};
	}

	@Override
	public void func_70310_b(NBTTagCompound comp) 
	{
		super.func_70310_b(comp);
		comp.func_74768_a("type", type);
	}

	@Override
	public void func_70307_a(NBTTagCompound comp) 
	{
		super.func_70307_a(comp);
		type = comp.func_74762_e("type");
		// Each load resets access to ACCESS_CLOSED for the current owner, whatever access level
		// was saved.
		this.setAccessLevel(this.getOwner(), ACCESS_CLOSED);
	    if(field_70331_k != null)
	    {
	    	if(Proxies.common.isSimulating(field_70331_k))
	    	{
	    		field_70331_k.func_72902_n(field_70329_l, field_70330_m, field_70327_n);
			}
	    	else
	    	{
	    		field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n);
	    	}
	    }
	}

	@Override
	public IPipeConnection.ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with) 
    {
        return IPipeConnection.ConnectOverride.DISCONNECT;
    }

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) 
	{
		return false;
	}

	@Override
	public int[] func_94128_d(int side) 
	{
		// No side exposes a slot, and the insert and extract checks below return false.
		return new int[0];
	}

	public boolean func_102007_a(int slot, ItemStack stack, int side) 
	{
		return false;
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) 
	{
		return false;
	}

}
