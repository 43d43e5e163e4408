// Plain stand-in of IndustrialCraft 2 (ic2.api.energy.tile.IEnergySink) for running this mod; not that mod's code.
package ic2.api.energy.tile;

import net.minecraftforge.common.ForgeDirection;

public interface IEnergySink extends IEnergyAcceptor
{
	double demandedEnergyUnits();

	/**
	 * Returns the part of the amount that was not taken.
	 */
	double injectEnergyUnits(ForgeDirection directionFrom, double amount);

	int getMaxSafeInput();
}
