// Plain stand-in of Forge (net.minecraftforge.common.MinecraftForge) for running this mod; not the host's code.
package net.minecraftforge.common;

import net.minecraft.item.Item;
import net.minecraftforge.event.EventBus;

public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
	public static final EventBus TERRAIN_GEN_BUS = new EventBus();

	/** The harvest level is not kept: nothing here asks for it. */
	public static void setToolClass(Item tool, String toolClass, int harvestLevel)
	{
		ForgeHooks.toolClasses.put(tool, toolClass);
	}
}
