/*
 * Shaped recipe for the baconator: a bottled pig in the top row over two resource ingots, all in
 * one column of a 3 by 3 grid. getIngredients builds the nine-entry layout kept as the inherited
 * input array. The match step never reads that array; it scans the grid slot by slot, tallying the
 * pig, the ingots, empty slots and the columns in use. The result is always built from the shared
 * static output.
 */
package bluedart.core.recipes;

import bluedart.item.DartItem;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class RecipeBaconator extends ShapedDartCrafting
{
    private static ItemStack output = new ItemStack(DartItem.baconator);
    
    /**
     * Resource item with damage 412. The match compares both field_77993_c and damage against this
     * stack.
     */
    private static ItemStack ingotStack = new ItemStack(DartItem.resource, 1, 412);
    
    /**
     * Entries run row by row, so indices 1, 4 and 7 form the middle column. The given stack sits
     * at the top and the ingot stack below it twice.
     */
    private static ArrayList<ItemStack> getIngredients (ItemStack input)
    {
        ArrayList<ItemStack> ingredients = new ArrayList<ItemStack>();
        ingredients.add(null);
        ingredients.add(input);
        ingredients.add(null);
        ingredients.add(null);
        ingredients.add(ingotStack);
        ingredients.add(null);
        ingredients.add(null);
        ingredients.add(ingotStack);
        ingredients.add(null);

        return ingredients;
    }
	
    public RecipeBaconator (ItemStack input)
    {
        // Stored as an Object array of all nine entries, nulls included.
        this.input = getIngredients(input).toArray();
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
	    // column1..column3 mark the columns in use; slots 0, 3, 6 form the first and so on. The
	    // match needs all filled slots in one column.
	    boolean column3 = false;
        boolean column2 = false;
        boolean column1 = false;
	    boolean hasPig = false;
	    int ingotCount = 0;
	    int empty = 0;
	    
        for (int i = 0; i < inv.func_70302_i_(); i++)
        {
            ItemStack tempStack = inv.func_70301_a(i);
            switch (i)
            {                
                // Top row. Only an entityBottle stack with NBT is examined. Any other item here is
                // neither rejected nor counted as empty, so it pushes empty below 6 and the final
                // test fails.
                case 0: case 1: case 2:
                    if (tempStack  != null && tempStack.field_77993_c == DartItem.entityBottle.field_77779_bT && tempStack.func_77942_o())
                    {
                        try
                        {
                            NBTTagCompound comp = (NBTTagCompound) tempStack.func_77978_p().func_74737_b();
                            // Rebuilds the bottled entity with the given world. A null or non-pig
                            // result rejects, and so does any exception, which is printed first.
                            Entity entity = EntityList.func_75615_a(comp, world);
                            if (!(entity instanceof EntityPig))
                            {
                                return false;
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            return false;
                        }
                        // A second pig bottle in the top row rejects the grid at once.
                        if (hasPig)
                        {
                            return false;
                        }
                        else
                        {
                            hasPig = true;
                            switch (i)
                            {
                                case 0:
                                    column1 = true;
                                    break;
                                case 1:
                                    column2 = true;
                                    break;
                                case 2:
                                    column3 = true;
                                    break;
                            }
                        }
                    }
                    if (tempStack == null)
                    {
                        empty++;
                    }
                    break;
                // Lower two rows. Ingots mark their column through getColumn; other items only
                // keep empty from rising.
                case 3: case 4: case 5: case 6: case 7: case 8:
                    if (tempStack != null && tempStack.field_77993_c == ingotStack.field_77993_c && tempStack.func_77960_j() == ingotStack.func_77960_j())
                    {
                        ingotCount++;
                        switch (getColumn(i))
                        {
                            case 0:
                                column1 = true;
                                break;
                            case 1:
                                column2 = true;
                                break;
                            case 2:
                                column3 = true;
                                break;
                        }
                    }  
                    if (tempStack == null)
                    {
                        empty++;
                    }                 
                // Cases 3 to 8 fall through to here, which only breaks.
                default:
                    break;
            }
        }
        
        int numColumns = 0;

        if (column1)
        {
            numColumns++;
        }
        if (column2)
        {
            numColumns++;
        }
        if (column3)
        {
            numColumns++;
        }
        
		// Example: pig at slot 1, ingots at 4 and 7. That gives hasPig, ingotCount 2, empty 9 - 3
		// = 6, and only column2 set, so the grid matches. Ingots at 4 and 8 mark two columns and
		// fail. A grid of fewer than 9 slots never reaches empty == 6.
		return hasPig && ingotCount == 2 && empty == 6 && numColumns == 1;
	}
	
	/**
	 * Maps slots 3 to 8 to columns 0 to 2. Any other slot gives -1, which matches no case in the
	 * caller.
	 */
	private int getColumn(int slot)
	{
	    switch (slot) {
            case 3: case 6:
                return 0;
                
            case 4: case 7:
                return 1;
                
            case 5: case 8:
                return 2;
                
            default: break;      
        }
        
	    return -1;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return func_77571_b().func_77946_l();
	}

	@Override
	public int func_77570_a()
	{
		// Reports 9 as the recipe size.
		return 9;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return output;
	}
}
