/*
 * Rod transmutation for research notes. A force rod with remaining uses and a passing upgrade
 * compound, plus one notes stack, yields the result of randomizeNote on the notes. The constructor
 * lists the rod and, when ThaumCraftIntegration.research is set, that research stack as second
 * input and output; otherwise output stays unset. The match step saves its world in a field that
 * the result step later passes on, so the result relies on a match call on this instance coming
 * first.
 */
package bluedart.core.recipes;

import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.integration.thaumcraft.ThaumCraftIntegration;
import bluedart.item.DartItem;

import java.util.ArrayList;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class RecipeResearchTransmutation extends RecipesRodTransmutation
{
    /**
     * Holds the world of the latest match call, or null before any.
     */
    private World world;
    
    public RecipeResearchTransmutation ()
    {
        ArrayList<ItemStack> inputs = new ArrayList<ItemStack>();
        inputs.add(new ItemStack(DartItem.forceRod));
        if (ThaumCraftIntegration.research != null)
        {
            inputs.add(ThaumCraftIntegration.research.func_77946_l());
        }
        input = inputs;
        if (inputs.size() > 1)
        {
            output = inputs.get(1);
        }
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world)
    {
        boolean notes;
        boolean rod;
        try
        {
            // Keeps the world of the latest check, because the result step that follows it
            // receives no world but randomizing needs one.
            this.world = world;
            notes = false;
            rod = false;

            for (int i = 0; i < inv.func_70302_i_(); i++)
            {
                ItemStack invStack = inv.func_70301_a(i);
                if (invStack != null)
                {
                    if (invStack.field_77993_c == DartItem.forceRod.field_77779_bT)
                    {
                        // Remaining uses are max damage minus current damage. A worn or failing
                        // rod rejects even when it is the second rod, since these checks run
                        // before the duplicate test.
                        int durability = (invStack.func_77958_k() - invStack.func_77960_j());
                        if (durability < 1)
                        {
                            return false;
                        }

                        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(invStack);
                        if (!upgrades.func_82582_d())
                        {
                            return false;
                        }

                        if (rod)
                        {
                            return false;
                        }
                        rod = true;
                    }
                    // Not an else, so a rod stack is tested as notes too. Items that are neither
                    // rod nor notes are passed over rather than rejected.
                    if (ThaumCraftIntegration.isResearchNotes(invStack))
                    {
                        if (notes)
                        {
                            return false;
                        }
                        notes = true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception rejects the grid.
            return false;
        }
        return rod && notes;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv)
    {
        try
        {
            ItemStack research = null;
            for (int i = 0; i < inv.func_70302_i_(); i++)
            {
                ItemStack invStack = inv.func_70301_a(i);
                // Only the first notes stack found is used.
                if (ThaumCraftIntegration.isResearchNotes(invStack))
                {
                    research = invStack.func_77946_l();
                    break;
                }
            }
            return ThaumCraftIntegration.randomizeNote(world, research);
        }
        catch (Exception e)
        {
            
        }
        // Exceptions are swallowed and null is returned.
        return null;
    }

}
