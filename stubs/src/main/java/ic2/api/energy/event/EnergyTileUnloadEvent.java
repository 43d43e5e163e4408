// Plain stand-in of IndustrialCraft 2 (ic2.api.energy.event.EnergyTileUnloadEvent) for running this mod; not that mod's code.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileUnloadEvent extends EnergyTileEvent
{
	public EnergyTileUnloadEvent(IEnergyTile energyTile)
	{
		super(energyTile);
	}
}
