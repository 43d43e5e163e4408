// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.AxisAlignedBB) for running this mod; not the host's code.
package net.minecraft.util;

public class AxisAlignedBB
{
	private static final AABBPool pool = new AABBPool();

	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.field_72340_a = minX;
		this.field_72338_b = minY;
		this.field_72339_c = minZ;
		this.field_72336_d = maxX;
		this.field_72337_e = maxY;
		this.field_72334_f = maxZ;
	}

	/** getBoundingBox */
	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** getAABBPool */
	public static AABBPool func_72332_a()
	{
		return pool;
	}

	/** addCoord: a new box stretched by the vector on the side it points to */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		double minX = this.field_72340_a;
		double minY = this.field_72338_b;
		double minZ = this.field_72339_c;
		double maxX = this.field_72336_d;
		double maxY = this.field_72337_e;
		double maxZ = this.field_72334_f;
		if (x < 0.0D)
		{
			minX += x;
		}
		else
		{
			maxX += x;
		}
		if (y < 0.0D)
		{
			minY += y;
		}
		else
		{
			maxY += y;
		}
		if (z < 0.0D)
		{
			minZ += z;
		}
		else
		{
			maxZ += z;
		}
		return func_72330_a(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** expand: a new box grown by the amounts on both sides */
	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return func_72330_a(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	/** contract: a new box shrunk by the amounts on both sides */
	public AxisAlignedBB func_72331_e(double x, double y, double z)
	{
		return this.func_72314_b(-x, -y, -z);
	}

	/** intersectsWith */
	public boolean func_72326_a(AxisAlignedBB other)
	{
		return other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d
			&& other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e
			&& other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f;
	}

	/** calculateIntercept: where the segment from start to end first enters this box, or null */
	public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end)
	{
		Vec3[] hits = new Vec3[] {
			start.func_72429_b(end, this.field_72340_a), start.func_72429_b(end, this.field_72336_d),
			start.func_72435_c(end, this.field_72338_b), start.func_72435_c(end, this.field_72337_e),
			start.func_72434_d(end, this.field_72339_c), start.func_72434_d(end, this.field_72334_f) };
		int[] sides = new int[] { 4, 5, 0, 1, 2, 3 };
		Vec3 best = null;
		int side = -1;
		for (int i = 0; i < 6; i++)
		{
			Vec3 hit = hits[i];
			if (hit == null || !this.onFace(hit, i / 2))
			{
				continue;
			}
			if (best == null || start.func_72436_e(hit) < start.func_72436_e(best))
			{
				best = hit;
				side = sides[i];
			}
		}
		return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
	}

	/** Whether a point on the plane of the given axis (0 x, 1 y, 2 z) lies within the other two extents. */
	private boolean onFace(Vec3 vec, int axis)
	{
		boolean inX = vec.field_72450_a >= this.field_72340_a && vec.field_72450_a <= this.field_72336_d;
		boolean inY = vec.field_72448_b >= this.field_72338_b && vec.field_72448_b <= this.field_72337_e;
		boolean inZ = vec.field_72449_c >= this.field_72339_c && vec.field_72449_c <= this.field_72334_f;
		return axis == 0 ? inY && inZ : axis == 1 ? inX && inZ : inX && inY;
	}

	@Override
	public String toString()
	{
		return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
	}
}
