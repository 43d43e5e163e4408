/*
 * Shapeless recipe: one IC2 cutter with remaining uses plus one item whose id matches the second
 * ingredient gives the stored output. The constructor copies the ingredient list into the
 * inherited input and output for display. It also keeps the output and the ingredient at index 1
 * in private fields of the same names, and matching reads only those.
 */
package bluedart.core.recipes;

import bluedart.integration.ic2.IC2Integration;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RecipesCutter extends MisshapenDartCrafting
{
    private ItemStack output = null;
    private ItemStack input = null;
	
	public RecipesCutter (List ingredients, ItemStack output)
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
	        // Needs an ArrayList of at least two entries; otherwise input stays null and the match
	        // always fails.
	        input = (ItemStack) ((ArrayList)ingredients).get(1);     
	    }
	    catch (Exception e) {}
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
	    boolean hasCutter = false;
	    int durability = 0;
	    int itemCount = 0;
	    int index = -1;
        
		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack tempStack = inv.func_70301_a(i);
            if (tempStack != null)
			{
				if (IC2Integration.isCutter(tempStack))
				{
				    if (hasCutter)
				    {
				        return false;
				    }
                    
                    hasCutter = true;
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

				    // Compares only the item id, so any damage value of that item matches.
				    if (input == null || input.field_77993_c != tempStack.field_77993_c)
	                {				        
	                    return false;
	                }
				}
			}
		}

        // Requires one cutter and exactly one other item.
        if (hasCutter && durability >= 1 && itemCount <= 1 && index >= 0)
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
