/*
 * Loads Ars Magica classes and fields by reflection to record the spellbook class and the vinteum
 * ore and dust stacks, then registers a grinding recipe that turns one ore into two dust.
 * isHoldingBook relies on load having set spellbook, and returns false before that or if the first
 * lookup failed.
 */
package bluedart.integration;

import bluedart.api.recipe.GrindStack;
import bluedart.core.plugin.DartPluginGrinding;

import java.lang.reflect.Field;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ArsMagicaIntegration
{
    public static Class spellbook;
    public static ItemStack vinteumOre;
    public static ItemStack vinteumDust;
    
    public static void load()
    {
        try
        {
            spellbook = Class.forName("mithion.arsmagica.spells.ItemSpellBook");
            // Both fields are static, so the object passed to get further down is ignored.
            final Field dust = Class.forName("mithion.arsmagica.items.ArsMagicaItemsCommonProxy").getField("vinteumDust");
            final Field ore = Class.forName("mithion.arsmagica.blocks.ArsMagicaBlocksCommonProxy").getField("blockVinteumOre");
            ArsMagicaIntegration.vinteumDust = new ItemStack((Item)dust.get(dust));
            ArsMagicaIntegration.vinteumOre = new ItemStack((Block)ore.get(ore));
            // The output copy has count 2 and keeps the dust's func_77960_j value, so one ore
            // grinds into two dust.
            DartPluginGrinding.addForceGrindable(new GrindStack(new ItemStack(ArsMagicaIntegration.vinteumOre.func_77973_b(), 1, ArsMagicaIntegration.vinteumOre.func_77960_j()), new ItemStack(ArsMagicaIntegration.vinteumDust.func_77973_b(), 2, ArsMagicaIntegration.vinteumDust.func_77960_j())));
        }
        catch (Exception ex)
        {
            // A failure after spellbook is assigned leaves it set, so isHoldingBook can still work
            // even when the stacks or the recipe were not set up.
            ex.printStackTrace();
        }
    }
    
    public static boolean isHoldingBook(final EntityPlayer player)
    {
        // The held item's exact class is compared, so a subclass of the spellbook class does not
        // count.
        return ArsMagicaIntegration.spellbook != null && player != null && player.func_71045_bC() != null && player.func_71045_bC().func_77973_b().getClass().equals(ArsMagicaIntegration.spellbook);
    }
}
