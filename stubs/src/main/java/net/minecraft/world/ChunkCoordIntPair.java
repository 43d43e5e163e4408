// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.ChunkCoordIntPair) for running this mod; not the host's code.
package net.minecraft.world;

public class ChunkCoordIntPair
{
	/** chunkXPos */
	public final int field_77276_a;
	/** chunkZPos */
	public final int field_77275_b;

	public ChunkCoordIntPair(int x, int z)
	{
		this.field_77276_a = x;
		this.field_77275_b = z;
	}

	/** chunkXZ2Int */
	public static long func_77272_a(int x, int z)
	{
		return (long)x & 4294967295L | ((long)z & 4294967295L) << 32;
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof ChunkCoordIntPair))
		{
			return false;
		}
		ChunkCoordIntPair pair = (ChunkCoordIntPair)other;
		return pair.field_77276_a == this.field_77276_a && pair.field_77275_b == this.field_77275_b;
	}

	public int hashCode()
	{
		long key = func_77272_a(this.field_77276_a, this.field_77275_b);
		return (int)key ^ (int)(key >>> 32);
	}

	public String toString()
	{
		return "[" + this.field_77276_a + ", " + this.field_77275_b + "]";
	}
}
