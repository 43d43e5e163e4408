/*
 * Shapeless recipe that merges exactly two tileBox stacks whose saved tile entity
 * ThaumCraftIntegration reports as an aura node. The constructor puts one tagged tileBox stack in
 * both input entries and in output for display. Matching checks every filled slot. The result step
 * passes the first two filled slots, in grid order, to getCombinedNode.
 */
package bluedart.core.recipes;

import bluedart.integration.thaumcraft.ThaumCraftIntegration;
import bluedart.item.DartItem;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class RecipeNodeCombining extends MisshapenDartCrafting
{
	
	public RecipeNodeCombining ()
	{
	    ItemStack node = new ItemStack(DartItem.tileBox);
	    node.func_77982_d(new NBTTagCompound());
	    if (node != null)
	    {
	        node = node.func_77946_l();
	    }
	    // Both input entries and output refer to one stack object, so a change to it shows in all
	    // three.
	    input.add(node);
	    input.add(node);
	    output = node;
	}
	

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
	    int nodes = 0;
	    try
	    {
	        for (int i = 0; i < inv.func_70302_i_(); i++)
	        {
	            ItemStack invStack = inv.func_70301_a(i);
	            if (invStack != null)
	            {
	                // Rejects any tileBox without NBT, any other item, and any third filled slot
	                // once nodes has reached 2.
	                if (invStack.field_77993_c != DartItem.tileBox.field_77779_bT || !invStack.func_77942_o() || nodes >= 2)
	                {
	                    return false;
	                }
	                else
	                {
	                    // Rebuilds the tile entity from the stack's "tile" compound. A null result
	                    // or a non-node rejects the grid.
	                    TileEntity tile = TileEntity.func_70317_c(invStack.func_77978_p().func_74775_l("tile"));
	                    if (tile == null || !ThaumCraftIntegration.isAuraNode(tile))
	                    {
                            return false;
	                    }
	                    else 
	                    {
                            nodes++;
	                    }
	                }
	            }
	        }
	    }
	    catch (Exception e)
	    {
	        // Any exception, such as a missing tag, is printed and the grid is rejected.
	        e.printStackTrace();
	        return false;
	    }
	    
		// Exactly two nodes are required; an empty grid gives 0 and fails.
		return nodes == 2;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
	    try
	    {
	        ItemStack first = null;
	        ItemStack second = null;
	        // Stops at the second filled slot, which the match has already limited to two.
	        for (int i = 0; i < inv.func_70302_i_(); i++)
	        {
	            ItemStack invStack = inv.func_70301_a(i);
	            if (invStack != null)
	            {
	                if (first == null)
	                {
                        first = invStack;
	                }
	                else if (second == null)
	                {
                        second = invStack;
	                    break;
	                }
	            }
	        }
	        
	        return ThaumCraftIntegration.getCombinedNode(first, second);
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    }
	    
		return null;
	}
	
}
