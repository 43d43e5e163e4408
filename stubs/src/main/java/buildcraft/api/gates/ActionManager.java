// Plain stand-in of BuildCraft (buildcraft.api.gates.ActionManager) for running this mod; not that mod's code.
package buildcraft.api.gates;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class ActionManager
{
	public static final List<IActionProvider> actionProviders = new LinkedList<IActionProvider>();

	public static void registerActionProvider(IActionProvider provider)
	{
		if (provider != null && !actionProviders.contains(provider))
			actionProviders.add(provider);
	}

	/**
	 * The actions every registered provider offers for a gate next to the given block and tile.
	 */
	public static LinkedList<IAction> getNeighborActions(Block block, TileEntity tile)
	{
		LinkedList<IAction> result = new LinkedList<IAction>();
		for (IActionProvider provider : actionProviders)
		{
			LinkedList<IAction> actions = provider.getNeighborActions(block, tile);
			if (actions != null)
				for (IAction action : actions)
					if (action != null && !result.contains(action))
						result.add(action);
		}
		return result;
	}
}
