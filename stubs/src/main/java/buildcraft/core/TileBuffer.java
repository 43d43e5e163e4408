// Plain stand-in of BuildCraft (buildcraft.core.TileBuffer) for running this mod; not that mod's code.
package buildcraft.core;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A look at one neighbouring position: whether anything is there, and its tile entity.
 */
public class TileBuffer
{
	private final World world;
	private final int x, y, z;

	public TileBuffer(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean exists()
	{
		return world != null && (world.func_72798_a(x, y, z) != 0 || world.func_72796_p(x, y, z) != null);
	}

	public TileEntity getTile()
	{
		return world == null ? null : world.func_72796_p(x, y, z);
	}
}
