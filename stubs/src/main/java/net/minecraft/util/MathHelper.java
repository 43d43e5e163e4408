// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.MathHelper) for running this mod; not the host's code.
package net.minecraft.util;

import java.util.Random;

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

	/** sqrt_float */
	public static float func_76129_c(float value)
	{
		return (float) Math.sqrt(value);
	}

	/** sqrt_double */
	public static float func_76133_a(double value)
	{
		return (float) Math.sqrt(value);
	}

	/** floor_float */
	public static int func_76141_d(float value)
	{
		int i = (int) value;
		return value < i ? i - 1 : i;
	}

	/** floor_double */
	public static int func_76128_c(double value)
	{
		int i = (int) value;
		return value < i ? i - 1 : i;
	}

	/** ceiling_float_int */
	public static int func_76123_f(float value)
	{
		int i = (int) value;
		return value > i ? i + 1 : i;
	}

	/** ceiling_double_int */
	public static int func_76143_f(double value)
	{
		int i = (int) value;
		return value > i ? i + 1 : i;
	}

	/** abs */
	public static float func_76135_e(float value)
	{
		return value >= 0.0F ? value : -value;
	}

	/** abs_int */
	public static int func_76130_a(int value)
	{
		return value >= 0 ? value : -value;
	}

	/** clamp_int */
	public static int func_76125_a(int value, int min, int max)
	{
		return value < min ? min : (value > max ? max : value);
	}

	/** clamp_float */
	public static float func_76131_a(float value, float min, float max)
	{
		return value < min ? min : (value > max ? max : value);
	}

	/** getRandomIntegerInRange */
	public static int func_76136_a(Random rand, int min, int max)
	{
		return min >= max ? min : rand.nextInt(max - min + 1) + min;
	}

	/** wrapAngleTo180_float */
	public static float func_76142_g(float angle)
	{
		angle %= 360.0F;
		if (angle >= 180.0F)
		{
			angle -= 360.0F;
		}
		if (angle < -180.0F)
		{
			angle += 360.0F;
		}
		return angle;
	}

	/** wrapAngleTo180_double */
	public static double func_76138_g(double angle)
	{
		angle %= 360.0D;
		if (angle >= 180.0D)
		{
			angle -= 360.0D;
		}
		if (angle < -180.0D)
		{
			angle += 360.0D;
		}
		return angle;
	}
}
