// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.Vec3Pool) for running this mod; not the host's code.
package net.minecraft.util;

public class Vec3Pool
{
	/** getVecFromPool: a fresh vector (the stand-in does not recycle) */
	public Vec3 func_72345_a(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}
}
