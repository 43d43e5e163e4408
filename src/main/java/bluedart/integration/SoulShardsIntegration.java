/*
 * Connects to Soul Shards through reflection, choosing one of two paths based on which mod id is
 * loaded. When SoulShards is present, it caches that mod's enchantment and registers the soul
 * wafer as the upgrade material for SOUL. Otherwise it tries a different class to read a block id
 * into blockID.
 */
package bluedart.integration;

import bluedart.DartCraft;
import bluedart.api.upgrades.UpgradeMaterialHelper;
import bluedart.api.utils.ReflectionHelper;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.DebugUtils;
import bluedart.item.DartItem;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Field;

import net.minecraft.enchantment.Enchantment;

public class SoulShardsIntegration {

	/**
	 * Stays null unless the SoulShards path reads the enchantment.
	 */
	public static Enchantment soulStealing = null;
	public static Field list;

	/**
	 * Stays 0 when the SOUL_CAGE lookup fails or the SoulShards path runs instead.
	 */
	public static int blockID = 0;
	
	public static void load() 
	{
		DartCraft.dartLog.info("Loading Soul Shards integration.");
		if(Loader.isModLoaded("SoulShards"))
		{
			try 
			{
				Field enchant = Class.forName("com.shadwdrgn.soulshards.SoulShards").getField("eSoulStealer");
				if(enchant!=null)
				{
					// eSoulStealer is read as a static field, so the object passed to get is
					// ignored.
					soulStealing = (Enchantment)enchant.get(new Object());
				}
				// The material is registered even if the enchantment was not found, as long as no
				// earlier step threw.
				ForceUpgradeManager.addMaterial(UpgradeMaterialHelper.createMaterial(DartItem.soulWafer.field_77779_bT, ForceUpgradeManager.SOUL.getID(), 0, 2.0F, "The Soul upgrade on Force Swords and socketed Power Saws will occasionally cause Mob Chunks to drop, which can be used to craft vanilla spawners for that mob or even be smelted into colored Mob Ingots.",false));

			}
			catch (Exception e) 
			{
				DebugUtils.printError(e);
			}
		}
		else
		{
			try
			{
				blockID = ReflectionHelper.getField(ReflectionHelper.getClass("com.shadwdrgn.ss2.lib.BlockIds"), "SOUL_CAGE").getInt(null);
			} catch (Exception e) {
				DebugUtils.printError(e);
			} 
		}
	}
	
}
