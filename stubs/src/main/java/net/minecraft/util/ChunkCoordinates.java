// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.ChunkCoordinates) for running this mod; not the host's code.
package net.minecraft.util;

public class ChunkCoordinates implements Comparable
{
	public int field_71574_a;
	public int field_71572_b;
	public int field_71573_c;

	public ChunkCoordinates()
	{
	}

	public ChunkCoordinates(int x, int y, int z)
	{
		this.field_71574_a = x;
		this.field_71572_b = y;
		this.field_71573_c = z;
	}

	public ChunkCoordinates(ChunkCoordinates other)
	{
		this(other.field_71574_a, other.field_71572_b, other.field_71573_c);
	}

	/** set */
	public void func_71571_b(int x, int y, int z)
	{
		this.field_71574_a = x;
		this.field_71572_b = y;
		this.field_71573_c = z;
	}

	/** getDistanceSquared */
	public float func_71569_e(int x, int y, int z)
	{
		float dx = this.field_71574_a - x;
		float dy = this.field_71572_b - y;
		float dz = this.field_71573_c - z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof ChunkCoordinates))
		{
			return false;
		}
		ChunkCoordinates c = (ChunkCoordinates) other;
		return this.field_71574_a == c.field_71574_a && this.field_71572_b == c.field_71572_b && this.field_71573_c == c.field_71573_c;
	}

	@Override
	public int hashCode()
	{
		return this.field_71574_a + (this.field_71573_c << 8) + (this.field_71572_b << 16);
	}

	@Override
	public int compareTo(Object other)
	{
		ChunkCoordinates c = (ChunkCoordinates) other;
		if (this.field_71572_b != c.field_71572_b)
		{
			return this.field_71572_b - c.field_71572_b;
		}
		if (this.field_71573_c != c.field_71573_c)
		{
			return this.field_71573_c - c.field_71573_c;
		}
		return this.field_71574_a - c.field_71574_a;
	}

	@Override
	public String toString()
	{
		return "(" + this.field_71574_a + ", " + this.field_71572_b + ", " + this.field_71573_c + ")";
	}
}
