// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.gen.feature.WorldGenerator) for running this mod; not the host's code.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.world.World;

public abstract class WorldGenerator
{
	/** doBlockNotify */
	private final boolean doBlockNotify;

	public WorldGenerator()
	{
		this(false);
	}

	public WorldGenerator(boolean notify)
	{
		this.doBlockNotify = notify;
	}

	/** generate */
	public abstract boolean func_76484_a(World world, Random rand, int x, int y, int z);

	/** setBlockAndMetadata: with neighbour notification only when the generator asks for it */
	protected void func_76485_a(World world, int x, int y, int z, int id, int meta)
	{
		world.func_72832_d(x, y, z, id, meta, this.doBlockNotify ? 3 : 2);
	}
}
