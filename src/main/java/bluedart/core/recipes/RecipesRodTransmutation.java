/*
 * Matches a shapeless grid holding exactly one forceRod with uses left and no upgrades, plus
 * exactly one other stack. That stack's transmutation, looked up through DartPluginForceTrans,
 * must equal the one given to the constructor. The result is a copy of that transmutation's
 * output.
 */
package bluedart.core.recipes;

import bluedart.api.recipe.IForceTransmutation;
import bluedart.core.plugin.DartPluginForceTrans;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.DartItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class RecipesRodTransmutation extends MisshapenDartCrafting {

	private IForceTransmutation trans;

	/**
	 * Leaves trans null, so a recipe made this way never matches; the ItemStack-and-List
	 * constructor does the same.
	 */
	public RecipesRodTransmutation(){
		
	}
	public RecipesRodTransmutation(List ingredients, IForceTransmutation trans){
		ArrayList<ItemStack> inputs = new ArrayList<ItemStack>();

		try
		{
			// Copying stops at the first entry that is not an ItemStack, and the entries added so
			// far are kept.
			for(int i = 0; i < ingredients.size(); i++)
				inputs.add((ItemStack)ingredients.get(i));
		}
		catch (Exception e){}
		super.input = inputs;
        this.trans = trans;

        output = trans.getOutput();
        super.output = output;
	}
	public RecipesRodTransmutation(ItemStack output, List ingredients) {
		super(output, ingredients);
	}
	
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
	    if (trans == null)
	        return false;
	    
	    boolean hasRod = false;
	    int durability = 0;
	    int itemCount = 0;
	    int index = -1;
	    for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack tempStack = inv.func_70301_a(i);
			if (tempStack != null) {
			    if (tempStack.field_77993_c == DartItem.forceRod.field_77779_bT) {
			        if (hasRod) return false;
			        hasRod = true;
			        // Remaining uses are max damage minus damage, so a rod with max 100 and damage
			        // 100 gives 0 and is rejected.
			        durability = tempStack.func_77958_k() - tempStack.func_77960_j();
			        if (durability < 1) return false;
			        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(tempStack);
			        if (!upgrades.func_82582_d()) return false;
                } else {
                    index = i;
                    itemCount++;
                    IForceTransmutation check = DartPluginForceTrans.getTransmutable(tempStack);
                    // Each non-rod stack must map to the same transmutation; a second matching
                    // stack passes here but is rejected below by itemCount.
                    if (check == null || !check.equals(trans)) return false;
                }
 			}
		}
	    
	    if (!hasRod || durability < 1 || itemCount > 1 || (index < 0))
	    	return false;
	    
	    // Checks that the single item's transmutation has an output.
	    IForceTransmutation itemTrans = DartPluginForceTrans.getTransmutable(inv.func_70301_a(index));

	    if (itemTrans != null && itemTrans.getOutput() != null)
	            return true;
        
        return false;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv){
		// Returns a copy, so the stored template is not changed by the crafted stack.
		if(output!=null)
			return output.func_77946_l();
		return null;
	}
}
