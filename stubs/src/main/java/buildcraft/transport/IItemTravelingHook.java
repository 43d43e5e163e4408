// Plain stand-in of BuildCraft (buildcraft.transport.IItemTravelingHook) for running this mod; not that mod's code.
package buildcraft.transport;

import net.minecraft.tileentity.TileEntity;

public interface IItemTravelingHook
{
	void drop(PipeTransportItems transport, TravelingItem item);

	void centerReached(PipeTransportItems transport, TravelingItem item);

	/**
	 * Returns true when the hook has dealt with the item, so the pipe does not pass it on.
	 */
	boolean endReached(PipeTransportItems transport, TravelingItem item, TileEntity tile);
}
