/*
 * Rod transmutation that turns a force rod plus one experience tome into upgrade cores, one per
 * 100 stored. The tome must hold between 100 and 6400. A static tome, built once with TomeUtils'
 * experience compound and stored set to 100, serves as the displayed ingredient. Matching scans
 * the grid; the result step reads "stored" from the first experience tome it finds.
 */
package bluedart.core.recipes;

import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;

import java.util.ArrayList;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class RecipeCoreTransmutation extends RecipesRodTransmutation
{
    private static ItemStack output = new ItemStack(DartItem.upgradeCore);
    
    private static ItemStack tomeStack = new ItemStack(DartItem.forceTome);
    
    private static ArrayList<ItemStack> ingredients = new ArrayList<ItemStack>();
    
    
    static {
        ingredients.add(new ItemStack(DartItem.forceRod));
        tomeStack.func_77982_d(TomeUtils.initExpComp());
        // 100 is the least amount matching accepts, and it yields one core.
        tomeStack.func_77978_p().func_74768_a("stored", 100);
        ingredients.add(tomeStack);
    }
    
	public RecipeCoreTransmutation ()
	{
        super.input = ingredients;
        super.output = output;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
	    boolean hasRod = false;
	    int durability = 0;
	    int itemCount = 0;
	    int index = -1;
        
		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack tempStack = inv.func_70301_a(i);
            if (tempStack != null)
			{
				// Every non-rod item must be an experience tome, or the grid is rejected.
				if (tempStack.field_77993_c != DartItem.forceRod.field_77779_bT)
				{
				    index = i;
                    itemCount++;

                    if (TomeUtils.getTomeType(tempStack) != TomeUtils.TYPE_EXPERIENCE)
                    {
                        return false;
                    }
                    
                    NBTTagCompound comp = tempStack.func_77978_p();
                    // 6400 is 64 cores at 100 each, the largest result stack.
                    if (comp.func_74762_e("stored") < 100 || comp.func_74762_e("stored") > 6400)
                    {
                        return false;
                    }
                }
				else
				{
				    if (hasRod)
				    {
				        return false;
				    }
                    
                    hasRod = true;
				    // Remaining uses are max damage minus current damage; 0 rejects the grid.
				    durability = (tempStack.func_77958_k() - tempStack.func_77960_j());
				    if (durability < 1)
				    {
				        return false;
				    }
    
                    NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(tempStack);
                    if (!upgrades.func_82582_d())
                    {
                        return false;
                    }
                }
			}
		}

        // Requires the rod and exactly one tome; a second tome makes itemCount 2.
        if (hasRod && durability >= 1 && itemCount <= 1 && index >= 0)
        {
            return true;
        }

		return false;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
	    try
	    {
	        int stored = 0;
	        for (int i = 0; i < inv.func_70302_i_(); i++)
	        {
	            ItemStack invStack = inv.func_70301_a(i);
                if (TomeUtils.getTomeType(invStack) == TomeUtils.TYPE_EXPERIENCE)
                {
                    // The first experience tome wins and the scan stops there.
                    stored = invStack.func_77978_p().func_74762_e("stored");
                    break;
                }
	        }

            // Integer division drops the remainder, so 250 stored gives 2 and 6400 gives 64. The
            // clamp then keeps the count within 1 to 64.
            int count = stored / 100;
            if (count < 1)
            {
                count = 1;
            }
            if (count > 64)
            {
                count = 64;
            }

	        return new ItemStack(DartItem.upgradeCore, count);
	    }
	    catch (Exception e)
	    {
	        // Any exception is printed and the result is null.
	        e.printStackTrace();
	    }
	    
		return null;
	}
}
