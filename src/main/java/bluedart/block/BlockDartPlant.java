/*
 * A sapling-like plant that grows a tree from GenForceTree in two steps. A random tick only acts
 * on the server, and only when the light level above is at least 9, with a 1-in-7 roll. The first
 * such tick sets bit 8 of the metadata. A later one clears the block and runs the generator,
 * putting the sapling back if generation fails. The plant uses one fixed icon and reports itself
 * as a Plains plant.
 */
package bluedart.block;

import bluedart.client.TabDart;
import bluedart.core.worldgen.GenForceTree;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.event.terraingen.TerrainGen;

public class BlockDartPlant extends BlockFlower
{

	public BlockDartPlant(int par1)
	{
		super(par1, Material.field_76254_j);
		this.func_71884_a(Block.field_71965_g);
		float f = 0.4F;
		// With f = 0.4 the bounding box runs from 0.1 to 0.9 across and from 0 to 0.8 high.
		this.func_71905_a(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 2.0F, 0.5F + f);
		this.func_71849_a(TabDart.instance);
	}

	@Override
	public void func_71847_b(World world, int x, int y, int z, Random rand)
	{
		// Client-side worlds skip growth entirely, so the metadata changes and the tree are
		// produced only on the server.
		if (!world.field_72995_K)
		{
			super.func_71847_b(world, x, y, z, rand);
			

				// the first growth step marks the sapling, the next one grows the tree
				if (world.func_72957_l(x, y + 1, z) >= 9 && rand.nextInt(7) == 0)
				{
					int meta = world.func_72805_g(x, y, z);
					// Bit 8 is the growth mark; for example, metadata 1 becomes 9 on the first
					// step, and the next qualifying tick grows the tree.
					if ((meta & 8) == 0)
					{
						world.func_72921_c(x, y, z, meta | 8, 2);
					}
					else
					{
						growTree(world, x, y, z, rand);
					}
				}
			}

		
	}

	public void growTree(World world, int x, int y, int z, Random rand)
	{
		// Returns quietly when there is no world or the world is not simulating.
		if (world == null || !Proxies.common.isSimulating(world)) return;
		// A false result from the terrain-gen sapling event cancels growth before anything is
		// changed.
		if (!TerrainGen.saplingGrowTree(world, rand, x, y, z)) return;

		try{
			
			//remove the sapling before the tree gen
		int type = world.func_72805_g(x, y, z) & 3;
		GenForceTree gen = new GenForceTree();
		
		// The type saved just above keeps only the low two bits, so a restored sapling loses its
		// growth mark; metadata 9 gives type 1.
		world.func_94575_c(x, y, z, 0);
		// Any exception during generation is swallowed by the surrounding catch.
		if (!gen.func_76484_a(world, rand, x, y, z))
		{
			//if the tree couldn't generate, put the sapling back
			world.func_72832_d(x, y, z, field_71990_ca, type, 2);
			
		}

		}catch(Exception e)
		{
		}
		
	}

	@Override
	public EnumPlantType getPlantType(World world, int x, int y, int z)
	{
		return EnumPlantType.Plains;
	}

	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister reggie)
	{
		field_94336_cN = reggie.func_94245_a("Dartcraft:sapling");
		
	}

}
