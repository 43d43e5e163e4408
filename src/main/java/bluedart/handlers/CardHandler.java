/*
 * Lets force packs act on items through the member cards stored inside them. On pickup, magic jars
 * are used up at once; otherwise each force pack in the main inventory, except the one open in a
 * ContainerForcePack, is searched for mode-1 card entries that match the item. A match either
 * burns the item (Heat upgrade) or pulls it into the pack, after which every card's Craft, Force
 * and Forge upgrades run. When a tool breaks, a mode-2 entry with the tool's ID takes a matching
 * stack out of a pack to replace it. checkPackRestock runs one pack's upgrades and tops up
 * inventory stacks from it.
 */
package bluedart.handlers;

import bluedart.api.inventory.ItemInventory;
import bluedart.api.inventory.ItemInventoryUtils;
import bluedart.core.achievement.DartPluginAchievements;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.gui.storage.ContainerForcePack;
import bluedart.item.DartItem;
import bluedart.item.ItemResource;
import bluedart.item.tool.ItemForcePack;
import bluedart.item.tool.ItemMemberCard;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;

public class CardHandler
{
   /**
    * Never read or written.
    */
   private int timeout;

   @ForgeSubscribe
   public void handleItemPickup(EntityItemPickupEvent event)
   {
      // Returns early unless the proxy reports the entity's world as simulating.
      if (!Proxies.common.isSimulating(event.entity.field_70170_p)) { return; }
      if (event.entityPlayer != null && event.item != null && event.item.func_92059_d() != null)
      {
         ItemStack stack = event.item.func_92059_d();
         EntityPlayer player = event.entityPlayer;
         ItemStack openStack = null;

         if (stack != null && stack.field_77993_c == DartItem.resource.field_77779_bT)
         {
            // Resource damage 480-495: picked up jars restore magic, 488 restores health
            if (stack.func_77960_j() >= ItemResource.MAGIC_JAR_META && stack.func_77960_j() < 496)
            {
               // jarSize is the offset from MAGIC_JAR_META: damage 483 gives 3, which is passed to
               // restorePlayerMagic; 8 heals 2.0 health; 9 to 15 do nothing but are still used up
               // below.
               int jarSize = stack.func_77960_j() - ItemResource.MAGIC_JAR_META;

               if (jarSize < 8)
               {
                  PacketHelper.restorePlayerMagic(player, jarSize);
                  player.field_70170_p.func_72956_a(player, "dartcraft:magicRefill", 5.0F, DartUtils.randomPitch());
               }
               else if (jarSize == 8)
               {
                  player.func_70691_i(2.0F);
                  player.field_70170_p.func_72956_a(player, "dartcraft:heart", 1.0F, DartUtils.randomPitch());
               }

               // Zeroing the size and denying the pickup uses up the jar without adding it to the
               // inventory, and the pack search below is skipped.
               stack.field_77994_a = 0;
               event.setResult(Event.Result.DENY);
               return;
            }
         }

         // The open pack is found through the container's originStack and later skipped by
         // comparing integer "ID" tags, so an open pack never collects items itself.
         if (player.field_71070_bA != null && player.field_71070_bA instanceof ContainerForcePack)
         {
            openStack = ((ContainerForcePack) player.field_71070_bA).originStack;
         }

         // Only stacks that are force packs and carry NBT are searched; takeItem is reset for each
         // pack.
         for (ItemStack invStack : player.field_71071_by.field_70462_a)
         {
            if (invStack == null || invStack.func_77973_b() instanceof ItemForcePack == false || !invStack.func_77942_o())
            {
               continue;
            }

            boolean takeItem = false;

            if (openStack == null || !openStack.func_77942_o() || (openStack.func_77978_p().func_74762_e("ID") != invStack.func_77978_p().func_74762_e("ID")))
            {
               // The pack inventory is sized from the pack's "size" tag.
               ItemInventory packInv = new ItemInventory(invStack.func_77978_p().func_74762_e("size"), invStack);
               ArrayList<ItemStack> cards = DartUtils.retrieveCards(packInv);

               if (cards.size() > 0)
               {
                  // The label lets a match found in any card end the search over all of this
                  // pack's cards.
                  cardLoop: for (ItemStack cardStack : cards)
                  {
                     ItemInventory cardInv = new ItemInventory(ItemMemberCard.SIZE, cardStack);
                     NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(cardStack);

                     for (int j = 0; j < cardInv.func_70302_i_(); j++)
                     {
                        ItemStack tempStack = cardInv.func_70301_a(j);

                        // Only entries with NBT and a "mode" byte of 1 act as pickup filters.
                        if (tempStack == null || !tempStack.func_77942_o() || tempStack.func_77978_p().func_74771_c("mode") != 1)
                        {
                           continue;
                        }

                        if (itemMatches(tempStack, stack))
                        {
                           // A Heat upgrade on the card that matched burns the item: its size goes
                           // to 0, the pickup is denied, heat FX and the ignite sound play, and
                           // the handler returns without checking further packs.
                           if (upgrades.func_74764_b("Heat"))
                           {
                              if (stack != null)
                              {
                                 stack.field_77994_a = 0;
                              }

                              event.setResult(Event.Result.DENY);
                              PacketHelper.sendHeatFXToClients(player, 8, 0);
                              player.field_70170_p.func_72956_a(player, "dartcraft:ignite", 1.0F, DartUtils.randomPitch());
                              return;
                           }
                           else
                           {
                              // Without Heat, the first matching entry is enough to send the item
                              // to this pack.
                              takeItem = true;
                              break cardLoop;
                           }
                        }
                     }
                  }
               }

               if (takeItem)
               {
                  // The pack is saved before the upgrade passes because each pass builds a fresh
                  // ItemInventory from the pack's NBT and must see the new item.
                  packInv.addItemToInventory(stack);
                  packInv.save();
                  // Sets the pack's animation counter to 5.
                  invStack.field_77992_b = 5;
                  // All cards in the pack run their Craft, Force and Forge upgrades, not only the
                  // card that matched, and any success sets hasCrafted.
                  boolean hasCrafted = false;

                  if (cards.size() > 0)
                  {
                     for (ItemStack cardStack : cards)
                     {
                        ItemInventory inv = new ItemInventory(invStack.func_77978_p().func_74762_e("size"), invStack);
                        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(cardStack);

                        if (upgrades.func_74764_b("Craft"))
                        {
                           // The card's first 9 slots are passed as the crafting grid.
                           if (DartUtils.performCraft(player, inv, new ItemInventory(9, cardStack)))
                           {
                              hasCrafted = true;
                           }
                        }

                        if (upgrades.func_74764_b("Force"))
                        {
                           if (DartUtils.performTrans(player, inv, new ItemInventory(9, cardStack)))
                           {
                              hasCrafted = true;
                           }
                        }

                        if (upgrades.func_74764_b("Forge"))
                        {
                           if (ItemInventoryUtils.forgify(player, inv, new ItemInventory(ItemMemberCard.SIZE, cardStack)))
                           {
                              hasCrafted = true;
                           }
                        }
                     }
                  }

                  // One magic sound plays, and FX packet 21 goes to players within 30 blocks of
                  // the picked-up item in the player's dimension.
                  if (hasCrafted)
                  {
                     player.field_70170_p.func_72956_a(player, "dartcraft:magic", 1.0F, DartUtils.randomPitch());
                     PacketDispatcher.sendPacketToAllAround(event.item.field_70165_t, event.item.field_70163_u, event.item.field_70161_v, 30D, player.field_71093_bK, new FXPacket(21, event.item.field_70165_t, event.item.field_70163_u, event.item.field_70161_v).getPacket());
                  }
               }
            }
         }
      }
   }

   @ForgeSubscribe
   public void toolDestroyed(PlayerDestroyItemEvent event)
   {
      // Every field it dereferences is null-checked first, and only the simulating side proceeds.
      if (event == null || event.entity == null || event.entity.field_70170_p == null || !Proxies.common.isSimulating(event.entity.field_70170_p) || event.entityPlayer == null || event.original == null) { return; }

      ItemStack toPut = null;
      ItemStack openStack = null;

      if (event.entityPlayer.field_71070_bA != null && event.entityPlayer.field_71070_bA instanceof ContainerForcePack)
      {
         openStack = ((ContainerForcePack) event.entityPlayer.field_71070_bA).originStack;
      }

      // The label ends the whole search once one replacement is taken, so at most one stack is
      // restocked for each broken tool.
      packLoop: for (ItemStack invStack : event.entityPlayer.field_71071_by.field_70462_a)
      {
         if (invStack != null && invStack.func_77973_b() instanceof ItemForcePack && invStack.func_77942_o())
         {
            ItemInventory inv = new ItemInventory(invStack.func_77978_p().func_74762_e("size"), invStack);

            // The pack open in a ContainerForcePack is skipped, compared by its "ID" tag as in the
            // pickup handler.
            if (openStack == null || !openStack.func_77942_o() || (openStack.func_77978_p().func_74762_e("ID") != invStack.func_77978_p().func_74762_e("ID")))
            {
               ArrayList<ItemStack> cards = DartUtils.retrieveCards(inv);

               if (cards.size() > 0)
               {

                  for (ItemStack cardStack : cards)
                  {
                     if (cardStack == null || !cardStack.func_77942_o())
                     {
                        continue;
                     }

                     ItemInventory card = new ItemInventory(ItemMemberCard.SIZE, cardStack);

                     for (int i = 0; i < card.func_70302_i_(); i++)
                     {
                        ItemStack tempStack = card.func_70301_a(i);
                        // Mode-2 entries are restock filters here; only the item ID is compared
                        // with the broken tool, so its damage and NBT do not matter.
                        if (tempStack == null || !tempStack.func_77942_o() || tempStack.func_77978_p().func_74771_c("mode") != 2 || tempStack.field_77993_c != event.original.field_77993_c)
                        {
                           continue;
                        }

                        // The first pack slot with the tool's ID is copied out, cleared and saved,
                        // whatever its wear.
                        for (int j = 0; j < inv.func_70302_i_(); j++)
                        {
                           ItemStack checkStack = inv.func_70301_a(j);

                           if (checkStack != null && checkStack.field_77993_c == event.original.field_77993_c)
                           {
                              toPut = checkStack.func_77946_l();
                              inv.func_70299_a(j, null);
                              inv.save();

                              break packLoop;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The replacement is put into slot 0 when the player's hand is empty; otherwise it goes
      // into the inventory, or is dropped at the player when that is full.
      if (toPut != null)
      {
         if (event.entityPlayer.func_71045_bC() == null)
         {
            event.entityPlayer.func_70062_b(0, toPut);
         }
         else if (!event.entityPlayer.field_71071_by.func_70441_a(toPut))
         {
            event.entityPlayer.func_71019_a(toPut, false);
         }
         event.entityPlayer.field_70170_p.func_72956_a(event.entityPlayer, "dartcraft:magic", 1.0F, DartUtils.randomPitch());
         // The FX is sent one block above the player's feet to players within 20 blocks in the
         // same dimension.
         PacketDispatcher.sendPacketToAllAround(event.entityPlayer.field_70165_t, event.entityPlayer.field_70163_u, event.entityPlayer.field_70161_v, 20D, event.entityPlayer.field_71093_bK, new FXPacket(21, event.entityPlayer.field_70165_t, event.entityPlayer.field_70163_u + 1, event.entityPlayer.field_70161_v).getPacket());
      }

   }

   /**
    * Matches by item ID and also by damage, unless the base stack has a true "ignoreMeta" boolean;
    * NBT is never compared. For example, an entry with damage 3 matches damage 5 of the same ID
    * only when ignoreMeta is set. A null on either side gives false.
    */
   public static boolean itemMatches(ItemStack base, ItemStack check)
   {
      if (base == null || check == null) { return false; }

      if (base.func_77942_o() && base.func_77978_p().func_74767_n("ignoreMeta"))
      {
         return base.field_77993_c == check.field_77993_c;
      }
      else
      {
         return base.field_77993_c == check.field_77993_c && base.func_77960_j() == check.func_77960_j();
      }
   }

   /**
    * Walks every card with NBT in one pack. Unless restockOnly is set, only the first of Heat,
    * Craft, Force and Forge found on a card acts, because they are chained with else-if. Then the
    * card's mode-2 entries refill matching stacks in the player's main inventory from the pack.
    */
   public static void checkPackRestock(EntityPlayer player, ItemStack invStack, boolean restockOnly)
   {
      if (invStack != null && invStack.func_77973_b() instanceof ItemForcePack && invStack.func_77942_o())
      {
         ItemInventory tempInv = new ItemInventory(invStack.func_77978_p().func_74762_e("size"), invStack);
         ArrayList<ItemStack> cards = DartUtils.retrieveCards(tempInv);
         boolean hasCrafted = false;
         boolean burned = false;

         if (cards.size() > 0)
         {
            for (ItemStack cardStack : cards)
            {
               if (cardStack == null || !cardStack.func_77942_o())
               {
                  continue;
               }

               ItemInventory card = new ItemInventory(ItemMemberCard.SIZE, cardStack);
               ArrayList<Integer> invUsed = new ArrayList<Integer>();
               // inv is rebuilt from the pack's NBT for each card, so it sees what earlier cards
               // saved.
               ItemInventory inv = new ItemInventory(invStack.func_77978_p().func_74762_e("size"), invStack);

               if (!restockOnly)
               {
                  NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(cardStack);

                  if (upgrades.func_74764_b("Heat"))
                  {
                     for (int c = 0; c < card.func_70302_i_(); c++)
                     {
                        ItemStack delStack = card.func_70301_a(c);
                        if (delStack == null)
                        {
                           continue;
                        }

                        // The entry's NBT, which holds its mode, is cleared before comparing it
                        // with pack stacks; the card view is not saved in this method.
                        delStack.func_77982_d(null);

                        for (int i = 0; i < inv.func_70302_i_(); i++)
                        {
                           ItemStack tempStack = inv.func_70301_a(i);

                           // Every pack slot equal to a Heat entry is emptied, and the pack is
                           // saved only if something burned. burned stays true for later cards
                           // once it is set.
                           if (tempStack != null && DartUtils.areStacksSame(delStack, tempStack))
                           {
                              inv.func_70299_a(i, null);
                              burned = true;
                           }
                        }
                     }

                     if (burned)
                     {
                        inv.save();
                     }
                  }
                  else if (upgrades.func_74764_b("Craft"))
                  {
                     if (DartUtils.performCraft(player, inv, new ItemInventory(9, cardStack)))
                     {
                        hasCrafted = true;
                        // Only a successful Craft sets the pack's animation counter to 5.
                        invStack.field_77992_b = 5;
                     }
                  }
                  else if (upgrades.func_74764_b("Force"))
                  {
                     if (DartUtils.performTrans(player, inv, new ItemInventory(9, cardStack)))
                     {
                        hasCrafted = true;
                     }
                  }
                  else if (upgrades.func_74764_b("Forge"))
                  {
                     if (ItemInventoryUtils.forgify(player, inv, new ItemInventory(ItemMemberCard.SIZE, cardStack)))
                     {
                        hasCrafted = true;
                     }
                  }
               }

               for (int i = 0; i < card.func_70302_i_(); i++)
               {
                  ItemStack tempStack = card.func_70301_a(i);

                  // Only mode-2 entries with NBT are used, and an entry with a nonzero max damage
                  // must also have subtypes, because damage is compared exactly below.
                  if (tempStack == null || !tempStack.func_77942_o() || tempStack.func_77978_p().func_74771_c("mode") != 2 || (tempStack.func_77958_k() != 0 && !tempStack.func_77981_g()))
                  {
                     continue;
                  }

                  for (ItemStack checkStack : player.field_71071_by.field_70462_a)
                  {
                     // Inventory stacks match an entry by ID and damage.
                     if (checkStack != null && checkStack.field_77993_c == tempStack.field_77993_c && checkStack.func_77960_j() == tempStack.func_77960_j())
                     {
                        for (int k = 0; k < inv.func_70302_i_(); k++)
                        {
                           ItemStack bagStack = inv.func_70301_a(k);

                           // A pack stack can refill it when ID and damage agree and, if the
                           // inventory stack has NBT, the tags are equal too.
                           if (bagStack != null && bagStack.field_77993_c == checkStack.field_77993_c && bagStack.func_77960_j() == checkStack.func_77960_j() && (!checkStack.func_77942_o() || ItemStack.func_77970_a(checkStack, bagStack)))
                           {
                              // The quiver achievement is granted whenever force arrows match,
                              // even if none are moved.
                              if (bagStack.field_77993_c == DartItem.forceArrow.field_77779_bT)
                              {
                                 DartPluginAchievements.addToPlayer("quiver", player);
                              }

                              int count = 0;
                              int bagSize = bagStack.field_77994_a;

                              // Moves one item at a time until the inventory stack is full or the
                              // pack stack runs out. For example, 60 of 64 arrows with 10 in the
                              // pack moves 4 and leaves 6 in the pack.
                              while (checkStack.field_77994_a < checkStack.func_77976_d() && bagSize > 0)
                              {
                                 checkStack.field_77994_a++;
                                 inv.func_70298_a(k, 1);
                                 checkStack.field_77992_b = 5;
                                 bagSize--;
                                 count++;
                              }

                              inv.save();
                           }
                        }
                     }
                  }
               }
            }
         }

         // Burning takes precedence, so each call plays at most one of the two effects.
         if (burned)
         {
            player.field_70170_p.func_72956_a(player, "dartcraft:ignite", 1.0F, DartUtils.randomPitch());
            PacketHelper.sendHeatFXToClients(player, 8, 0);
         }
         else if (hasCrafted)
         {
            player.field_70170_p.func_72956_a(player, "dartcraft:magic", 1.0F, DartUtils.randomPitch());
            PacketDispatcher.sendPacketToAllAround(player.field_70165_t, player.field_70163_u, player.field_70161_v, 20D, player.field_71093_bK, new FXPacket(21, player.field_70165_t, player.field_70163_u + 1, player.field_70161_v).getPacket());
         }
      }
   }
}
