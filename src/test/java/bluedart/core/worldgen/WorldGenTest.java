/*
 * Checks Power Ore world generation and the regenOre path that adds ore to chunks loaded from old
 * saves. The helper fillWithStone fills a chunk with stone so generation has blocks to replace.
 * The helper countOre counts the ore while asserting none landed outside that chunk. The second
 * test drives chunk load and save events and the registered RegenTicker in that order, and checks
 * that a chunk is queued once, regenerated, then marked so later loads skip it.
 */
package bluedart.core.worldgen;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.item.DartItem;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkDataEvent;

import org.junit.Test;

public class WorldGenTest
{
	private final WorldServer world = TestHost.server().world;

	private static void fillWithStone(World world, int chunkX, int chunkZ)
	{
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = 1; y < 64; y++)
					world.func_72832_d(chunkX * 16 + x, y, chunkZ * 16 + z, Block.field_71981_t.field_71990_ca, 0, 2);
	}

	/** Power Ore blocks in the chunk, failing on any placed outside it. */
	private static int countOre(World world, int chunkX, int chunkZ)
	{
		int ore = 0;
		// The scan reaches 8 blocks past each chunk edge. For chunkX 5 it covers x 72 to 103,
		// while the chunk itself spans 80 to 95.
		for (int x = chunkX * 16 - 8; x < chunkX * 16 + 24; x++)
			for (int z = chunkZ * 16 - 8; z < chunkZ * 16 + 24; z++)
				for (int y = 0; y < 72; y++)
					if (world.func_72798_a(x, y, z) == DartBlock.powerOre.field_71990_ca)
					{
						// Shifting right by 4 gives the chunk coordinate, and it floors correctly
						// for negative positions too.
						assertTrue(x >> 4 == chunkX && z >> 4 == chunkZ);
						ore++;
					}
		return ore;
	}

	@Test
	public void newChunksGetPowerOreThatMinesIntoForceGemsButNotInTheNether()
	{
		fillWithStone(world, 5, 5);
		GameRegistry.generateWorld(5, 5, world, null, null);
		assertTrue(countOre(world, 5, 5) > 0);

		// Whatever the coordinates and meta, the ore must drop exactly one force gem.
		ArrayList<ItemStack> drops = DartBlock.powerOre.getBlockDropped(world, 0, 0, 0, 0, 0);
		assertEquals(1, drops.size());
		assertTrue(drops.get(0).func_77969_a(new ItemStack(DartItem.gemForce)));

		// The test makes a second world with dimension -1 and runs the same generation there,
		// which must place no ore.
		WorldServer nether = new WorldServer(TestHost.server().server, -1);
		fillWithStone(nether, 0, 0);
		GameRegistry.generateWorld(0, 0, nether, null, null);
		assertEquals(0, countOre(nether, 0, 0));
	}

	@Test
	public void withRegenOreOldChunksAreQueuedRegeneratedAndMarkedSoTheyAreDoneOnce()
	{
		// regenOre is a static Config field, so it stays true for any test that runs after this
		// one.
		Config.regenOre = true;
		fillWithStone(world, 7, 7);
		Chunk chunk = world.func_72964_e(7, 7);
		NBTTagCompound old = new NBTTagCompound();
		// Ten loads of one chunk with an empty tag must queue it only once in the list under key
		// 0.
		for (int i = 0; i < 10; i++)
			MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Load(chunk, old));
		assertEquals(1, RegenTicker.toLoad.get(0).size());

		ITickHandler ticker = null;
		// If no RegenTicker is registered for the server, ticker stays null and the calls below
		// throw NullPointerException.
		for (ITickHandler handler : TickRegistry.tickHandlers.get(Side.SERVER))
			if (handler instanceof RegenTicker)
				ticker = handler;
		// Ten world ticks must drain the queue and place ore in the chunk.
		for (int i = 0; i < 10; i++)
			ticker.tickEnd(EnumSet.of(TickType.WORLD), world);
		assertTrue(RegenTicker.toLoad.get(0).isEmpty());
		assertTrue(countOre(world, 7, 7) > 0);

		NBTTagCompound saved = new NBTTagCompound();
		// Saving writes the regen key as true in the DartCraft compound; twenty reloads with that
		// tag then queue nothing.
		MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Save(chunk, saved));
		assertTrue(saved.func_74775_l("DartCraft").func_74767_n(Config.regenKey));
		for (int i = 0; i < 20; i++)
			MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Load(chunk, saved));
		assertTrue(RegenTicker.toLoad.get(0).isEmpty());

		// A DartCraft compound that already holds another flag must still gain the regen key when
		// saved.
		NBTTagCompound stored = new NBTTagCompound(), flags = new NBTTagCompound();
		flags.func_74757_a("powerOre", true);
		stored.func_74766_a("DartCraft", flags);
		MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Save(chunk, stored));
		assertTrue(stored.func_74775_l("DartCraft").func_74767_n(Config.regenKey));
	}
}
