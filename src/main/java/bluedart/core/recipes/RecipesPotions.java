/*
 * Adds a side effect to the shapeless match: once the parent match succeeds, the first forceFlask
 * stack found gets a triedCraft flag set to true in its tag, and the match succeeds.
 */
package bluedart.core.recipes;

import bluedart.core.utils.DebugUtils;
import bluedart.item.DartItem;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RecipesPotions extends MisshapenDartCrafting {
    public RecipesPotions(ItemStack output, Object... input){
        super(output, input);
    }
    
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        if(!super.func_77569_a(inv, world))
    		return false;
    	
    	try{
    		for(int i =0;i < inv.func_70302_i_();i++){
    			ItemStack invStack = inv.func_70301_a(i);
    			if(invStack == null)
    				continue;
    			if(invStack.field_77993_c == DartItem.forceFlask.field_77779_bT){
    				invStack.func_77978_p().func_74757_a("triedCraft", true);
    				return true;
    			}
    		}
    	}catch(Exception e){DebugUtils.printError(e);}
    	return false;
    }
}
