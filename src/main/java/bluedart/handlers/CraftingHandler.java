/*
 * Awards achievements. onCrafting maps the crafted item's ID to an achievement name for ingots,
 * rods, saplings, sticks, the infuser, tome, clipboard, pack and mudora. onItemPickup awards
 * getGems when force gems are picked up. After each craft it also clears grid slots whose stack
 * size has fallen to zero or below. onSmelting does nothing.
 */
package bluedart.handlers;

import bluedart.block.DartBlock;
import bluedart.core.achievement.DartPluginAchievements;
import bluedart.core.utils.DebugUtils;
import bluedart.item.DartItem;

import cpw.mods.fml.common.ICraftingHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class CraftingHandler implements ICraftingHandler
{

   @Override
   public void onCrafting(EntityPlayer player, ItemStack stack, IInventory craftMatrix)
   {
      if (player != null && stack != null)
      {
         String name = null;

         // The checks are separate ifs, so if two entries shared an ID the later name would win.
         if (stack.field_77993_c == DartItem.ingotForce.field_77779_bT)
            name = "makeIngots";
         if (stack.field_77993_c == DartItem.forceRod.field_77779_bT)
            name = "makeRod";
         // Blocks are compared by block ID, which is also the ID of their item form.
         if (stack.field_77993_c == DartBlock.forceSapling.field_71990_ca)
            name = "transmuteSapling";
         if (stack.field_77993_c == DartItem.forceStick.field_77779_bT)
            name = "makeSticks";
         if (stack.field_77993_c == DartBlock.blockInfuser.field_71990_ca)
            name = "infuser";
         if (stack.field_77993_c == DartItem.forceTome.field_77779_bT)
            name = "upgradeTome";
         if (stack.field_77993_c == DartItem.clipboard.field_77779_bT)
            name = "makeClipboard";
         if (stack.field_77993_c == DartItem.forcePack.field_77779_bT)
            name = "makePack";
         if (stack.field_77993_c == DartItem.mudora.field_77779_bT)
            name = "mudora";

         if (name != null)
         {
            DartPluginAchievements.addToPlayer(name, player);
         }
      }

      try
      {
         if (stack != null && craftMatrix != null)
         {
            // Slots left with size 0 or less are set to null so no empty stacks stay in the grid.
            for (int i = 0; i < craftMatrix.func_70302_i_(); i++)
            {
               ItemStack invStack = craftMatrix.func_70301_a(i);
               if (invStack != null)
               {
                  if (invStack.field_77994_a <= 0)
                  {
                     craftMatrix.func_70299_a(i, null);
                  }
               }
            }
         }
      }
      catch (Exception e)
      {
         // A failure here is logged instead of being thrown back into the crafting code.
         DebugUtils.printError(e);
      }
   }

   @Override
   public void onSmelting(EntityPlayer player, ItemStack item)
   {
   }

   @ForgeSubscribe
   public void onItemPickup(EntityItemPickupEvent event)
   {
      // Pickups of other items, or with any null part, award nothing.
      if (event != null && event.entityPlayer != null && event.item != null && event.item.func_92059_d() != null)
      {
         EntityPlayer player = event.entityPlayer;
         ItemStack stack = event.item.func_92059_d();
         String name = null;

         if (stack.field_77993_c == DartItem.gemForce.field_77779_bT)
            name = "getGems";

         if (name != null)
         {
            DartPluginAchievements.addToPlayer(name, player);
         }
      }
   }
}
