/*
 * When a player's tool breaks and its item implements IBreakable, drops the stack that
 * itemReturned gives at the player's block position. The drop happens only on the simulating side.
 */
package bluedart.handlers;

import bluedart.api.IBreakable;
import bluedart.core.utils.DartUtils;
import bluedart.proxy.Proxies;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;

public class DestroyToolHandler
{
   @ForgeSubscribe
   public void onItemDestroyed(PlayerDestroyItemEvent event)
   {
      ItemStack original = event.original;
      EntityPlayer player = event.entityPlayer;

      if (original != null && original.func_77973_b() instanceof IBreakable)
      {
         ItemStack returnVal = ((IBreakable) original.func_77973_b()).itemReturned();

         if (Proxies.common.isSimulating(player.field_70170_p))
         {
            // x and z are floored with MathHelper while y is cast, which truncates toward zero; x
            // -3.5 gives -4 and y 64.9 gives 64.
            DartUtils.dropItem(returnVal, player.field_70170_p, MathHelper.func_76128_c(player.field_70165_t), (int) player.field_70163_u, MathHelper.func_76128_c(player.field_70161_v));
         }
      }
   }
}
