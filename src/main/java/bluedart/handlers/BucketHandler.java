/*
 * Handles Forge bucket-fill events aimed at the mod's liquid block. It cancels the default fill,
 * removes the liquid block at the target, and turns one held item into a force bucket.
 */
package bluedart.handlers;

import bluedart.block.DartBlock;
import bluedart.core.utils.DartUtils;
import bluedart.item.DartItem;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.FillBucketEvent;

public class BucketHandler
{
   @ForgeSubscribe
   public void bucketUse(FillBucketEvent event)
   {
      if (event.target == null || event.world == null || event.entityPlayer == null) { return; }

      int blockID = event.world.func_72798_a(event.target.field_72311_b, event.target.field_72312_c, event.target.field_72309_d);

      // Any other targeted block is left to the normal bucket handling.
      if (blockID == DartBlock.liquidBlock.field_71990_ca)
      {
         event.setCanceled(true);
         event.world.func_94571_i(event.target.field_72311_b, event.target.field_72312_c, event.target.field_72309_d);

         // With more than one held item, one is used and a new force bucket goes to the inventory,
         // or is dropped at the player when it is full; holding 3 leaves 2 plus one force bucket.
         if (event.current.field_77994_a > 1)
         {
            event.current.field_77994_a--;

            if (!event.entityPlayer.field_71071_by.func_70441_a(new ItemStack(DartItem.forceBucket)))
            {
               DartUtils.dropItem(new ItemStack(DartItem.forceBucket), event.world, event.entityPlayer.field_70165_t, event.entityPlayer.field_70163_u, event.entityPlayer.field_70161_v);
            }
         }
         else
         {
            // A single item is converted in place, so the held slot becomes the force bucket: new
            // ID, damage 0, size 1 and no NBT.
            event.current.field_77993_c = DartItem.forceBucket.field_77779_bT;
            event.current.func_77964_b(0);
            event.current.field_77994_a = 1;
            event.current.func_77982_d(null);
         }
      }
   }
}
