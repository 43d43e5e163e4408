/*
 * Connects this mod to Thaumcraft purely through reflection. load() resolves Thaumcraft classes,
 * methods and fields by name, then registers aspect values for this mod's items, blocks and
 * entities, fetches Thaumcraft stacks, optionally adds a repair upgrade material, blacklists a
 * block and appends a node-combining recipe. The cached Class, Method, Constructor and Field
 * handles are static state shared by every later helper, so load() must run before any of them.
 * Runtime helpers detect deconstruction tables, aura nodes, research notes and wands, set and sync
 * deconstructor aspects, merge node aspects and refill or repair tools, turning failures into
 * null, false or the input.
 */
package bluedart.integration.thaumcraft;

import bluedart.DartCraft;
import bluedart.api.IForceConsumer;
import bluedart.api.upgrades.UpgradeMaterialHelper;
import bluedart.api.utils.ReflectionHelper;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketNBT;
import bluedart.core.recipes.RecipeNodeCombining;
import bluedart.core.utils.DebugUtils;
import bluedart.integration.ic2.IC2Integration;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Holds only static members and is never instantiated here; every helper relies on the handles
 * cached by loadReflection().
 */
public class ThaumCraftIntegration
{
    /**
     * Thaumcraft stacks filled in by loadItems() (and crystal by loadRepair()); each stays null
     * when its lookup throws.
     */
    public static ItemStack thaumium;
    public static ItemStack crystal;
    public static ItemStack wand;
    public static ItemStack ore;
    public static ItemStack research;
    public static ItemStack node;

    /**
     * Stays null unless loadRepair() runs and reads the enchant index successfully.
     */
    public static Enchantment enchRepair = null;

    /**
     * Cleared in loadReflection() when Thaumcraft's config field dialBottom is true;
     * isHoldingWand() then always answers false.
     */
    public static boolean wandTopLeft = true;

    /**
     * Resolved by fully qualified name in loadReflection(); every reflective call below depends on
     * these being set.
     */
    private static Class listClass;
    private static Class aspectClass;
    private static Class apiClass;
    private static Class itemClass;
    private static Class deconClass;
    private static Class managerClass;
    private static Class nodeClass;

    private static Constructor aspectConstructor;
    /**
     * The public no-argument constructor of the aspect list class, used by getObjectTag() to start
     * each new aspect list.
     */
    private static Constructor listConstructor;

    /**
     * Static Thaumcraft methods among these are invoked with a Class object as receiver;
     * Method.invoke ignores the receiver for static methods.
     */
    private static Method addAspect;
    private static Method getAspect;
    private static Method getItem;
    private static Method getBlock;
    private static Method addItemAspects;
    private static Method createNote;
    private static Method addEntityAspects;
    private static Method setNodeAspects;
    private static Method getNodeAspects;
    private static Method getListAspects;
    private static Method getListAmount;
    private static Method reduce;

    /**
     * The deconstruction table's "aspect" field: isDeconstructor() reads it and setDeconAspect()
     * writes it on a tile instance.
     */
    private static Field deconAspect;

    // Base Aspects
    private static String AIR = "aer";
    private static String EARTH = "terra";
    private static String FIRE = "ignis";
    private static String WATER = "aqua";
    private static String ORDER = "ordo";
    private static String ENTROPY = "perditio";

    // Higher aspects
    private static String VOID = "vacuos";
    private static String LIGHT = "lux";
    private static String ENERGY = "potentia";
    private static String MOTION = "motus";
    private static String STONE = "saxum";
    private static String LIFE = "victus";
    private static String WEATHER = "tempestas";
    private static String ICE = "gelum";
    private static String CRYSTAL = "vitreus";
    private static String DEATH = "mortuus";
    private static String FLIGHT = "volatus";
    private static String DARKNESS = "tenebrae";
    private static String SOUL = "spiritus";
    private static String HEAL = "sano";
    private static String TRAVEL = "iter";
    private static String POISON = "venenum";
    private static String ELDRITCH = "alienis";
    private static String MAGIC = "praecantatio";
    private static String AURA = "auram";
    private static String TAINT = "vitium";
    private static String SEED = "granum";
    private static String SLIME = "limus";

    // Hybrid aspects
    private static String PLANT = "herba";
    private static String TREE = "arbor";
    private static String BEAST = "bestia";
    private static String FLESH = "corpus";
    private static String UNDEAD = "exanimis";
    private static String MIND = "cognitio";
    private static String SENSES = "sensus";
    private static String MAN = "humanus";
    private static String CROP = "messis";
    private static String HARVEST = "meto";
    private static String METAL = "metallum";
    private static String MINE = "perfodio";
    private static String TOOL = "instrumentum";
    private static String WEAPON = "telum";
    private static String ARMOR = "tutamen";
    private static String HUNGER = "fames";
    private static String GREED = "lucrum";
    private static String CRAFT = "fabrico";
    private static String CLOTH = "pannus";
    private static String MECHANISM = "machina";
    private static String TRAP = "vinculum";
    private static String EXCHANGE = "permutatio";

    /**
     * Thaumium tool and armor stacks from loadItems(); any can be null if Thaumcraft does not
     * supply that name.
     */
    public static ItemStack hoe;
    public static ItemStack axe;
    public static ItemStack shovel;
    public static ItemStack pick;
    public static ItemStack sword;
    public static ItemStack helm;
    public static ItemStack chest;
    public static ItemStack boots;
    public static ItemStack legs;

    /**
     * Entry point that runs every setup step once, in order.
     */
    public static void load()
    {
        DartCraft.dartLog.info("Loading Thaumcraft integration.");
        // Must come first: loadTags(), loadItems(), loadRepair() and loadHoleBlacklist() all call
        // through the handles it caches.
        loadReflection();
        loadTags();
        loadItems();
        // The repair material and enchant are only set up when the mod's own config enables
        // repair.
        if( Config.enableRepair )
            loadRepair();

        loadHoleBlacklist();

        // Appends the node-combining recipe to the game's global crafting recipe list.
        List recipes = CraftingManager.func_77594_a().func_77592_b();
        recipes.add(new RecipeNodeCombining());
    }

    /**
     * Caches every Thaumcraft handle in the static fields; no result is returned.
     */
    private static void loadReflection()
    {
        listClass = ReflectionHelper.getClass("thaumcraft.api.aspects.AspectList");
        aspectClass = ReflectionHelper.getClass("thaumcraft.api.aspects.Aspect");
        apiClass = ReflectionHelper.getClass("thaumcraft.api.ThaumcraftApi");
        itemClass = ReflectionHelper.getClass("thaumcraft.api.ItemApi");
        deconClass = ReflectionHelper.getClass("thaumcraft.common.tiles.TileDeconstructionTable");
        managerClass = ReflectionHelper.getClass("thaumcraft.common.lib.research.ResearchManager");
        nodeClass = ReflectionHelper.getClass("thaumcraft.common.tiles.TileNode");

        // Parameter type arrays must match Thaumcraft's signatures exactly, e.g. registerObjectTag
        // takes (int, int, aspect list) in that order.
        addAspect = ReflectionHelper.getMethod(listClass, "add", new Class[] { aspectClass, int.class });
        getListAspects = ReflectionHelper.getMethod(listClass, "getAspects", new Class[] {});
        getAspect = ReflectionHelper.getMethod(aspectClass, "getAspect", new Class[] { String.class });
        getItem = ReflectionHelper.getMethod(itemClass, "getItem", new Class[] { String.class, int.class });
        getBlock = ReflectionHelper.getMethod(itemClass, "getBlock", new Class[] { String.class, int.class });
        addItemAspects = ReflectionHelper.getMethod(apiClass, "registerObjectTag", new Class[] { int.class, int.class, listClass });
        createNote = ReflectionHelper.getMethod(managerClass, "createNote", new Class[] { ItemStack.class, String.class, World.class, aspectClass });
        addEntityAspects = ReflectionHelper.getMethod(apiClass, "registerEntityTag", new Class[] { String.class, listClass, NBTBase[].class });
        setNodeAspects = ReflectionHelper.getMethod(nodeClass, "setAspects", new Class[] { listClass });
        getNodeAspects = ReflectionHelper.getMethod(nodeClass, "getAspects", new Class[] {});
        getListAmount = ReflectionHelper.getMethod(listClass, "getAmount", new Class[] { aspectClass });
        reduce = ReflectionHelper.getMethod(managerClass, "reduceToPrimals", new Class[] { listClass });

        deconAspect = ReflectionHelper.getField(deconClass, "aspect");

        // Create instances.
        try
        {
            // getConstructor() throws if the list class has no public no-arg constructor; the
            // catch below then leaves listConstructor null and later getObjectTag() calls return
            // null.
            listConstructor = listClass.getConstructor();

            final Class config = ReflectionHelper.getClass("thaumcraft.common.config.Config");
            // A static field, so get(null) reads it; a null value would fail on unboxing and be
            // caught like any other error.
            final Boolean dialBottom = (Boolean) ReflectionHelper.getField(config, "dialBottom").get(null);
            if( dialBottom )
                wandTopLeft = false;
        }
        catch (final Exception e)
        {
            DebugUtils.printError(e);
        }
    }

    /**
     * Registers aspect lists keyed by item id and metadata; each addTags() call replaces whatever
     * Thaumcraft had for that key.
     */
    private static void loadTags()
    {
        // Clear all non-base tag values.
        clearTags(new ItemStack(DartItem.clipboard));
        // clearTags() registers an empty list, so these stacks end up with no aspects rather than
        // Thaumcraft's derived ones.
        clearTags(new ItemStack(DartItem.forcePack, 1, 11));
        clearTags(new ItemStack(DartItem.forceTome));
        clearTags(new ItemStack(DartItem.forcePack));
        clearTags(new ItemStack(DartItem.magnetGlove));

        // Begin round: Item tags
        addTags(new ItemStack(Item.field_94584_bZ), new String[] { FIRE, DARKNESS }, new int[] { 2, 2 });

        addTags(new ItemStack(DartItem.forceSpade), new String[] { TOOL, MAN, MAGIC, METAL }, new int[] { 4, 4, 4, 2 });
        addTags(new ItemStack(DartItem.forceAxe), new String[] { TOOL, MAN, MAGIC, METAL }, new int[] { 4, 4, 4, 6 });
        addTags(new ItemStack(DartItem.forceSword), new String[] { TOOL, MAN, MAGIC, METAL }, new int[] { 4, 4, 4, 4 });
        addTags(new ItemStack(DartItem.forcePick), new String[] { TOOL, MAN, MAGIC, METAL }, new int[] { 4, 4, 4, 6 });
        addTags(new ItemStack(DartItem.forceBow), new String[] { TOOL, MAN, MAGIC, TREE }, new int[] { 4, 4, 4, 1 });
        addTags(new ItemStack(DartItem.forceShears), new String[] { TOOL, MAN, MAGIC, METAL }, new int[] { 4, 4, 4, 4 });

        // Optional stack from another integration; it is rebuilt as a single item with the same
        // item and damage so the tag lands on that metadata.
        if( IC2Integration.terraWart != null )
            addTags(new ItemStack(IC2Integration.terraWart.func_77973_b(), 1, IC2Integration.terraWart.func_77960_j()),
                    new String[] { AURA, HEAL }, new int[] { 2, 2 });

        addTags(new ItemStack(DartItem.rawLambchop), new String[] { FLESH, BEAST }, new int[] { 4, 2 });
        addTags(new ItemStack(DartItem.cookedLambchop), new String[] { FLESH, BEAST, LIFE }, new int[] { 4, 2, 4 });

        addTags(new ItemStack(DartItem.resource, 1, 192), new String[] { FLESH, BEAST, LIFE, ENERGY }, new int[] { 4, 4, 4, 4 });
        addTags(new ItemStack(DartItem.resource, 1, 193), new String[] { FLESH, BEAST, LIFE, ENERGY }, new int[] { 6, 4, 6, 6 });
        addTags(new ItemStack(DartItem.resource, 1, 194), new String[] { UNDEAD, DEATH, ENTROPY }, new int[] { 8, 8, 8 });
        addTags(new ItemStack(DartItem.resource, 1, 320), new String[] { BEAST, ENERGY, ENTROPY }, new int[] { 2, 4, 4 });
        addTags(new ItemStack(DartItem.resource, 1, 129), new String[] { GREED, CRYSTAL, ENTROPY }, new int[] { 8, 8, 8 });

        addTags(new ItemStack(DartItem.resource, 1, 130), new String[] { FLIGHT, AURA, ENTROPY }, new int[] { 8, 8, 4 });
        addTags(new ItemStack(DartItem.resource, 1, 128), new String[] { CRYSTAL, TAINT, ENTROPY }, new int[] { 8, 8, 8 });
        addTags(new ItemStack(DartItem.resource, 1, 131), new String[] { FLIGHT, AURA, TRAVEL }, new int[] { 16, 16, 16 });
        addTags(new ItemStack(DartItem.resource, 1, 195), new String[] { ICE }, new int[] { 4 });

        addTags(new ItemStack(DartItem.ingotForce), new String[] { ENERGY, MAGIC, METAL }, new int[] { 8, 4, 4 });
        addTags(new ItemStack(DartItem.gemForce), new String[] { ENERGY, MAGIC, CRYSTAL }, new int[] { 8, 6, 4 });

        addTags(new ItemStack(DartItem.fortune), new String[] { MIND, GREED }, new int[] { 8, 4 });
        addTags(new ItemStack(DartItem.fortuneCookie), new String[] { HUNGER, MIND, GREED }, new int[] { 8, 4, 4 });
        // End round: Item tags

        // Begin round: Slab tags
        for( int i = 0; i < 16; i++ )
            addTags(new ItemStack(DartBlock.forceSlab, 1, i), new String[] { STONE, GREED, ORDER }, new int[] { 2, 4, 4 });
        addTags(new ItemStack(DartBlock.forceSlab, 1, 16), new String[] { TREE, ENERGY, MAGIC }, new int[] { 4, 2, 2 });
        // End round: Slab tags

        // Begin round: Stair tags
        for( int i = 0; i < 16; i++ )
            addTags(new ItemStack(DartBlock.forceStairs, 1, i), new String[] { STONE, GREED, ORDER }, new int[] { 2, 4, 4 });
        addTags(new ItemStack(DartBlock.forceStairs, 1, 16), new String[] { TREE, ENERGY, MAGIC }, new int[] { 4, 2, 2 });
        // End round: Stair tags

        // Begin round: Block Tags
        for( int i = 0; i < 16; i++ )
            addTags(new ItemStack(DartBlock.forceBrick, 1, i), new String[] { STONE, GREED, ORDER }, new int[] { 2, 4, 4 });

        // Torch metadata 0 to 15 share light and greed; metadata 16 to 20 each pair light with one
        // other aspect.
        for( int i = 0; i < 16; i++ )
            addTags(new ItemStack(DartBlock.forceTorch, 1, i), new String[] { LIGHT, GREED }, new int[] { 8, 8 });
        addTags(new ItemStack(DartBlock.forceTorch, 1, 16), new String[] { LIGHT, FIRE }, new int[] { 8, 8 });
        addTags(new ItemStack(DartBlock.forceTorch, 1, 17), new String[] { LIGHT, HEAL }, new int[] { 8, 8 });
        addTags(new ItemStack(DartBlock.forceTorch, 1, 18), new String[] { LIGHT, DEATH }, new int[] { 8, 8 });
        addTags(new ItemStack(DartBlock.forceTorch, 1, 19), new String[] { LIGHT, SENSES }, new int[] { 8, 8 });
        addTags(new ItemStack(DartBlock.forceTorch, 1, 20), new String[] { LIGHT, AURA }, new int[] { 8, 8 });
        // End round: Block Tags

        // Begin round: Misc Tag
        addTags(new ItemStack(DartItem.forceRod), new String[] { EXCHANGE, ENERGY, MAGIC }, new int[] { 16, 8, 8 });
        addTags(new ItemStack(DartItem.tear), new String[] { SOUL, WATER, UNDEAD }, new int[] { 4, 4, 4 });
        addTags(new ItemStack(DartItem.claw), new String[] { BEAST, ELDRITCH, POISON }, new int[] { 8, 4, 4 });
        addTags(new ItemStack(DartItem.forceNugget), new String[] { MAGIC }, new int[] { 2 });
        addTags(new ItemStack(DartItem.forceShard), new String[] { ENERGY, MAGIC }, new int[] { 8, 8 });

        addTags(new ItemStack(DartBlock.forceLeaves), new String[] { MAGIC, PLANT }, new int[] { 4, 4 });
        addTags(new ItemStack(DartBlock.forceLeaves), new String[] { MAGIC, ENERGY, PLANT }, new int[] { 4, 4, 4 });
        addTags(new ItemStack(DartBlock.forceLog), new String[] { MAGIC, TREE, PLANT }, new int[] { 4, 8 });
        addTags(new ItemStack(DartItem.forceStick), new String[] { MAGIC, TREE }, new int[] { 2, 2 });

        addTags(new ItemStack(DartItem.goldenPower), new String[] { FIRE, ENERGY, MAGIC }, new int[] { 8, 8, 4 });
        addTags(new ItemStack(DartBlock.blockInfuser), new String[] { ENERGY, MAGIC, MIND, TOOL, ARMOR, EXCHANGE },
                new int[] { 20, 16, 12, 10, 8, 16 });
        addTags(new ItemStack(DartBlock.forceEngine), new String[] { ENERGY, MOTION, MAN, EXCHANGE, MECHANISM }, new int[] { 16, 16, 8, 8, 16 });

        addTags(new ItemStack(DartItem.forceBucket), new String[] { ENERGY, METAL }, new int[] { 16, 4 });
        // These containers are only tagged when the item exists, avoiding a stack built from a
        // null item.
        if( DartItem.forceContainer != null )
            for( int i = 0; i < 2; i++ )
                addTags(new ItemStack(DartItem.forceContainer, 1, i), new String[] { ENERGY }, new int[] { 16 });
        if( DartItem.milkContainer != null )
            for( int i = 0; i < 2; i++ )
                addTags(new ItemStack(DartItem.milkContainer, 1, i), new String[] { HEAL }, new int[] { 16 });

        addTags(new ItemStack(DartItem.entityBottle), new String[] { SOUL, LIFE, CRYSTAL }, new int[] { 8, 8, 8 });
        addTags(new ItemStack(DartItem.soulWafer), new String[] { SOUL, LIFE }, new int[] { 32, 32 });
        addTags(new ItemStack(DartItem.forceFlask), new String[] { VOID, CRYSTAL }, new int[] { 32, 8 });
        addTags(new ItemStack(DartItem.forceMitts), new String[] { TOOL, HARVEST }, new int[] { 8, 8 });
        addTags(new ItemStack(DartItem.itemForcePipe), new String[] { TRAVEL }, new int[] { 8 });
        addTags(new ItemStack(DartItem.forceArrow), new String[] { WEAPON }, new int[] { 4 });

        for( int i = 0; i < 8; i++ )
        {
            addTags(new ItemStack(DartItem.resource, 1, 0), new String[] { EARTH, METAL, ENTROPY }, new int[] { 4, 4, 4 });
            addTags(new ItemStack(DartItem.resource, 1, 64 + i), new String[] { STONE, METAL, ORDER }, new int[] { 7, 7, 7 });
        }

        // Metadata 384 through 399 inclusive, sixteen values, each tagged with soul and eldritch
        // 4.
        for( int i = 384; i < 400; i++ )
            addTags(new ItemStack(DartItem.resource, 1, i), new String[] { SOUL, ELDRITCH }, new int[] { 4, 4 });

        // The next sixteen metadata values, 400 through 415, add metal 4 on top.
        for( int i = 400; i < 416; i++ )
            addTags(new ItemStack(DartItem.resource, 1, i), new String[] { SOUL, ELDRITCH, METAL }, new int[] { 4, 4, 4 });

        // End round: Misc Tags

        // Begin round: Entities
        addEntityTags("creeperTot", new String[] { BEAST, ENERGY, DEATH }, new int[] { 6, 6, 6 });
        // Entity tags are keyed by entity name string; the two-argument helper passes no NBT
        // filter.
        addEntityTags("enderTot", new String[] { BEAST, ELDRITCH, DARKNESS, TRAVEL }, new int[] { 8, 16, 16, 8 });

        // Frozen mobs
        addEntityTags("coldChicken", new String[] { BEAST, FLESH, DEATH }, new int[] { 6, 6, 6 });
        addEntityTags("coldCow", new String[] { BEAST, FLESH, DEATH }, new int[] { 6, 6, 6 });
        addEntityTags("coldPig", new String[] { BEAST, FLESH, DEATH }, new int[] { 6, 6, 6 });

        // End round: Entities
    }

    /**
     * Fetches stacks from Thaumcraft's item API by internal name and metadata; each failure leaves
     * the target null.
     */
    private static void loadItems()
    {
        // The leaves and sapling stacks are stored on DartItem rather than on this class.
        DartItem.thaumLeaves = getThaumcraftBlock("blockMagicalLeaves", 9);
        DartItem.thaumSapling = getThaumcraftBlock("blockCustomPlant", 1);
        ore = getThaumcraftBlock("blockCustomOre", 0);
        research = getThaumcraftItem("itemResearchNotes", 0);
        node = getThaumcraftBlock("blockAiry", 0);

        thaumium = getThaumcraftItem("itemResource", 2);
        wand = getThaumcraftItem("itemWandCasting", 0);

        hoe = getThaumcraftItem("itemHoeThaumium", 0);
        axe = getThaumcraftItem("itemAxeThaumium", 0);
        shovel = getThaumcraftItem("itemShovelThaumium", 0);
        pick = getThaumcraftItem("itemPickThaumium", 0);
        sword = getThaumcraftItem("itemSwordThaumium", 0);
        helm = getThaumcraftItem("itemHelmetThaumium", 0);
        chest = getThaumcraftItem("itemChestThaumium", 0);
        boots = getThaumcraftItem("itemBootsThaumium", 0);
        legs = getThaumcraftItem("itemLegsThaumium", 0);
    }

    /**
     * Only called from load() when the repair config is on; any failure is logged and leaves
     * enchRepair and crystal as they were reached.
     */
    public static void loadRepair()
    {
        try
        {
            final Field repair = ReflectionHelper.getField(apiClass, "enchantRepair");
            // The API field holds an enchant id, used as an index into the enchantment list array;
            // a missing field or bad index throws and lands in the catch.
            enchRepair = Enchantment.field_77331_b[repair.getInt(null)];

            // The upgrade material is registered only when the crystal block stack was found,
            // using that block's id as the material's key.
            crystal = getThaumcraftBlock("blockCrystal", 0);
            if( crystal != null )
                ForceUpgradeManager.materials.add(UpgradeMaterialHelper.createMaterial(crystal.field_77993_c, 6,
                        ForceUpgradeManager.REPAIR.getID(), 0, 4F,
                        "This upgrade gives the Repair enchant from Thaumcraft on Force Tools.  Repair will attempt to repair one durability damage per 10 seconds.", false));
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            DartCraft.dartLog.info("Unable to retrieve Thaumcraft Repair enchant.");
        }
    }

    /**
     * Adds this mod's machine block id to Thaumcraft's portable hole blacklist; any reflection
     * failure is ignored.
     */
    private static void loadHoleBlacklist()
    {
        try
        {
            final Field blacklist = ReflectionHelper.getField(apiClass, "portableHoleBlackList");
            // Unchecked cast of the static list; a different runtime type would only fail at the
            // add, inside the catch.
            final ArrayList<Integer> list = (ArrayList<Integer>) blacklist.get(null);
            list.add(DartBlock.machine.field_71990_ca);
        }
        catch (final Exception e)
        {
            return;
        }
    }

    /**
     * Empty name and amount arrays yield an empty but non-null aspect list, which overwrites the
     * stack's existing aspects.
     */
    private static void clearTags(ItemStack stack)
    {
        addTags(stack, new String[] {}, new int[] {});
    }

    /**
     * Shorthand for entities that need no bottled-name NBT match.
     */
    private static void addEntityTags(String name, String[] tags, int[] amount)
    {
        addEntityTags(name, null, tags, amount);
    }

    /**
     * Registers aspects for an entity; an optional bottled name is passed
     * along as NBT data.
     */
    private static void addEntityTags(String name, String bottledName, String[] tags, int[] amount)
    {
        try
        {
            final Object objectTags = getObjectTag(tags, amount);
            NBTBase[] base = null;
            // With no bottled name the NBT argument is a null array; otherwise a single string tag
            // carrying the name.
            if( bottledName != null )
                base = new NBTBase[] { new NBTTagString(bottledName) };
            // Any failure here, including a null list from getObjectTag(), is swallowed and the
            // entity stays untagged.
            addEntityAspects.invoke(apiClass, name, objectTags, base);
        }
        catch (final Exception e)
        {
            return;
        }
    }

    /**
     * Calling this method will overwrite a pre-existing aspect configuration
     * for an object.
     */
    private static void addTags(ItemStack stack, String[] tags, int[] amount)
    {
        // Null input or mismatched lengths make the call a silent no-op, e.g. three names with two
        // amounts registers nothing.
        if( stack == null || tags == null || amount == null || tags.length != amount.length )
            return;

        try
        {
            final Object objectTags = getObjectTag(tags, amount);
            // Keyed on the stack's id and damage value only; stack size plays no part.
            addItemAspects.invoke(apiClass, stack.field_77993_c, stack.func_77960_j(), objectTags);
        }
        catch (final Exception e)
        {
            return;
        }
    }

    /**
     * Resolves each name to an Aspect object; names that resolve to null are left out, so the
     * result can be shorter than the input.
     */
    private static ArrayList<Object> getObjectTags(String[] tags)
    {
        final ArrayList<Object> tagList = new ArrayList<Object>();
        if( tags == null || tags.length <= 0 )
            return tagList;

        for( final String name : tags )
        {
            final Object tag = getTag(name);
            if( tag != null )
                tagList.add(tag);
        }
        return tagList;
    }

    /**
     * Builds a Thaumcraft aspect list by adding the i-th resolved aspect with amount[i]; e.g.
     * {FIRE, DARKNESS} with {2, 2} gives fire 2 and darkness 2. Returns null on bad input or any
     * reflection error.
     */
    private static Object getObjectTag(String[] tags, int[] amount)
    {
        if( tags == null || amount == null || tags.length != amount.length )
            return null;

        ArrayList<Object> tagList = new ArrayList<Object>();
        // Zero-length input skips name resolution and still produces an empty list below.
        if( tags.length > 0 )
            tagList = getObjectTags(tags);

        try
        {
            final Object objectTags = listConstructor.newInstance();
            if( tagList.size() > 0 )
                for( int i = 0; i < tagList.size(); i++ )
                    addAspect.invoke(objectTags, tagList.get(i), amount[i]);
            return objectTags;
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Looks up an Aspect by its key through Thaumcraft's static getAspect; reflection errors print
     * a trace and give null.
     */
    private static Object getTag(String name)
    {
        try
        {
            return getAspect.invoke(aspectClass, name);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null when the lookup throws; the two lookups differ only in using the item or block API
     * method.
     */
    private static ItemStack getThaumcraftItem(String name, int meta)
    {
        try
        {
            return (ItemStack) getItem.invoke(itemClass, name, meta);
        }
        catch (final Exception e)
        {
            return null;
        }
    }

    private static ItemStack getThaumcraftBlock(String name, int meta)
    {
        try
        {
            return (ItemStack) getBlock.invoke(itemClass, name, meta);
        }
        catch (final Exception e)
        {
            return null;
        }
    }

    /**
     * Builds a new stack of the thaumium item and damage with the requested count; null until
     * loadItems() found thaumium.
     */
    public static ItemStack getThaumium(int amt)
    {
        if( thaumium != null )
            return new ItemStack(thaumium.func_77973_b(), amt, thaumium.func_77960_j());
        return null;
    }

    /**
     * Matches only the exact deconstruction table class, by canonical name, so subclasses do not
     * count. Returns true only when its aspect field is still null; a null tile throws inside the
     * try and gives false.
     */
    public static boolean isDeconstructor(TileEntity tile)
    {
        try
        {
            final boolean isTile = tile.getClass().getCanonicalName().equals(deconClass.getCanonicalName());
            if( !isTile )
                return false;

            final Object aspect = deconAspect.get(tile);
            if( aspect != null )
                return false;

            return true;
        }
        catch (final Exception e)
        {
            return false;
        }

    }

    /**
     * Compares ids only, so any metadata matches; a null stack or missing research stack throws
     * and gives false.
     */
    public static boolean isResearchNotes(ItemStack stack)
    {
        try
        {
            return stack.field_77993_c == research.field_77993_c;
        }
        catch (final Exception e)
        {
            return false;
        }
    }

    /**
     * Reads the "key" string from the note's NBT and asks Thaumcraft for a new research note stack
     * with that key, passing no aspect. Falls back to returning the given note when the note has
     * no NBT or the call fails.
     */
    public static ItemStack randomizeNote(World world, ItemStack note)
    {
        try
        {
            final String key = note.func_77978_p().func_74779_i("key");
            return (ItemStack) createNote.invoke(managerClass, research.func_77946_l(), key, world, null);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        return note;
    }

    /**
     * Sets the table's aspect field from an aspect key, then syncs it; an unknown key resolves to
     * null, which isDeconstructor() treats as unset.
     */
    public static void setDeconAspect(TileEntity tile, String name)
    {
        try
        {
            Object aspect = getTag(name);
            deconAspect.set(tile, aspect);

            // Only when the proxy reports the tile's world as simulating is the change broadcast,
            // with aspect name and x, y, z so receivers can find the tile.
            if( Proxies.common.isSimulating(tile.field_70331_k) )
            {
                final NBTTagCompound comp = new NBTTagCompound();
                comp.func_74778_a("aspect", name);
                comp.func_74768_a("x", tile.field_70329_l);
                comp.func_74768_a("y", tile.field_70330_m);
                comp.func_74768_a("z", tile.field_70327_n);
                // Sent to every player in the tile's dimension, taken from the world provider's
                // dimension id.
                PacketDispatcher.sendPacketToAllInDimension(new PacketNBT(DartPacket.DECON_UPDATE, comp).getPacket(), tile.field_70331_k.field_73011_w.field_76574_g);
            }
        }
        catch (final Exception e)
        {
            return;
        }
    }

    /**
     * Assigns one of the six base aspects chosen uniformly at random.
     */
    public static void setDeconAspect(TileEntity tile)
    {
        try
        {
            // Picks one of the primal aspects at random.
            final String[] aspects = new String[] { AIR, EARTH, FIRE, WATER, ORDER, ENTROPY };
            // nextInt(6) yields 0 to 5, so each base aspect key is equally likely.
            final String name = aspects[ProxyCommon.rand.nextInt(aspects.length)];
            setDeconAspect(tile, name);
        }
        catch (final Exception e)
        {
            return;
        }
    }

    /**
     * Rebuilds both nodes from the "tile" compound in each stack's NBT, reduces both aspect lists
     * to primal aspects, adds every aspect and amount of the second into the first, and writes the
     * result back under "tile" on the stack built from first. Returns first itself when anything
     * fails, such as a stack without NBT.
     */
    public static ItemStack getCombinedNode(ItemStack first, ItemStack second)
    {
        try
        {
            final TileEntity combined = TileEntity.func_70317_c(first.func_77978_p().func_74775_l("tile"));
            final TileEntity secondTile = TileEntity.func_70317_c(second.func_77978_p().func_74775_l("tile"));
            Object firstList = getNodeAspects.invoke(combined);
            Object secondList = getNodeAspects.invoke(secondTile);

            // Reducing first means both lists hold only primal aspects before they are merged.
            firstList = reduce.invoke(managerClass, firstList);
            secondList = reduce.invoke(managerClass, secondList);

            final Object[] secondAspects = (Object[]) getListAspects.invoke(secondList);
            for (final Object obj : secondAspects)
                addAspect.invoke(firstList, obj, getListAmount.invoke(secondList, obj));

            // The merged list is set on the first tile, which is then serialised into a fresh
            // compound.
            setNodeAspects.invoke(combined, firstList);
            final NBTTagCompound tileComp = new NBTTagCompound();
            combined.func_70310_b(tileComp);
            final ItemStack comboStack = first.func_77946_l();
            comboStack.func_77978_p().func_74766_a("tile", tileComp);
            return comboStack;
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        return first;
    }

    /**
     * Either refills stored force on an IForceConsumer item or, when nothing needs refilling,
     * removes one point of damage. Returns false when there is nothing to do or a step throws.
     */
    public static boolean doRepair(ItemStack stack, EntityPlayer player, int level)
    {
        if( stack != null )
        {
            IForceConsumer consumer = null;
            if( stack.func_77973_b() instanceof IForceConsumer )
                consumer = (IForceConsumer) stack.func_77973_b();

            // Deficit stays 0 for items that are not force consumers or have no NBT, so only the
            // damage path can apply.
            int deficit = 0;
            if( consumer != null )
                if( stack.func_77942_o() )
                    deficit = consumer.getMaxStored(stack) - consumer.getStored(stack);

            // Nothing to refill and no damage means there is no work, so the caller gets false.
            if( deficit <= 0 && stack.func_77960_j() <= 0 )
                return false;

            try
            {
                int amount = 1;
                // Refill takes priority over repair, and the refill is capped at twice the item's
                // base use. E.g. max 1000, stored 900, base 20: deficit 100 is capped to 40 and
                // stored becomes 940. Otherwise the damage value drops by one.
                if( deficit > 0 )
                {
                    if( deficit > consumer.amountUsedBase(stack) * 2 )
                        deficit = consumer.amountUsedBase(stack) * 2;

                    // Writes straight to the "storedForce" NBT key, which must exist since the
                    // item already has NBT.
                    stack.func_77978_p().func_74768_a("storedForce", consumer.getStored(stack) + deficit);
                    addFluxAroundEntity(player, getObjectTag(new String[] { GREED, TOOL }, new int[] { 1, 1 }));
                    amount++;
                }
                else
                    stack.func_77964_b(stack.func_77960_j() - 1);

            }
            catch (final Exception e)
            {
                return false;
            }
        }
        return true;
    }

    public static void addFluxAroundEntity(Entity entity, Object tags)
    {
        // Does nothing yet.
    }

    /**
     * Exact class-name match against the Thaumcraft node tile; a null tile throws inside the try
     * and gives false.
     */
    public static boolean isAuraNode(TileEntity tile)
    {
        try
        {
            return tile.getClass().getCanonicalName().equals("thaumcraft.common.tiles.TileNode");
        }
        catch (final Exception e)
        {
            return false;
        }
    }

    /**
     * Compares the held stack's id with the wand's id, ignoring metadata; an empty hand or missing
     * wand stack throws and gives false.
     */
    public static boolean isHoldingWand(EntityPlayer player)
    {
        // With the wand dial at the bottom, the check is short-circuited to false regardless of
        // what is held.
        if( !wandTopLeft )
            return false;

        try
        {
            return player.func_71045_bC().field_77993_c == wand.field_77993_c;
        }
        catch (final Exception e)
        {
            return false;
        }
    }
}
