// Plain stand-in of BuildCraft (buildcraft.transport.pipes.PipeItemsWood) for running this mod; not that mod's code.
package buildcraft.transport.pipes;

import buildcraft.api.core.IIconProvider;
import buildcraft.transport.Pipe;
import buildcraft.transport.PipeTransportItems;

import net.minecraftforge.common.ForgeDirection;

/**
 * A wooden item pipe: it carries items like any item pipe; other pipes treat it as a source.
 */
public class PipeItemsWood extends Pipe<PipeTransportItems>
{
	public PipeItemsWood(int itemID)
	{
		super(new PipeTransportItems(), itemID);
	}

	@Override
	public IIconProvider getIconProvider()
	{
		return null;
	}

	@Override
	public int getIconIndex(ForgeDirection direction)
	{
		return 0;
	}
}
