// Plain stand-in of IndustrialCraft 2 (ic2.core.EnergyNet) for running this mod; not that mod's code.
package ic2.core;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.ForgeSubscribe;

/**
 * The energy net's list of tiles: a tile joins on EnergyTileLoadEvent and leaves on
 * EnergyTileUnloadEvent.
 */
public class EnergyNet
{
	public static final EnergyNet instance = new EnergyNet();

	public final List<IEnergyTile> tiles = new ArrayList<IEnergyTile>();

	@ForgeSubscribe
	public void onLoad(EnergyTileLoadEvent event)
	{
		if (event.energyTile != null && !tiles.contains(event.energyTile))
			tiles.add(event.energyTile);
	}

	@ForgeSubscribe
	public void onUnload(EnergyTileUnloadEvent event)
	{
		tiles.remove(event.energyTile);
	}
}
