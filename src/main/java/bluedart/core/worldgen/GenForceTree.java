/*
 * Grows a small tree of force logs and force leaves with its trunk base at (i, j, k), and returns
 * whether anything was placed. The generate method picks a random height, scans the space above
 * the base for blocking blocks, then requires a suitable block directly underneath. Only after
 * every check passes does it write a four-layer leaf canopy and then the trunk. Any failed check
 * returns false before any block is set.
 */
package bluedart.core.worldgen;

import bluedart.block.DartBlock;
import bluedart.integration.forestry.ForestryIntegration;
import bluedart.proxy.Proxies;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class GenForceTree extends WorldGenerator
{

	private final int minTreeHeight = 4;

	/**
	 * Generates the tree
	 */
	@Override
	public boolean func_76484_a(World world, Random random, int i, int j, int k)
	{
		// Off the simulating side the method returns false at once and changes nothing.
		if (!Proxies.common.isSimulating(world))
		{
			return false;
		}

		// nextInt(5) yields 0 to 4, so trunks are 4 to 8 blocks tall.
		int treeHeight = random.nextInt(5) + this.minTreeHeight;
		boolean canGrow = true;

		// The highest scanned level, j + treeHeight + 1, must be at most 256; for example, height
		// 8 at j = 247 reaches exactly 256 and is allowed.
		if (j >= 1 && j + treeHeight + 1 <= 256)
		{
			int blockId;
			byte width;
			int xOffset;
			int zOffset;
			int leafZ;

			// Check that the space for trunk and canopy is free
			for (int y = j; y <= j + 1 + treeHeight; ++y)
			{
				// Scan radius is 0 at the base level, 1 up the trunk, and 2 for the top three
				// levels from j + treeHeight - 1 upward.
				width = 1;

				if (y == j)
				{
					width = 0;
				}

				if (y >= j + 1 + treeHeight - 2)
				{
					width = 2;
				}

				// The canGrow test in both inner loop headers stops the x/z scan at the first
				// obstacle.
				for (int x = i - width; x <= i + width && canGrow; ++x)
				{
					for (int z = k - width; z <= k + width && canGrow; ++z)
					{
						if (y >= 0 && y < 256)
						{
							blockId = world.func_72798_a(x, y, z);
							Block block = Block.field_71973_m[blockId];

							// A block only blocks growth if it is not air, not leaves, not wood,
							// and not one of the two block types that isGrowableBlock also
							// accepts.
							if (blockId != 0 && !block.isLeaves(world, x, y, z)
									&& blockId != Block.field_71980_u.field_71990_ca
									&& blockId != Block.field_71979_v.field_71990_ca
									&& !block.isWood(world, x, y, z))
							{
								canGrow = false;
							}
						} else
						{
							canGrow = false;
						}
					}
				}
			}

			if (!canGrow)
			{
				return false;
			} else
			{
				blockId = world.func_72798_a(i, j - 1, k);
				// The block under the base must be accepted by isGrowableBlock.
				if (this.isGrowableBlock(blockId) && j < 256 - treeHeight
						- 1)
				{
					int y = j;
					byte leafDepth = 3;
					width = 0;
					int x;
					int leafX;
					int layer;
					Block block;

					// Canopy: layers widen towards the bottom, corners are randomly skipped
					for (y = j - leafDepth + treeHeight; y <= j + treeHeight; ++y)
					{
						// layer runs from -3 for the lowest canopy level to 0 at the trunk top.
						layer = y - (j + treeHeight);
						// Integer division truncates toward zero, so layer of -3, -2, -1 and 0 gives
						// radii 2, 2, 1 and 1 from the bottom layer up.
						x = width + 1 - layer / 2;

						for (leafX = i - x; leafX <= i + x; ++leafX)
						{
							xOffset = leafX - i;

							for (leafZ = k - x; leafZ <= k + x; ++leafZ)
							{
								zOffset = leafZ - k;
								block = Block.field_71973_m[world.func_72798_a(leafX, y, leafZ)];

								// Corner positions, where both offsets equal the radius, are
								// filled only if nextInt(2) is nonzero and the layer is not the
								// top one, so top-layer corners never get leaves and lower corners
								// get them about half the time. Any position is filled only if its
								// slot is empty or allows leaves.
								if ((Math.abs(xOffset) != x || Math.abs(zOffset) != x || random
										.nextInt(2) != 0 && layer != 0)
										&& (block == null || block
												.canBeReplacedByLeaves(world, leafX, y,
														leafZ)))
								{
									this.func_76485_a(world, leafX, y, leafZ,
											DartBlock.forceLeaves.field_71990_ca, 0);
								}
							}
						}
					}

					// The trunk fills j to j + treeHeight - 1 and may replace the canopy's centre
					// leaves, but only where the block is air or leaves.
					for (x = 0; x < treeHeight; ++x)
					{
						blockId = world.func_72798_a(i, j + x, k);
						block = Block.field_71973_m[blockId];

						if (blockId == 0 || block == null
								|| block.isLeaves(world, i, j + x, k))
						{
							this.func_76485_a(world, i, j + x, k, DartBlock.forceLog.field_71990_ca, 0);
						}
					}

					return true;
				} else
				{
					return false;
				}
			}
		} else
		{
			return false;
		}
	}

	/**
	 * Accepts the two vanilla block ids, plus the Forestry humus id when that integration value is
	 * set.
	 */
	private boolean isGrowableBlock(int blockID)
	{
		boolean isGrowable = blockID == Block.field_71980_u.field_71990_ca
				|| blockID == Block.field_71979_v.field_71990_ca;
		if (ForestryIntegration.forestryHumus != null
				&& ForestryIntegration.forestryHumus.field_77993_c == blockID)
		{
			isGrowable = true;
		}
		return isGrowable;
	}
}
