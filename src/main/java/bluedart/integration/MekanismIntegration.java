/*
 * Reads Mekanism's transmitter block id by reflection at load and uses it to tell whether a world
 * position holds that block. cableID stays 0 until load succeeds, and isCableBlock treats 0 as
 * unknown and returns false.
 */
package bluedart.integration;

import bluedart.api.utils.ReflectionHelper;
import bluedart.core.utils.DebugUtils;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Field;

import net.minecraft.world.World;

public class MekanismIntegration
{
    public static int cableID;
    
    static {
        MekanismIntegration.cableID = 0;
    }
    
    public static void load()
    {
        loadItems();
    }
    
    private static void loadItems()
    {
        try
        {
            final Class mechClass = ReflectionHelper.getClass("mekanism.common.Mekanism");
            final Field transport = mechClass.getField("transmitterID");
            // The static int field is read with a null instance; a failure is reported through
            // DebugUtils.printError and leaves cableID unchanged.
            MekanismIntegration.cableID = transport.getInt(null);
        }
        catch (Exception e)
        {
            DebugUtils.printError(e);
        }
    }
    
    public static boolean isCableBlock(final World world, final int x, final int y, final int z)
    {
        try
        {
            if (!Loader.isModLoaded("Mekanism"))
            {
                return false;
            }
            if (world == null)
            {
                return false;
            }
            // Zero is the unset value, so no position matches before a successful load.
            if (MekanismIntegration.cableID == 0)
            {
                return false;
            }
            final int id = world.func_72798_a(x, y, z);
            // Only the block id is compared and metadata is ignored, so every variant that shares
            // the id counts.
            return id == MekanismIntegration.cableID;
        }
        catch (Exception ex)
        {
            return false;
        }
    }
}
