/*
 * Drains the per-dimension chunk queue that RegenHandler fills on chunk load, regenerating ore in
 * at most one chunk per firing. Work happens only on every tenth world tick event, and only for
 * the WorldServer passed in that event. Before a queue is read, several reflection helpers are
 * loaded once each, when their field is still null. The static toLoad map is shared state between
 * the two classes.
 */
package bluedart.core.worldgen;

import bluedart.DartCraft;
import bluedart.core.reflect.CreeperReflector;
import bluedart.core.reflect.PlayerReflector;
import bluedart.core.reflect.SkeletonNerfer;
import bluedart.core.reflect.WitchBurner;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;

import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.WorldServer;

public class RegenTicker implements ITickHandler
{

	/**
	 * Keys are dimension ids and lists are processed first in, first out from index 0.
	 */
	public static HashMap<Integer, ArrayList<ChunkCoordIntPair>> toLoad = new HashMap<Integer, ArrayList<ChunkCoordIntPair>>();
	
	public int checkTicks = 0;



	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{

	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		 // One counter serves all worlds: calls 1 to 9 return, and the 10th resets it and
		 // proceeds, so with several dimensions each one is not guaranteed a turn every tenth
		 // tick.
		 checkTicks++;
		 if(checkTicks > 9){
			 checkTicks = 0;
		 }else{
			 return;
		 }
			 
		
		if (tickData != null && tickData.length > 0 && tickData[0] instanceof WorldServer)
		{
			WorldServer world = (WorldServer) tickData[0];
			int dimID = world.field_73011_w.field_76574_g;
			if(CreeperReflector.fuse == null){
				CreeperReflector.loadAccess(world);
			}
			if (WitchBurner.attackTime == null)
			{
				WitchBurner.loadAccess(world);
			}
			if(SkeletonNerfer.arrowAI == null){
				SkeletonNerfer.loadAccess(world);
			}
			if(PlayerReflector.move == null){
				PlayerReflector.loadAccess(world);
			}
			ArrayList<ChunkCoordIntPair> chunks = toLoad.get(new Integer(dimID));
			
			if(chunks == null||chunks.size() <= 0) return;
			
			// Only the head of the queue is regenerated per firing.
			DartCraft.dartGen.doGeneration(world.field_73012_v, chunks.get(0).field_77276_a, chunks.get(0).field_77275_b, world);
			DartCraft.dartLog.info("Regenerated Power Ore for:  ChunkX:" + chunks.get(0).field_77276_a + " ChunkZ:"
					+ chunks.get(0).field_77275_b + " Dim: " + world.field_73011_w.field_76574_g);
			// The head is dropped only after generation and logging, and the same list is stored
			// back under the dimension key.
			chunks.remove(0);
			toLoad.put(new Integer(dimID), chunks);
		}
	}

	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.WORLD);
	}

	@Override
	public String getLabel()
	{
		return "DartCraft:Regen";
	}

}
