// Plain stand-in of IndustrialCraft 2 (ic2.api.tile.IWrenchable) for running this mod; not that mod's code.
package ic2.api.tile;

public interface IWrenchable
{
	void setFacing(short facing);
}
