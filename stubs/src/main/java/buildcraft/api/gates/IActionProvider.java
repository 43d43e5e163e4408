// Plain stand-in of BuildCraft (buildcraft.api.gates.IActionProvider) for running this mod; not that mod's code.
package buildcraft.api.gates;

import java.util.LinkedList;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public interface IActionProvider
{
	LinkedList<IAction> getNeighborActions(Block block, TileEntity tile);
}
