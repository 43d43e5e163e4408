// Plain stand-in of BuildCraft (buildcraft.api.transport.IPipeTile) for running this mod; not that mod's code.
package buildcraft.api.transport;

public interface IPipeTile
{
	enum PipeType
	{
		ITEM, STRUCTURE
	}
}
