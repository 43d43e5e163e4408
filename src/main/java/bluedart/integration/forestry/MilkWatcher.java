/*
 * Reacts when a player interacts with an EntityCow or EntityColdCow. The stack from func_71045_bC
 * is compared by field_77993_c with each Forestry container stack found by ForestryIntegration. On
 * a match, func_70435_d is called on the player's field_71071_by with that value, and a milk
 * container is given with metadata 0 for the can, 1 for the wax capsule or 2 for the refractory
 * capsule.
 */
package bluedart.integration.forestry;

import bluedart.core.utils.DartUtils;
import bluedart.entity.EntityColdCow;
import bluedart.item.DartItem;

import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

public class MilkWatcher
{
    @ForgeSubscribe
    public void onMilk(EntityInteractEvent event)
    {
        if (event.target instanceof EntityCow || event.target instanceof EntityColdCow)
        {
            ItemStack item = event.entityPlayer.func_71045_bC();
            // A null stack ends the handler.
            if (item == null) return;

            // Three separate ifs rather than else-ifs, each guarded against a null
            // ForestryIntegration stack; only field_77993_c is compared, so any metadata of that
            // item matches.
            if (ForestryIntegration.forestryCan != null && item.field_77993_c == ForestryIntegration.forestryCan.field_77993_c)
            {
                event.entityPlayer.field_71071_by.func_70435_d(ForestryIntegration.forestryCan.field_77993_c);
                this.addItem(event.entityPlayer, new ItemStack(DartItem.milkContainer, 1, 0));
            }

            if (ForestryIntegration.forestryWaxCapsule != null && item.field_77993_c == ForestryIntegration.forestryWaxCapsule.field_77993_c)
            {
                event.entityPlayer.field_71071_by.func_70435_d(ForestryIntegration.forestryWaxCapsule.field_77993_c);
                this.addItem(event.entityPlayer, new ItemStack(DartItem.milkContainer, 1, 1));
            }

            if (ForestryIntegration.forestryRefractoryCapsule != null && item.field_77993_c == ForestryIntegration.forestryRefractoryCapsule.field_77993_c)
            {
                event.entityPlayer.field_71071_by.func_70435_d(ForestryIntegration.forestryRefractoryCapsule.field_77993_c);
                this.addItem(event.entityPlayer, new ItemStack(DartItem.milkContainer, 1, 2));
            }
        }
    }

    private void addItem(EntityPlayer player, ItemStack stack)
    {
        // When func_70441_a returns false, the stack is dropped through DartUtils.dropItem with
        // the player's field_70170_p, field_70165_t, field_70163_u and field_70161_v.
        if (!player.field_71071_by.func_70441_a(stack)) DartUtils.dropItem(stack, player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v);
    }
}
