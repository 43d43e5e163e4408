/*
 * Resolves a fixed set of cable and bus block stacks from the Applied Energistics API class by
 * reflection, then answers whether a world position holds one of them. load must run before
 * isCableBlock, which walks the cables list. A lookup that fails leaves a null entry in the list
 * rather than removing it.
 */
package bluedart.integration;

import bluedart.api.utils.ReflectionHelper;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class AEIntegration
{
    /**
     * After loadCables it holds eight entries in the order added, with null wherever the named
     * field could not be read.
     */
    public static ArrayList<ItemStack> cables;
    
    public static void load()
    {
        loadCables();
    }
    
    private static void loadCables()
    {
        (AEIntegration.cables = new ArrayList<ItemStack>()).add(getBlock("blkInputCablePrecision"));
        AEIntegration.cables.add(getBlock("blkInputCableFuzzy"));
        AEIntegration.cables.add(getBlock("blkInputCableBasic"));
        AEIntegration.cables.add(getBlock("blkOutputCablePrecision"));
        AEIntegration.cables.add(getBlock("blkOutputCableFuzzy"));
        AEIntegration.cables.add(getBlock("blkOutputCableBasic"));
        AEIntegration.cables.add(getBlock("blkStorageBus"));
        AEIntegration.cables.add(getBlock("blkStorageBusFuzzy"));
    }
    
    /**
     * Reads a static ItemStack field by name from "appeng.api.Blocks"; any failure, including a
     * missing class or field, yields null.
     */
    private static ItemStack getBlock(final String name)
    {
        try
        {
            final Class itemClass = ReflectionHelper.getClass("appeng.api.Blocks");
            final Field f = ReflectionHelper.getField(itemClass, name);
            return (ItemStack)f.get(null);
        }
        catch (Exception ex)
        {
            return null;
        }
    }
    
    public static boolean isCableBlock(final World world, final int x, final int y, final int z)
    {
        try
        {
            // Returns false without touching cables when the mod is not loaded or the world is
            // null; if load never ran, the null list throws inside the try and the result is still
            // false.
            if (Loader.isModLoaded("AppliedEnergistics") && world != null)
            {
                final ItemStack stack = new ItemStack(world.func_72798_a(x, y, z), 1, world.func_72805_g(x, y, z));
                for (final ItemStack cableStack : AEIntegration.cables)
                {
                    // Strict matching compares the cable stack against the block id and metadata
                    // read from the world at that position.
                    if (OreDictionary.itemMatches(cableStack, stack, true))
                    {
                        return true;
                    }
                }
            }
        }
        catch (Exception ex) {}
        return false;
    }
}
