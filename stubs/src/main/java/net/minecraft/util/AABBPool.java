// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.AABBPool) for running this mod; not the host's code.
package net.minecraft.util;

public class AABBPool
{
	/** getAABB: a fresh box (the stand-in does not recycle) */
	public AxisAlignedBB func_72299_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}
}
