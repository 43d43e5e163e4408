// Plain stand-in of BuildCraft (buildcraft.transport.PipeTransport) for running this mod; not that mod's code.
package buildcraft.transport;

import net.minecraft.world.World;

public class PipeTransport
{
	public TileGenericPipe container;

	public World getWorld()
	{
		return container == null ? null : container.field_70331_k;
	}

	public void updateEntity()
	{
	}

	public void dropContents()
	{
	}
}
