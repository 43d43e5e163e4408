/*
 * Force grind recipe keyed on an entity name: an ItemEntityBottle whose NBT "id" equals name
 * grinds into output. getBonus gives glass dust resource and getChance reports 0.5. The displayed
 * input is DartUtils' default bottle for the name. getOutput(ItemStack) rebuilds the bottled
 * entity, and a skeleton whose func_82202_m returns 1 yields two of the "Wither Skeleton" grind
 * item instead.
 */
package bluedart.core.recipes;

import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.core.plugin.DartPluginMobChunks;
import bluedart.core.utils.DartUtils;
import bluedart.item.DartItem;
import bluedart.item.ItemEntityBottle;
import bluedart.item.ItemResource;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class RecipesBottleGrinding implements IForceGrindRecipe
{

    public ItemStack         output;
    public ItemStack         input;
    public String            name;

    /**
     * Grind a bottled entity into an item
     * 
     * @param name
     *            The name of the entity
     * @param output
     *            The ItemStack to output
     */
    public RecipesBottleGrinding(String name, ItemStack output)
    {
        this.name = name;
        this.output = output;
        this.input = DartUtils.getDefaultBottledEntity(name);
    }

    @Override
    public boolean matches(ItemStack stack)
    {
        try
        {
            // A null stack throws, which is caught, so the result is false.
            if (!(stack.func_77973_b() instanceof ItemEntityBottle) || !stack.func_77942_o())
            {
                return false;
            }

            NBTTagCompound comp = stack.func_77978_p();
            // Exact, case-sensitive comparison of the "id" string with name. A missing tag throws
            // and returns false.
            if (!comp.func_74779_i("id").equals(name))
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    @Override
    public ItemStack getInput()
    {
        return input;
    }

    @Override
    public ItemStack getOutput()
    {
        return output;
    }
    
	@Override
	public ItemStack getOutput(ItemStack input)
	{
	    try
	    {
            // The entity is built with a null world. Any failure falls through to the plain
            // output.
            Entity entity = EntityList.func_75615_a(input.func_77978_p(), null);

            if (entity instanceof EntitySkeleton && ((EntitySkeleton)entity).func_82202_m() == 1)
            {
                // Applies func_77979_a(2) to the "Wither Skeleton" grind item after func_77946_l.
                return DartPluginMobChunks.getMobGrindItem("Wither Skeleton").func_77946_l().func_77979_a(2);
            }
	    }
	    catch (Exception e)
	    {
	        
	    }
	    
	    // Returns the shared output field itself.
	    return output;
	}

    @Override
    public ItemStack getBonus()
    {
        return new ItemStack(DartItem.resource, 1, ItemResource.GLASS_DUST_META);
    }

    @Override
    public float getChance()
    {
        return 0.5f;
    }

}
