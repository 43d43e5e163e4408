// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.Vec3) for running this mod; not the host's code.
package net.minecraft.util;

public class Vec3
{
	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;

	protected Vec3(double x, double y, double z)
	{
		if (x == -0.0D)
		{
			x = 0.0D;
		}
		if (y == -0.0D)
		{
			y = 0.0D;
		}
		if (z == -0.0D)
		{
			z = 0.0D;
		}
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	/** createVectorHelper */
	public static Vec3 func_72443_a(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}

	/** distanceTo */
	public double func_72438_d(Vec3 other)
	{
		return Math.sqrt(this.func_72436_e(other));
	}

	/** squareDistanceTo */
	public double func_72436_e(Vec3 other)
	{
		double dx = other.field_72450_a - this.field_72450_a;
		double dy = other.field_72448_b - this.field_72448_b;
		double dz = other.field_72449_c - this.field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getIntermediateWithXValue: the point on the segment to other where x equals the value, or null */
	public Vec3 func_72429_b(Vec3 other, double x)
	{
		return this.intermediate(other, this.field_72450_a, other.field_72450_a, x);
	}

	/** getIntermediateWithYValue */
	public Vec3 func_72435_c(Vec3 other, double y)
	{
		return this.intermediate(other, this.field_72448_b, other.field_72448_b, y);
	}

	/** getIntermediateWithZValue */
	public Vec3 func_72434_d(Vec3 other, double z)
	{
		return this.intermediate(other, this.field_72449_c, other.field_72449_c, z);
	}

	/** The point on the segment to other where the component going from one value to the other has the given value, or null. */
	private Vec3 intermediate(Vec3 other, double from, double to, double value)
	{
		double d = to - from;
		if (d * d < 1.0000000116860974E-7D)
		{
			return null;
		}
		double t = (value - from) / d;
		return t < 0.0D || t > 1.0D ? null : func_72443_a(this.field_72450_a + (other.field_72450_a - this.field_72450_a) * t, this.field_72448_b + (other.field_72448_b - this.field_72448_b) * t, this.field_72449_c + (other.field_72449_c - this.field_72449_c) * t);
	}

	@Override
	public String toString()
	{
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
