/*
 * Hooks into BuildCraft through initialize, which runs three steps in order: registering the force
 * pipe item and tying it to PipeItemsForce, a step with an empty body, and adding facades and
 * crafting recipes. loadRecipes also reads the oil and fuel blocks from BuildCraftEnergy by
 * reflection into static fields, which stay null if that lookup fails. Pipe registration has its
 * own try, so an exception there does not stop recipe loading.
 */
package bluedart.integration;

import bluedart.DartCraft;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.transport.ItemForcePipe;
import bluedart.transport.PipeItemsForce;

import buildcraft.BuildCraftBuilders;
import buildcraft.BuildCraftCore;
import buildcraft.BuildCraftFactory;
import buildcraft.BuildCraftTransport;
import buildcraft.api.transport.FacadeManager;
import buildcraft.transport.BlockGenericPipe;
import buildcraft.transport.ItemPipe;
import buildcraft.transport.Pipe;
import buildcraft.transport.TransportProxy;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.oredict.OreDictionary;

public class BuildCraftIntegration
{
    public Class transport;
    /**
     * Set at the end of loadRecipes; the failure log message refers to these blocks as a skatable
     * liquid.
     */
    public static Block oil;
    public static Block fuel;
    
    public void initialize()
    {
        DartCraft.dartLog.info("Loading Buildcraft integration.");
        this.loadPipe();
        this.loadTriggers();
        this.loadRecipes();
    }
    
    private void loadPipe()
    {
        try
        {
            // The item is created with Config.pipeItemID and registered under the name
            // "forcePipe".
            DartItem.itemForcePipe = new ItemForcePipe(Config.pipeItemID);
            GameRegistry.registerItem(DartItem.itemForcePipe, "forcePipe");
            // The item's field_77779_bT is mapped to PipeItemsForce before createPipe, which then
            // builds an instance used only to get the icon index and the icon provider.
            BlockGenericPipe.pipes.put(DartItem.itemForcePipe.field_77779_bT, PipeItemsForce.class);
            final Pipe dummy = BlockGenericPipe.createPipe(DartItem.itemForcePipe.field_77779_bT);
            ((ItemPipe)DartItem.itemForcePipe).setPipeIconIndex(dummy.getIconIndexForItem());
            TransportProxy.proxy.setIconProviderFromPipe((ItemPipe)DartItem.itemForcePipe, dummy);
            // A single row "IGI", with ore dictionary "ingotForce" on both sides of
            // Block.field_71946_M, yields 8 pipes.
            Proxies.common.addRecipe(new ItemStack(DartItem.itemForcePipe, 8), new Object[] { "IGI", 'I', "ingotForce", 'G', Block.field_71946_M });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void loadTriggers()
    {
    }
    
    private void loadRecipes()
    {
        CraftingManager.func_77594_a().func_77592_b();
        try
        {
            // Adds facades for force brick metadata 0 through 15, then for force log metadata 0
            // and 1.
            for (int i = 0; i < 16; ++i)
            {
                FacadeManager.addFacade(new ItemStack(DartBlock.forceBrick, 1, i));
            }
            FacadeManager.addFacade(new ItemStack(DartBlock.forceLog, 1, 0));
            FacadeManager.addFacade(new ItemStack(DartBlock.forceLog, 1, 1));
            // The force gear takes four "ingotForce" in a plus shape around BuildCraft's stone
            // gear.
            Proxies.common.addRecipe(new ItemStack(DartItem.forceGear, 1), new Object[] { " I ", "IGI", " I ", 'I', "ingotForce", 'G', BuildCraftCore.stoneGearItem });
            final ItemStack ironGear = new ItemStack(BuildCraftCore.ironGearItem);
            final ItemStack diamondGear = new ItemStack(BuildCraftCore.diamondGearItem);
            // The diamond gear is made from four Item.field_77702_n around a force gear; the same
            // diamondGear stack is reused below as a quarry ingredient.
            Proxies.common.addRecipe(diamondGear, new Object[] { " D ", "DGD", " D ", 'D', Item.field_77702_n, 'G', DartItem.forceGear });
            // The filler recipe is added only when the builders module is loaded.
            if (Loader.isModLoaded("BuildCraft|Builders"))
            {
                Proxies.common.addRecipe(new ItemStack(BuildCraftBuilders.fillerBlock), new Object[] { "ILI", "DTD", "GCG", 'I', new ItemStack(Item.field_77756_aW, 1, 0), 'L', BuildCraftBuilders.markerBlock, 'D', new ItemStack(Item.field_77756_aW, 1, 11), 'T', Block.field_72060_ay, 'G', DartItem.forceGear, 'C', Block.field_72077_au });
            }
            // The quarry recipe needs both the factory module and Config.forceQuarry.
            if (Loader.isModLoaded("BuildCraft|Factory") && Config.forceQuarry)
            {
                Proxies.common.addRecipe(new ItemStack(BuildCraftFactory.quarryBlock), new Object[] { "IRI", "FIF", "DPD", 'I', ironGear, 'R', Item.field_77767_aC, 'F', DartItem.forceGear, 'D', diamondGear, 'P', Item.field_77674_B });
            }
            final ArrayList<ItemStack> greenStacks = OreDictionary.getOres("gemGreenSapphire");
            // Each non-null "gemGreenSapphire" entry adds its own recipe, so three registered
            // variants give three recipes, each yielding 8 pipeItemsEmerald.
            if (greenStacks != null && greenStacks.size() > 0)
            {
                if (Loader.isModLoaded("BuildCraft|Transport"))
                {
                    for (final ItemStack greenStack : greenStacks)
                    {
                        if (greenStack != null)
                        {
                            if (BuildCraftTransport.pipeItemsEmerald != null)
                            {
                                Proxies.common.addRecipe(new ItemStack(BuildCraftTransport.pipeItemsEmerald, 8), new Object[] { "SGS", 'S', greenStack, 'G', Block.field_71946_M });
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            final Class energyClass = Class.forName("buildcraft.BuildCraftEnergy");
            final Field oilField = energyClass.getField("blockOil");
            final Field fuelField = energyClass.getField("blockFuel");
            // Both fields are static, so the Object passed to get is ignored.
            BuildCraftIntegration.oil = (Block)oilField.get(new Object());
            BuildCraftIntegration.fuel = (Block)fuelField.get(new Object());
        }
        catch (Exception e)
        {
            // Any reflection failure ends up here, leaving oil and fuel with the values they had
            // before.
            DartCraft.dartLog.info("Unable to load BuildCraft oil as a skatable liquid.");
        }
    }
}
