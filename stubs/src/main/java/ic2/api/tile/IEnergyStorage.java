// Plain stand-in of IndustrialCraft 2 (ic2.api.tile.IEnergyStorage) for running this mod; not that mod's code.
package ic2.api.tile;

/**
 * A tile that stores EU (batteries boxes and the like).
 */
public interface IEnergyStorage
{
	int getStored();

	int getCapacity();
}
