// Plain stand-in of IndustrialCraft 2 (ic2.api.energy.event.EnergyTileLoadEvent) for running this mod; not that mod's code.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileLoadEvent extends EnergyTileEvent
{
	public EnergyTileLoadEvent(IEnergyTile energyTile)
	{
		super(energyTile);
	}
}
