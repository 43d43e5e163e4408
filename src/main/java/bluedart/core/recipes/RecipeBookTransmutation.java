/*
 * Rod transmutation that takes a force rod plus one Item.field_92105_bW stack and yields
 * Item.field_77809_bD. The count is 1 plus the levels stored on that stack, clamped to 1 to 64.
 * The constructor only fills the inherited input and output used for display. Matching scans the
 * grid itself.
 */
package bluedart.core.recipes;

import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;

import java.util.ArrayList;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class RecipeBookTransmutation extends RecipesRodTransmutation
{
    private static ItemStack output = new ItemStack(Item.field_77809_bD);
    
    private static ItemStack bookStack = new ItemStack(Item.field_92105_bW);
    
    private static ArrayList<ItemStack> ingredients = new ArrayList<ItemStack>();
    
    static {
        ingredients.add(new ItemStack(DartItem.forceRod));
        ingredients.add(bookStack);
    }
    
    
	public RecipeBookTransmutation ()
	{
        // Matching below never reads these inherited fields.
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
				if (tempStack.field_77993_c == DartItem.forceRod.field_77779_bT)
				{
				    if (hasRod)
				    {
				        return false;
				    }
                    
                    hasRod = true;
				    // Remaining uses are max damage minus current damage. Max 50 and damage 49
				    // leave 1, which passes; a fully worn rod leaves 0 and rejects.
				    durability = (tempStack.func_77958_k() - tempStack.func_77960_j());
				    if (durability < 1)
				    {
				        return false;
				    }
    
                    NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(tempStack);
                    // A rod whose upgrade compound fails the func_82582_d test is rejected.
                    if (!upgrades.func_82582_d())
                    {
                        return false;
                    }
                }
				else
				{
				    // index and itemCount are set before the type test, but a wrong item returns
				    // false immediately anyway.
				    index = i;
				    itemCount++;

				    if (tempStack.field_77993_c != Item.field_92105_bW.field_77779_bT)
	                {
	                    return false;
	                }
				}
			}
		}

        // itemCount <= 1 together with index >= 0 means exactly one non-rod item. A lone rod or
        // two books both fail.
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
	        // Starts at 1 and adds each "lvl" from StoredEnchantments, reading only the first slot
	        // that has such a list. Levels 3 and 2 give 6.
	        int exp = 1;
	        for (int i = 0; i < inv.func_70302_i_(); i++)
	        {
	            ItemStack invStack = inv.func_70301_a(i);
	            if (invStack != null && invStack.func_77942_o() && invStack.func_77978_p().func_74764_b("StoredEnchantments"))
	            {
	                NBTTagList enchants = invStack.func_77978_p().func_74761_m("StoredEnchantments");
	                for (NBTBase ench : enchants.field_74747_a)
	                {
	                    if (ench != null && ench instanceof NBTTagCompound)
	                    {
	                        NBTTagCompound enchComp = (NBTTagCompound)ench;
	                        exp += enchComp.func_74765_d("lvl");
	                    }
	                }
	                break;
	            }
	        }

	        // Clamps the count to 1 to 64. Negative levels could drive the sum below 1, and large
	        // sums are capped.
	        if (exp < 1)
	        {
	            exp = 1;
	        }
	        
	        if (exp > 64)
	        {
	            exp = 64;
	        }
	        
	        return new ItemStack(Item.field_77809_bD, exp);
	    }
	    catch (Exception e)
	    {
	        // Any failure reading tags is printed and the result is null.
	        e.printStackTrace();
	    }
	    
		return null;
	}
	
}
