// Plain stand-in of Forge (net.minecraftforge.common.ForgeDirection) for running this mod; not the host's code.
package net.minecraftforge.common;

/**
 * Unlike Forge's enum, this stub has no flag field and no getRotation method.
 */
public enum ForgeDirection
{
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0),
	UNKNOWN(0, 0, 0);

	public final int offsetX;
	public final int offsetY;
	public final int offsetZ;

	public static final ForgeDirection[] VALID_DIRECTIONS = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
	private static final int[] OPPOSITES = {1, 0, 3, 2, 5, 4, 6};

	private ForgeDirection(int x, int y, int z)
	{
		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}

	public static ForgeDirection getOrientation(int id)
	{
		if (id >= 0 && id < VALID_DIRECTIONS.length)
		{
			return VALID_DIRECTIONS[id];
		}
		return UNKNOWN;
	}

	public ForgeDirection getOpposite()
	{
		return getOrientation(OPPOSITES[ordinal()]);
	}
}
