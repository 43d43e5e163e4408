// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.Vec3) for running this mod; not the host's code.
package net.minecraft.util;

public class Vec3
{
	/** Shared pool used by createVectorHelper (the stand-in pool makes new vectors). */
	public static final Vec3Pool field_82592_a = new Vec3Pool(-1, -1);

	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;

	protected Vec3(Vec3Pool pool, double x, double y, double z)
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
		return new Vec3(field_82592_a, x, y, z);
	}

	/** setComponents */
	protected Vec3 func_72439_b(double x, double y, double z)
	{
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
		return this;
	}

	/** addVector */
	public Vec3 func_72441_c(double x, double y, double z)
	{
		return func_72443_a(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	/** normalize */
	public Vec3 func_72432_b()
	{
		double length = this.func_72433_c();
		return length < 1.0E-4D ? func_72443_a(0.0D, 0.0D, 0.0D) : func_72443_a(this.field_72450_a / length, this.field_72448_b / length, this.field_72449_c / length);
	}

	/** dotProduct */
	public double func_72430_b(Vec3 other)
	{
		return this.field_72450_a * other.field_72450_a + this.field_72448_b * other.field_72448_b + this.field_72449_c * other.field_72449_c;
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

	/** lengthVector */
	public double func_72433_c()
	{
		return Math.sqrt(this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c);
	}

	/** getIntermediateWithXValue: the point on the segment to other where x equals the value, or null */
	public Vec3 func_72429_b(Vec3 other, double x)
	{
		double dx = other.field_72450_a - this.field_72450_a;
		if (dx * dx < 1.0000000116860974E-7D)
		{
			return null;
		}
		double t = (x - this.field_72450_a) / dx;
		return t >= 0.0D && t <= 1.0D ? this.interpolate(other, t) : null;
	}

	/** getIntermediateWithYValue */
	public Vec3 func_72435_c(Vec3 other, double y)
	{
		double dy = other.field_72448_b - this.field_72448_b;
		if (dy * dy < 1.0000000116860974E-7D)
		{
			return null;
		}
		double t = (y - this.field_72448_b) / dy;
		return t >= 0.0D && t <= 1.0D ? this.interpolate(other, t) : null;
	}

	/** getIntermediateWithZValue */
	public Vec3 func_72434_d(Vec3 other, double z)
	{
		double dz = other.field_72449_c - this.field_72449_c;
		if (dz * dz < 1.0000000116860974E-7D)
		{
			return null;
		}
		double t = (z - this.field_72449_c) / dz;
		return t >= 0.0D && t <= 1.0D ? this.interpolate(other, t) : null;
	}

	private Vec3 interpolate(Vec3 other, double t)
	{
		return func_72443_a(this.field_72450_a + (other.field_72450_a - this.field_72450_a) * t, this.field_72448_b + (other.field_72448_b - this.field_72448_b) * t, this.field_72449_c + (other.field_72449_c - this.field_72449_c) * t);
	}

	@Override
	public String toString()
	{
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
