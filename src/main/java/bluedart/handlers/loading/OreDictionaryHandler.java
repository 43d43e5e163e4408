/*
 * Listens for ore dictionary registrations and turns selected names into freezer entries through
 * DartPluginFreezables. A "crystalCertusQuartz" registration adds a freezable pairing at once. The
 * two dust names are held in fields until both have arrived, in either order, and then a single
 * dust pairing is added. The addedDustFreezer flag stops that pairing from being added twice.
 */
package bluedart.handlers.loading;

import bluedart.core.plugin.DartPluginFreezables;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.oredict.OreDictionary;

public class OreDictionaryHandler
{
    /**
     * Holds the latest one-count copy registered under "dustCertusQuartz"; a later registration
     * under the same name replaces it.
     */
    public ItemStack certusDust;
    public ItemStack quartzDust;
    public boolean addedDustFreezer;
    
    @ForgeSubscribe
    public void loadEvent(final OreDictionary.OreRegisterEvent event)
    {
        // Events with a missing name or ore are ignored, so the equals checks below never run on
        // null.
        if (event != null && event.Name != null && event.Ore != null)
        {
            if (event.Name.equals("crystalCertusQuartz"))
            {
                // This runs for every registration under this name, so several crystal variants
                // each add their own pairing with the same first stack.
                DartPluginFreezables.addFreezable(new ItemStack(Item.field_94583_ca), new ItemStack(event.Ore.func_77973_b(), 1, event.Ore.func_77960_j()));
            }
            if (event.Name.equals("dustCertusQuartz"))
            {
                this.certusDust = new ItemStack(event.Ore.func_77973_b(), 1, event.Ore.func_77960_j());
                // Whichever dust name arrives second triggers the pairing, because only then are
                // both fields set.
                if (this.quartzDust != null)
                {
                    this.addDustRecipe();
                }
            }
            if (event.Name.equals("dustNetherQuartz"))
            {
                this.quartzDust = new ItemStack(event.Ore.func_77973_b(), 1, event.Ore.func_77960_j());
                if (this.certusDust != null)
                {
                    this.addDustRecipe();
                }
            }
        }
    }
    
    private void addDustRecipe()
    {
        // Guards against a second call when either dust name is registered again, which would
        // otherwise add a duplicate pairing.
        if (this.addedDustFreezer || this.quartzDust == null || this.certusDust == null)
        {
            return;
        }
        // Quartz dust is passed as the first argument and certus dust as the second.
        DartPluginFreezables.addFreezable(this.quartzDust, this.certusDust);
        this.addedDustFreezer = true;
    }
}
