// Plain stand-in of IndustrialCraft 2 (ic2.api.energy.tile.IEnergySource) for running this mod; not that mod's code.
package ic2.api.energy.tile;

public interface IEnergySource extends IEnergyEmitter
{
	double getOfferedEnergy();

	void drawEnergy(double amount);
}
