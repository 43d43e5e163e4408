package bluedart.core.worldgen;

import bluedart.core.Config;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.ChunkDataEvent;

public class RegenHandler
{

	/**
	 * This counter is reset only when a chunk is queued. After each queued chunk, the next nine
	 * loads are skipped.
	 */
	int loadDelay;

	@ForgeSubscribe
	public void loadChunk(ChunkDataEvent.Load e)
	{
		loadDelay++;
		int dimID = e.world.field_73011_w.field_76574_g;
		ChunkCoordIntPair chunk = e.getChunk().func_76632_l();
		ArrayList<ChunkCoordIntPair> chunks;
		if (Config.regenOre && loadDelay >= 10)
		{
			// A chunk is queued only if its stored flag under the regen key is not true.
			if (!e.getData().func_74775_l("DartCraft").func_74767_n(Config.regenKey))
			{
				chunks = RegenTicker.toLoad.get(new Integer(dimID));

				if (chunks == null)
				{
					RegenTicker.toLoad.put(dimID, new ArrayList<ChunkCoordIntPair>());
					chunks = RegenTicker.toLoad.get(new Integer(dimID));
				}

				if (chunks != null)
				{
					chunks.add(chunk);
					RegenTicker.toLoad.put(dimID, chunks);
				}

				loadDelay = 0;
			}
		}

	}

	@ForgeSubscribe
	public void saveChunk(ChunkDataEvent.Save e)
	{
		// This replaces the whole DartCraft compound unless the regen key is already true. Storing
		// regenOre under the regen key is what keeps a loaded chunk from being queued again.
		if (!e.getData().func_74775_l("DartCraft").func_74767_n(Config.regenKey))
		{
			NBTTagCompound comp = new NBTTagCompound();
			comp.func_74757_a(Config.regenKey, Config.regenOre);
			e.getData().func_74766_a("DartCraft", comp);
		}
	}
}
