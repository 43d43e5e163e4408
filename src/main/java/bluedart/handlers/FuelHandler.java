/*
 * Gives furnace burn times in ticks: 2000 for golden power, 800 for the vanilla item
 * Item.field_77722_bw, and 0, meaning not fuel, otherwise.
 */
package bluedart.handlers;

import bluedart.item.DartItem;

import cpw.mods.fml.common.IFuelHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FuelHandler implements IFuelHandler
{

   @Override
   public int getBurnTime(ItemStack fuel)
   {
      if (fuel.func_77973_b() == DartItem.goldenPower)
         return 2000;
      else if (fuel.field_77993_c == Item.field_77722_bw.field_77779_bT)
         return 800;
      else
         return 0;
   }

}
