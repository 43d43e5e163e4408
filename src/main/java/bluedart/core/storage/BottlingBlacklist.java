/*
 * Keeps a static list of entity classes blacklisted for bottling. load fills it with two vanilla
 * dragon classes, plus classes found by name through Class.forName for each of two optional mods
 * that Loader reports as loaded. Names that fail to load are only counted and logged, and
 * isEntityBlacklisted checks membership.
 */
package bluedart.core.storage;

import bluedart.DartCraft;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityDragonPart;

public class BottlingBlacklist{
	private static ArrayList<Class> blacklist = new ArrayList<Class>();
	
	public static void load(){
		vanillaSupport();
        thaumcraftSupport();
        twilightForestSupport();
	}
	
	private static void vanillaSupport(){
		blacklistEntity(EntityDragon.class);
		blacklistEntity(EntityDragonPart.class);
	}
	private static void thaumcraftSupport(){
		if(!Loader.isModLoaded("Thaumcraft")) return;
		
		int failures = 0;
		
	    // Class names are built as a fixed prefix plus each entry, so adding an entry to this
	    // array blacklists one more class.
	    String list[] = {"Base"};
	    for(String name : list){
	        try
	        {
	        	blacklistEntity(Class.forName("thaumcraft.common.entities.golems.EntityGolem"+name));
	        }
	        catch (Exception e)
	        {
	            failures++;
	        }
	    }
	    if((failures)>0) DartCraft.dartLog.info("Unable to blacklist "+failures+" Thaumcraft Golems for bottling.");
	}
	private static void twilightForestSupport(){
		if(!Loader.isModLoaded("TwilightForest")) return;
		
		int failures = 0;
		
	    String list[] = {"EntityTFHydra",
	    				  "EntityTFHydraHead",
	    				  "EntityTFHydraMortar",
	    				  "EntityTFHydraNeck",
	    				  "EntityTFHydraPart",
	    				  "EntityTFNaga",
	    				  "EntityTFLich",
	    				  "EntityTFLichBolt",
	    				  "EntityTFLichBomb",
	    				  "EntityTFLichMinion"};
	    for(String name : list){
	        try
	        {
	        	blacklistEntity(Class.forName("twilightforest.entity."+name));
	        }
	        catch (Exception e)
	        {
	            failures++;
	        }
	    }
	    if((failures)>0) DartCraft.dartLog.info("Unable to blacklist "+failures+" Twilight Forest bosses for bottling.");	
	}
	
	/**
	 * Null is ignored; the same class can be added more than once, which does not change lookups.
	 */
	public static void blacklistEntity(Class entityClass){
		if(entityClass!=null)
			blacklist.add(entityClass);
	}

	public static boolean isEntityBlacklisted(Class entityClass){
		if(blacklist!=null && blacklist.size()>0)
			for(Class check:blacklist){
				// Uses exact class equality, so a subclass of a listed class is not blacklisted.
				if(check.equals(entityClass))
					return true;
			}
		return false;
	}

}
