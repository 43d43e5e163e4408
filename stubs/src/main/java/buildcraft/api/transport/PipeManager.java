// Plain stand-in of BuildCraft (buildcraft.api.transport.PipeManager) for running this mod; not that mod's code.
package buildcraft.api.transport;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

public class PipeManager
{
	/**
	 * Vetoes on extraction; each is asked whether the extractor may take items from the block.
	 */
	public interface IExtractionHandler
	{
		boolean canExtractItems(Object extractor, World world, int x, int y, int z);
	}

	public static final List<IExtractionHandler> extractionHandlers = new ArrayList<IExtractionHandler>();

	public static void registerExtractionHandler(IExtractionHandler handler)
	{
		extractionHandlers.add(handler);
	}

	public static boolean canExtractItems(Object extractor, World world, int x, int y, int z)
	{
		for (IExtractionHandler handler : extractionHandlers)
			if (!handler.canExtractItems(extractor, world, x, y, z))
				return false;
		return true;
	}
}
