/*
 * Shapeless recipe: one IC2 force hammer with remaining uses plus one item equal in id and damage
 * to the first ingredient gives the stored output. The constructor fills the inherited input and
 * output for display. It also keeps output and the ingredient at index 0 in private fields of the
 * same names, and matching reads only those.
 */
package bluedart.core.recipes;

import bluedart.integration.ic2.IC2Integration;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RecipesForceHammer extends MisshapenDartCrafting
{
    private ItemStack output = null;
    private ItemStack input = null;
	
	public RecipesForceHammer (List ingredients, ItemStack output)
	{
	    ArrayList<ItemStack> inputs = new ArrayList<ItemStack>();
	    // A non-ItemStack entry throws on the cast; it is caught, so that entry and all later ones
	    // are dropped.
	    try {
            for (int i = 0; i < ingredients.size(); i++)
            {
                inputs.add((ItemStack)ingredients.get(i));
            }
        }
        catch (Exception e)
        {
        }
	    super.input = inputs;
	    super.output = output;
	    this.output = output;
	    
	    try
	    {
	        // Anything but a non-empty ArrayList leaves input null, and the match then always
	        // fails.
	        input = (ItemStack) ((ArrayList)ingredients).get(0);     
	    }
	    catch (Exception e) {}
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
	    boolean hasHammer = false;
	    int durability = 0;
	    int itemCount = 0;
	    int index = -1;
        
		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack tempStack = inv.func_70301_a(i);
            if (tempStack != null)
			{
				if (IC2Integration.isForceHammer(tempStack))
				{
				    if (hasHammer)
				    {
				        return false;
				    }
                    
                    hasHammer = true;
				    // Remaining uses are max damage minus current damage; 0 rejects the grid.
				    durability = (tempStack.func_77958_k() - tempStack.func_77960_j());
				    if (durability < 1)
				    {
				        return false;
				    }
                }
				else
				{
				    index = i;
				    itemCount++;

				    // Unlike the cutter, damage must match too: the same item id with damage 1
				    // against an ingredient with damage 0 is rejected.
				    if (input == null || input.field_77993_c != tempStack.field_77993_c || input.func_77960_j() != tempStack.func_77960_j())
	                {				        
	                    return false;
	                }
				}
			}
		}

        // Requires one hammer and exactly one other item; a lone hammer fails because index stays
        // -1.
        if (hasHammer && durability >= 1 && itemCount <= 1 && index >= 0)
		{
			return true;
		}

		return false;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return output != null ? output.func_77946_l() : null;
	}
}
