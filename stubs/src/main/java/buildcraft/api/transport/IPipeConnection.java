// Plain stand-in of BuildCraft (buildcraft.api.transport.IPipeConnection) for running this mod; not that mod's code.
package buildcraft.api.transport;

import net.minecraftforge.common.ForgeDirection;

public interface IPipeConnection
{
	enum ConnectOverride
	{
		CONNECT, DISCONNECT, DEFAULT
	}

	ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with);
}
