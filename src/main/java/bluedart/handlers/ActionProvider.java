/*
 * Supplies BuildCraft gate actions for neighbouring blocks, but getNeighborActions returns null on
 * every path, even when the tile is a TileInfuser.
 */
package bluedart.handlers;

import bluedart.tile.machine.TileInfuser;

import buildcraft.api.gates.IAction;
import buildcraft.api.gates.IActionProvider;

import java.util.LinkedList;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class ActionProvider implements IActionProvider 
{

	@Override
	public LinkedList<IAction> getNeighborActions(Block block, TileEntity tile) 
	{
		if(block != null && tile != null)
		{
			if(tile instanceof TileInfuser)
			{
				
			}
		}
		return null;
	}

}
