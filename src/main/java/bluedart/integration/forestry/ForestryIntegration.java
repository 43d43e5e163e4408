/*
 * Hooks this mod into Forestry when that mod is present. It looks up Forestry's item lookup, its
 * recipe manager objects and their add methods by reflection. Through those it registers
 * carpenter, squeezer and fermenter recipes, fluid containers, crates, an upgrade material and a
 * tree farmable. Each step catches its own exceptions, so a missing Forestry part disables only
 * that piece and the rest still loads.
 */
package bluedart.integration.forestry;

import bluedart.DartCraft;
import bluedart.api.upgrades.UpgradeMaterialHelper;
import bluedart.api.utils.ReflectionHelper;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.reflect.EventBusReflector;
import bluedart.item.DartItem;
import bluedart.item.ItemForceContainer;
import bluedart.item.ItemMilkContainer;
import bluedart.proxy.Proxies;

import forestry.api.farming.Farmables;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

public class ForestryIntegration
{
    /**
     * Counts Forestry lookups that threw. loadItems resets it and logs it, but the later lookups
     * in loadRecipes and loadCrates keep adding to it after that log line.
     */
    private static int failed;
    /**
     * Both stay null when no fluid named "liquidforce" is registered; otherwise forceStack holds
     * one bucket (FluidContainerRegistry.BUCKET_VOLUME) of it. Every step that builds liquid force
     * recipes or containers tests one of the two first.
     */
    private static Fluid liquidForce;
    private static FluidStack forceStack;

    /**
     * Filled by loadItems; each is null when its lookup threw or Forestry returned nothing, and
     * other classes such as MilkWatcher test them for null before use.
     */
    public static ItemStack sturdyCasing;
    public static ItemStack forestryCrate;
    public static ItemStack forestryCan;
    public static ItemStack forestryWaxCapsule;
    public static ItemStack forestryRefractoryCapsule;
    public static ItemStack forestryBronze;
    public static ItemStack forestryHumus;
    public static ItemStack grafter;
    public static ItemStack provenFrame;
    public static ItemStack impregnatedFrame;
    public static ItemStack beehives;
    public static ItemStack glass;

    /**
     * Set once by loadReflection; the helper methods at the end invoke these Methods on the three
     * manager objects, so each Method must come from the interface of the manager it is called on.
     */
    private static Class itemClass;
    private static Class recipeManagerClass;
    private static Method getItem;
    private static Method addCarpenter;
    private static Method addCrating;
    private static Method addSqueezer;
    private static Method addSqueezerNoBonus;
    private static Method addFermenter;

    /**
     * Static instances read from RecipeManagers fields. If reading them threw, they stay null,
     * every invoke on them throws inside the catching helpers, and those recipes are simply not
     * added.
     */
    private static Object carpenterManager;
    private static Object squeezerManager;
    private static Object fermenterManager;

    public static void load()
    {
        DartCraft.dartLog.info("Loading Forestry integration.");
        liquidForce = FluidRegistry.getFluid("liquidforce");
        forceStack = liquidForce != null ? new FluidStack(liquidForce, FluidContainerRegistry.BUCKET_VOLUME) : null;

        // Reflection must run first because getForestryItem and every recipe helper use the
        // handles it stores; loadItems must precede the later steps because they test the stacks
        // it fills.
        loadReflection();
        loadItems();
        loadRecipes();
        loadCrates();
        loadLiquids();
        loadCarpentry();
        loadFarmSupport();
    }

    private static void loadReflection()
    {
        itemClass = ReflectionHelper.getClass("forestry.api.core.ItemInterface");
        recipeManagerClass = ReflectionHelper.getClass("forestry.api.recipes.RecipeManagers");
        getItem = ReflectionHelper.getMethod(itemClass, "getItem", new Class[] { String.class });

        try
        {
            // The fields are static, so the object passed to get is ignored; one throw skips the
            // remaining reads of this block.
            carpenterManager = ReflectionHelper.getField(recipeManagerClass, "carpenterManager").get(recipeManagerClass);
            squeezerManager = ReflectionHelper.getField(recipeManagerClass, "squeezerManager").get(recipeManagerClass);
            fermenterManager = ReflectionHelper.getField(recipeManagerClass, "fermenterManager").get(recipeManagerClass);
        }
        catch (Exception e) {}

        Class carpenterClass = ReflectionHelper.getClass("forestry.api.recipes.ICarpenterManager");
        Class squeezerClass = ReflectionHelper.getClass("forestry.api.recipes.ISqueezerManager");
        Class fermenterClass = ReflectionHelper.getClass("forestry.api.recipes.IFermenterManager");

        // Parameter lists must match Forestry's signatures exactly; the two squeezer lookups
        // differ only in the trailing bonus stack and chance, matching the two addSqueezerRecipe
        // overloads.
        addCarpenter = ReflectionHelper.getMethod(carpenterClass, "addRecipe", new Class[] { Integer.TYPE, FluidStack.class, ItemStack.class, ItemStack.class, Object[].class });
        addCrating = ReflectionHelper.getMethod(carpenterClass, "addCrating", new Class[] { String.class, ItemStack.class, ItemStack.class });
        addSqueezer = ReflectionHelper.getMethod(squeezerClass, "addRecipe", new Class[] { Integer.TYPE, ItemStack[].class, FluidStack.class, ItemStack.class, Integer.TYPE });
        addSqueezerNoBonus = ReflectionHelper.getMethod(squeezerClass, "addRecipe", new Class[] { Integer.TYPE, ItemStack[].class, FluidStack.class });
        addFermenter = ReflectionHelper.getMethod(fermenterClass, "addRecipe", new Class[] { ItemStack.class, Integer.TYPE, Float.TYPE, FluidStack.class });
    }

    private static void loadItems()
    {
        // Reset so the log line below reports only the twelve lookups of this method.
        failed = 0;
        forestryCrate = getForestryItem("crate");
        forestryCan = getForestryItem("canEmpty");
        forestryWaxCapsule = getForestryItem("waxCapsule");
        forestryRefractoryCapsule = getForestryItem("refractoryEmpty");
        forestryBronze = getForestryItem("ingotBronze");
        grafter = getForestryItem("grafter");
        sturdyCasing = getForestryItem("sturdyCasing");
        provenFrame = getForestryItem("frameProven");
        impregnatedFrame = getForestryItem("frameImpregnated");
        // These three come from static fields of Forestry's ForestryBlock class rather than from
        // the item lookup; see getForestryBlock.
        forestryHumus = getForestryBlock("soil");
        beehives = getForestryBlock("beehives");
        glass = getForestryBlock("glass");

        if (failed > 0) DartCraft.dartLog.info("Failed to load " + failed + " Forestry Items.");
    }

    private static void loadRecipes()
    {
        // Eight force sticks ring one impregnated frame in a three by three grid to make one
        // proven frame; skipped unless both stacks were found.
        if (provenFrame != null && impregnatedFrame != null) Proxies.common.addRecipe(provenFrame, new Object[] { "SSS", "SFS", "SSS", 'S', DartItem.forceStick, 'F', impregnatedFrame });

        // Registers the grafter stack as a material for the GRAFTING upgrade, passing 0, 10.0F,
        // the long text and false unchanged to createMaterial.
        if (grafter != null) ForceUpgradeManager.materials.add(UpgradeMaterialHelper.createMaterial(grafter.field_77993_c, grafter.func_77960_j(), ForceUpgradeManager.GRAFTING.getID(), 0, 10.0F, "This upgrade will give the Force Axe the potential to function as a Forestry Grafter on leaves that a grafter would normally function on.  Of course this uses significant durability each time, so be prepared to throw some serious Liquid Force at this tool and apply some Sturdy upgrades if possible.", false));

        // With the config flag set, each of the nineteen backpack names that resolves to a stack
        // is added to DartItem.packBlacklist. Each name is looked up twice, so a lookup that
        // throws adds two to failed.
        if (Config.blacklistForestryPacks)
        {
            String[] toBlackList = { "apiaristBackpack", "minerBackpack", "minerBackpackT2", "diggerBackpack", "diggerBackpackT2", "foresterBackpack", "foresterBackpackT2", "hunterBackpack", "hunterBackpackT2", "builderBackpack", "builderBackpackT2", "adventurerBackpack", "adventurerBackpackT2", "tinkererBackpack", "tinkererBackpackT2", "railroaderBackpack", "railroaderBackpackT2", "dyerBackpack", "dyerBackpackT2" };

            for (int i = 0; i < toBlackList.length; ++i)
            {
                String packName = toBlackList[i];
                if (getForestryItem(packName) != null) DartItem.packBlacklist.add(getForestryItem(packName));
            }
        }

        // Nine force gems crate into one crated force gem through the carpenter; the boolean
        // result is ignored, so a failed crating registers nothing and logs nothing.
        addCrating("gemForce", new ItemStack(DartItem.gemForce, 9), new ItemStack(DartItem.cratedForceGems));
    }

    private static void loadCarpentry()
    {
        try
        {
            // The whole method is skipped without liquid force, since every carpentry recipe here
            // consumes it.
            if (liquidForce != null)
            {
                // Each addCarpentry call adds two recipes; these two item inputs give two and
                // three force ingots.
                addCarpentry(new ItemStack(Item.field_77703_o), new ItemStack(DartItem.ingotForce, 2));
                addCarpentry(new ItemStack(Item.field_77717_p), new ItemStack(DartItem.ingotForce, 3));
                // Each ore dictionary entry is rebuilt as a fresh one-count stack of its
                // func_77973_b item and func_77960_j value before becoming a recipe input.
                ArrayList forgeOres = OreDictionary.getOres("ingotBronze");
                Iterator iterator;
                ItemStack stack;
                if (forgeOres != null && forgeOres.size() > 0)
                {
                    iterator = forgeOres.iterator();

                    while (iterator.hasNext())
                    {
                        stack = (ItemStack) iterator.next();
                        addCarpentry(new ItemStack(stack.func_77973_b(), 1, stack.func_77960_j()), new ItemStack(DartItem.ingotForce, 2));
                    }
                }

                forgeOres = OreDictionary.getOres("ingotSilver");
                if (forgeOres != null && forgeOres.size() > 0)
                {
                    iterator = forgeOres.iterator();

                    while (iterator.hasNext())
                    {
                        stack = (ItemStack) iterator.next();
                        addCarpentry(new ItemStack(stack.func_77973_b(), 1, stack.func_77960_j()), new ItemStack(DartItem.ingotForce, 3));
                    }
                }

                // Resource metadata 400 through 415, sixteen inputs, each giving three force
                // ingots.
                for (int i = 400; i < 416; ++i)
                {
                    addCarpentry(new ItemStack(DartItem.resource, 1, i), new ItemStack(DartItem.ingotForce, 3));
                }

                // A null or empty xychoridite list adds nothing.
                if (DartItem.xychoridite != null && DartItem.xychoridite.size() > 0)
                {
                    iterator = DartItem.xychoridite.iterator();

                    while (iterator.hasNext())
                    {
                        stack = (ItemStack) iterator.next();
                        addCarpentry(new ItemStack(stack.func_77973_b(), 1, stack.func_77960_j()), new ItemStack(DartItem.ingotForce, 3));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Only exceptions thrown outside the helpers land here, because addCarpentry and
            // addCarpenterRecipe already swallow their own.
            DartCraft.dartLog.info("Unable to load Forestry Carpenter Recipes.");
        }
    }

    /**
     * Registers the same result twice, once with the two inputs stacked vertically ("I" over "I")
     * and once side by side ("II"). Both take time 10, 750 of liquid force and no box, so two
     * bronze ingots placed either way become two force ingots.
     */
    private static void addCarpentry(ItemStack input, ItemStack output)
    {
        try
        {
            addCarpenterRecipe(10, new FluidStack(liquidForce, 750), null, output, new Object[] { "I", "I", 'I', input });
            addCarpenterRecipe(10, new FluidStack(liquidForce, 750), null, output, new Object[] { "II", 'I', input });
        }
        catch (Exception e) { }
    }

    private static void loadLiquids()
    {
        try
        {
            // Milk is optional: without a "milk" fluid no milk container item is made and no milk
            // container is registered.
            Fluid milk = FluidRegistry.getFluid("milk");
            FluidStack milkStack = milk != null ? new FluidStack(milk, FluidContainerRegistry.BUCKET_VOLUME) : null;

            if (milkStack != null) DartItem.milkContainer = new ItemMilkContainer(Config.milkContainerID);

            FluidStack biomassStack;
            // The force container item is created only when Forestry's can was found. Metadata 0,
            // 1 and 2 pair the filled container with the can, wax capsule and refractory capsule
            // as the empty container.
            if (forestryCan != null)
            {
                DartItem.forceContainer = new ItemForceContainer(Config.forceContainerID);

                if (forceStack != null) FluidContainerRegistry.registerFluidContainer(new FluidContainerRegistry.FluidContainerData(forceStack, new ItemStack(DartItem.forceContainer, 1, 0), forestryCan.func_77946_l()));

                if (milkStack != null) FluidContainerRegistry.registerFluidContainer(new FluidContainerRegistry.FluidContainerData(milkStack, new ItemStack(DartItem.milkContainer, 1, 0), forestryCan.func_77946_l()));
            }

            if (forestryWaxCapsule != null)
            {
                if (forceStack != null) FluidContainerRegistry.registerFluidContainer(new FluidContainerRegistry.FluidContainerData(forceStack, new ItemStack(DartItem.forceContainer, 1, 1), forestryWaxCapsule.func_77946_l()));

                if (milkStack != null) FluidContainerRegistry.registerFluidContainer(new FluidContainerRegistry.FluidContainerData(milkStack, new ItemStack(DartItem.milkContainer, 1, 1), forestryWaxCapsule.func_77946_l()));
            }

            if (forestryRefractoryCapsule != null)
            {
                if (forceStack != null) FluidContainerRegistry.registerFluidContainer(new FluidContainerRegistry.FluidContainerData(forceStack, new ItemStack(DartItem.forceContainer, 1, 2), forestryRefractoryCapsule.func_77946_l()));
                if (milkStack != null) FluidContainerRegistry.registerFluidContainer(new FluidContainerRegistry.FluidContainerData(milkStack, new ItemStack(DartItem.milkContainer, 1, 2), forestryRefractoryCapsule.func_77946_l()));
            }

            // A force gem squeezes at time 8 into 1500 of liquid force with a force shard bonus at
            // chance 10. Each filled force container squeezes back to one bucket from its own
            // forceStack copy, and a force log yields 100.
            if (liquidForce != null)
            {
                addSqueezerRecipe(8, new ItemStack[] { new ItemStack(DartItem.gemForce) }, new FluidStack(liquidForce, 1500), new ItemStack(DartItem.forceShard), 10);
                if (forceStack != null && DartItem.forceContainer != null)
                {
                    addSqueezerRecipe(5, new ItemStack[] { new ItemStack(DartItem.forceContainer, 1, 0) }, forceStack.copy());
                    addSqueezerRecipe(5, new ItemStack[] { new ItemStack(DartItem.forceContainer, 1, 1) }, forceStack.copy());
                    addSqueezerRecipe(5, new ItemStack[] { new ItemStack(DartItem.forceContainer, 1, 2) }, forceStack.copy());
                }

                addSqueezerRecipe(8, new ItemStack[] { new ItemStack(DartBlock.forceLog, 1, 0) }, new FluidStack(liquidForce, 100));
            }

            Fluid biomass = FluidRegistry.getFluid("biomass");
            biomassStack = biomass != null ? new FluidStack(biomass, 1000) : null;

            // A force sapling ferments with value 500 and modifier 1.0 into the 1000-unit biomass
            // stack; skipped when no "biomass" fluid exists.
            if (biomassStack != null) addFermenterRecipe(new ItemStack(DartBlock.forceSapling), 500, 1.0F, biomassStack);
        }
        catch (Exception e)
        {
            // A single exception stops every later registration in this method.
            DartCraft.dartLog.info("Unable to load Forestry Liquid integration.");
        }
    }

    /**
     * Adds crates for Nikolite dust and brass ingots, using only the first ore dictionary entry of
     * each. Nine of it, 100 water and a Forestry crate give the crated item, and the crated item
     * alone gives nine back. A material is skipped when its crated item or its ore entries are
     * missing.
     */
    private static void loadCrates()
    {
        try
        {
            Class cratedClass = ReflectionHelper.getClass("forestry.core.items.ItemCrated");
            Method setContained = ReflectionHelper.getMethod(cratedClass, "setContained", new Class[] { ItemStack.class, ItemStack.class });
            ArrayList nikoliteDusts = OreDictionary.getOres("dustNikolite");
            ArrayList brassIngots = OreDictionary.getOres("ingotBrass");
            ItemStack cratedNikolite = getForestryItem("cratedNikolite");
            ItemStack cratedBrass = getForestryItem("cratedBrass");

            if (cratedNikolite != null && nikoliteDusts.size() > 0)
            {
                addCarpenterRecipe(5, new FluidStack(FluidRegistry.WATER, 100), forestryCrate, new ItemStack(cratedNikolite.field_77993_c, 1, cratedNikolite.func_77960_j()), new Object[] { "NNN", "NNN", "NNN", 'N', (ItemStack) nikoliteDusts.get(0) });
                addCarpenterRecipe(5, null, null, new ItemStack(((ItemStack) nikoliteDusts.get(0)).func_77973_b(), 9, ((ItemStack) nikoliteDusts.get(0)).func_77960_j()), new Object[] { "C", 'C', cratedNikolite });
                // setContained is called on the class rather than an instance, as for a static
                // method, with a null first stack, so the crated item reports nine of the dust as
                // its contents.
                setContained.invoke(cratedClass, null, new ItemStack(((ItemStack) nikoliteDusts.get(0)).func_77973_b(), 9, ((ItemStack) nikoliteDusts.get(0)).func_77960_j()));
                DartCraft.dartLog.info("Enabled Crated Nikolite.");
            }

            if (cratedBrass != null && brassIngots.size() > 0)
            {
                addCarpenterRecipe(5, new FluidStack(FluidRegistry.WATER, 100), forestryCrate, new ItemStack(cratedBrass.func_77973_b(), 1, cratedBrass.func_77960_j()), new Object[] { "BBB", "BBB", "BBB", 'B', (ItemStack) brassIngots.get(0) });
                addCarpenterRecipe(5, null, null, new ItemStack(((ItemStack) brassIngots.get(0)).func_77973_b(), 9, ((ItemStack) brassIngots.get(0)).func_77960_j()), new Object[] { "C", 'C', cratedBrass });
                setContained.invoke(cratedClass, null, new ItemStack(((ItemStack) brassIngots.get(0)).field_77993_c, 9, ((ItemStack) brassIngots.get(0)).func_77960_j()));
                DartCraft.dartLog.info("Enabled Crated Brass.");
            }
        }
        catch (Exception e)
        {
            DartCraft.dartLog.info("Unable to populate crates.");
        }
    }

    /**
     * Appends a ForceFarmable to Forestry's "farmArboreal" list, so farms that read that list also
     * see it; a missing list or any other exception is only logged.
     */
    private static void loadFarmSupport()
    {
        try
        {
            List trees = (List) Farmables.farmables.get("farmArboreal");
            trees.add(new ForceFarmable());
        }
        catch (Exception e)
        {
            DartCraft.dartLog.info("Could not add Force Trees as a valid Forestry Tree.");
        }
    }

    /**
     * A throw here, including one from a missing getItem handle, adds to failed and yields null.
     */
    private static ItemStack getForestryItem(String name)
    {
        try
        {
            // The receiver is ignored for a static call. The result may be null when Forestry
            // has no item of that name; only a thrown exception counts as a failure.
            return (ItemStack) getItem.invoke(itemClass, name);
        }
        catch (Exception e)
        {
            ++failed;
            return null;
        }
    }

    /**
     * Reads the named public static Block field of ForestryBlock, the null receiver marking a
     * static read, and wraps it in a stack of one; a missing class or field adds to failed.
     */
    private static ItemStack getForestryBlock(String name)
    {
        try
        {
            return new ItemStack((Block) Class.forName("forestry.core.config.ForestryBlock").getField(name).get(null));
        }
        catch (Exception e)
        {
            ++failed;
            return null;
        }
    }

    /**
     * All five add helpers follow this shape: box any primitives, invoke the stored Method on its
     * manager, return true on success and false on any exception. No caller here reads the result.
     */
    private static boolean addCarpenterRecipe(int time, FluidStack liquid, ItemStack box, ItemStack product, Object[] mats)
    {
        try
        {
            addCarpenter.invoke(carpenterManager, new Object[] { Integer.valueOf(time), liquid, box, product, mats });
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    private static boolean addCrating(String name, ItemStack input, ItemStack output)
    {
        try
        {
            addCrating.invoke(carpenterManager, new Object[] { name, input, output });
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Unlike the carpenter and fermenter helpers, both squeezer helpers print the stack trace
     * before returning false.
     */
    private static boolean addSqueezerRecipe(int time, ItemStack[] mats, FluidStack liquid, ItemStack bonus, int chance)
    {
        try
        {
            addSqueezer.invoke(squeezerManager, new Object[] { Integer.valueOf(time), mats, liquid, bonus, Integer.valueOf(chance) });
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This overload, without bonus or chance, goes to the three-argument squeezer Method.
     */
    private static boolean addSqueezerRecipe(int time, ItemStack[] mats, FluidStack liquid)
    {
        try
        {
            addSqueezerNoBonus.invoke(squeezerManager, new Object[] { Integer.valueOf(time), mats, liquid });
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * value and modifier are boxed as Integer and Float to match the int and float parameters of
     * the looked-up Method.
     */
    private static boolean addFermenterRecipe(ItemStack input, int value, float modifier, FluidStack output)
    {
        try
        {
            addFermenter.invoke(fermenterManager, new Object[] { input, Integer.valueOf(value), Float.valueOf(modifier), output });
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    // Finds Forestry's core event handler among the listeners registered on the event bus.
    public static Object getEventHandler()
    {
        // Class.forName throws when Forestry's handler class is absent; the catch then returns
        // null.
        try
        {
            Class eventClass = Class.forName("forestry.core.EventHandlerCore");
            // The result of EventBusReflector.getList is cast to a ConcurrentHashMap whose keys
            // are the registered listeners.
            ConcurrentHashMap listeners = (ConcurrentHashMap) EventBusReflector.getList();
            Iterator iterator = listeners.keySet().iterator();

            Object listener;
            // Loops until a non-null listener of exactly that class turns up; subclasses never
            // match because equals compares classes, and an exhausted iterator returns null.
            do
            {
                if (!iterator.hasNext()) return null;

                listener = iterator.next();
            }
            while (listener == null || !listener.getClass().equals(eventClass));

            return listener;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
