/*
 * Listens for Forge bone meal events and grows a tree when bone meal is used on the force sapling.
 * It does this by casting the registered block to BlockDartPlant and calling growTree, then takes
 * one bone meal from the held stack.
 */
package bluedart.handlers;

import bluedart.block.BlockDartPlant;
import bluedart.block.DartBlock;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class BoneMealHandler
{
   @ForgeSubscribe
   public void bonemealUsed(BonemealEvent event)
   {
      // The forceSapling null check guards the ID lookups below, which read its block ID.
      if (event == null || event.entityPlayer == null || event.world == null || DartBlock.forceSapling == null) { return; }

      if (event.world.func_72798_a(event.X, event.Y, event.Z) == DartBlock.forceSapling.field_71990_ca)
      {
         ItemStack stack = event.entityPlayer.func_71045_bC();

         // Damage 15 of the dye item is bone meal
         if (stack != null && stack.field_77993_c == Item.field_77756_aW.field_77779_bT && stack.func_77960_j() == 15)
         {
            try
            {
               // Looks the block up by ID in the global block array; if that entry is not a
               // BlockDartPlant the cast throws and the catch below ends the handler.
               BlockDartPlant block = (BlockDartPlant) Block.field_71973_m[DartBlock.forceSapling.field_71990_ca];
               block.growTree(event.world, event.X, event.Y, event.Z, event.world.field_73012_v);
               // The decrement comes after growTree, so a failed grow throws first and the bone
               // meal is kept.
               event.entityPlayer.func_71045_bC().field_77994_a--;
            }
            catch (Exception e)
            {
            }
         }
      }

   }
}
