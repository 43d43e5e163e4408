// Plain stand-in of IndustrialCraft 2 (ic2.api.energy.tile.IEnergyTile) for running this mod; not that mod's code.
package ic2.api.energy.tile;

public interface IEnergyTile
{
}
