// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.chunk.Chunk) for running this mod; not the host's code.
package net.minecraft.world.chunk;

import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

/** A 16x16 column of a world; the blocks themselves are kept by the world. */
public class Chunk
{
	/** worldObj */
	public World field_76637_e;
	/** xPosition, zPosition */
	public final int field_76635_g;
	public final int field_76647_h;

	public Chunk(World world, int x, int z)
	{
		this.field_76637_e = world;
		this.field_76635_g = x;
		this.field_76647_h = z;
	}

	/** getChunkCoordIntPair */
	public ChunkCoordIntPair func_76632_l()
	{
		return new ChunkCoordIntPair(this.field_76635_g, this.field_76647_h);
	}

	/** setChunkModified: nothing here saves chunks */
	public void func_76630_e()
	{
	}
}
