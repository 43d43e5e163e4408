// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.MathHelper) for running this mod; not the host's code.
package net.minecraft.util;

public class MathHelper
{
	/** sin */
	public static float func_76126_a(float value)
	{
		return (float) Math.sin(value);
	}

	/** cos */
	public static float func_76134_b(float value)
	{
		return (float) Math.cos(value);
	}

	/** floor_double */
	public static int func_76128_c(double value)
	{
		int i = (int) value;
		return value < i ? i - 1 : i;
	}
}
