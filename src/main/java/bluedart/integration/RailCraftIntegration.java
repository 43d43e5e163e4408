/*
 * Looks up eleven Railcraft items (the ingot, five steel tools, four steel armor pieces and the
 * steel block) by mod id and name through the game registry. Each is stored as a one-item stack in
 * a static field on DartItem for other code to read.
 */
package bluedart.integration;

import bluedart.DartCraft;
import bluedart.item.DartItem;

import cpw.mods.fml.common.registry.GameRegistry;

public class RailCraftIntegration 
{
	/**
	 * Nothing here checks whether Railcraft is loaded, so the caller decides when this runs.
	 */
	public static void load()
	{
		DartCraft.dartLog.info("Loading Railcraft integration.");
		// Each result is assigned unchecked, so a field holds whatever the registry returns for a
		// name it cannot resolve.
		DartItem.railcraftSteel = GameRegistry.findItemStack("Railcraft", "railcraft.ingot", 1);
		DartItem.steelSword = GameRegistry.findItemStack("Railcraft", "railcraft.tool.steel.sword", 1);
		DartItem.steelPick = GameRegistry.findItemStack("Railcraft", "railcraft.tool.steel.pickaxe", 1);
		DartItem.steelShovel = GameRegistry.findItemStack("Railcraft", "railcraft.tool.steel.shovel", 1);
		DartItem.steelAxe = GameRegistry.findItemStack("Railcraft", "railcraft.tool.steel.axe", 1);
		DartItem.steelHoe = GameRegistry.findItemStack("Railcraft", "railcraft.tool.steel.hoe", 1);
		DartItem.steelHelm = GameRegistry.findItemStack("Railcraft", "railcraft.armor.steel.helmet", 1);
		DartItem.steelChest = GameRegistry.findItemStack("Railcraft", "railcraft.armor.steel.plate", 1);
		DartItem.steelLegs = GameRegistry.findItemStack("Railcraft", "railcraft.armor.steel.legs", 1);
		DartItem.steelBoots = GameRegistry.findItemStack("Railcraft", "railcraft.armor.steel.boots", 1);
		DartItem.steelBlock = GameRegistry.findItemStack("Railcraft", "railcraft.cube.steel.block", 1);
	}
}
