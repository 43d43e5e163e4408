// Plain stand-in of BuildCraft (buildcraft.api.transport.PipeManager) for running this mod; not that mod's code.
package buildcraft.api.transport;

import net.minecraft.world.World;

public class PipeManager
{
	/** Only other mods' extraction handlers could refuse; none is loaded here, so extraction is allowed. */
	public static boolean canExtractItems(Object extractor, World world, int x, int y, int z)
	{
		return true;
	}
}
