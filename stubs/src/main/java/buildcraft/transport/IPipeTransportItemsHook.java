// Plain stand-in of BuildCraft (buildcraft.transport.IPipeTransportItemsHook) for running this mod; not that mod's code.
package buildcraft.transport;

import buildcraft.api.core.Position;

import java.util.LinkedList;

import net.minecraftforge.common.ForgeDirection;

public interface IPipeTransportItemsHook
{
	LinkedList<ForgeDirection> filterPossibleMovements(LinkedList<ForgeDirection> possibleOrientations, Position pos, TravelingItem item);

	void entityEntered(TravelingItem item, ForgeDirection orientation);

	void readjustSpeed(TravelingItem item);
}
