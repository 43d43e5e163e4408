package bluedart.core.worldgen;

import bluedart.block.DartBlock;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Generates Power Ore: small veins in the stone of a chunk. New chunks get it through FML's world
 * generation (except in the Nether and the End); RegenTicker calls doGeneration for old chunks.
 */
public class DartWorldGen implements IWorldGenerator
{
	public static final int VEINS_PER_CHUNK = 6;
	public static final int VEIN_SIZE = 8;
	public static final int MAX_HEIGHT = 64;

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		int dimension = world.field_73011_w.field_76574_g;

		if (dimension == -1 || dimension == 1)
		{
			return;
		}

		doGeneration(random, chunkX, chunkZ, world);
	}

	/**
	 * Places VEINS_PER_CHUNK veins at random spots below MAX_HEIGHT in the chunk.
	 */
	public void doGeneration(Random random, int chunkX, int chunkZ, World world)
	{
		for (int i = 0; i < VEINS_PER_CHUNK; i++)
		{
			int x = chunkX * 16 + random.nextInt(16);
			int y = 1 + random.nextInt(MAX_HEIGHT - 1);
			int z = chunkZ * 16 + random.nextInt(16);
			generateVein(random, chunkX, chunkZ, world, x, y, z);
		}
	}

	/**
	 * A vein is a random walk of VEIN_SIZE steps that turns the stone it passes into Power Ore. It
	 * stays inside the chunk, so no neighbouring chunk is touched.
	 */
	private void generateVein(Random random, int chunkX, int chunkZ, World world, int x, int y, int z)
	{
		for (int step = 0; step < VEIN_SIZE; step++)
		{
			boolean inChunk = x >> 4 == chunkX && z >> 4 == chunkZ && y > 0 && y < 256;

			if (inChunk && world.func_72798_a(x, y, z) == Block.field_71981_t.field_71990_ca)
			{
				world.func_72832_d(x, y, z, DartBlock.powerOre.field_71990_ca, 0, 2);
			}

			switch (random.nextInt(6))
			{
				case 0:
					x++;
					break;
				case 1:
					x--;
					break;
				case 2:
					y++;
					break;
				case 3:
					y--;
					break;
				case 4:
					z++;
					break;
				default:
					z--;
			}
		}
	}
}
