// Plain stand-in of Forge (net.minecraftforge.event.terraingen.TerrainGen) for running this mod; not the host's code.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event.Result;

public class TerrainGen
{
	/** Asks the terrain bus whether a sapling may grow; false when a listener denies it. */
	public static boolean saplingGrowTree(World world, Random rand, int x, int y, int z)
	{
		SaplingGrowTreeEvent event = new SaplingGrowTreeEvent(world);
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		return event.getResult() != Result.DENY;
	}
}
