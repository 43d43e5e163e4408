/*
 * Integrates with Iron Chest through reflection and recipe registration. load runs findItem,
 * loadReflection and loadRecipes in that order; findItem stores the chest block stack, and
 * loadReflection stores the tile class, the type class and two Method handles that getChest and
 * setFacing invoke later. getBoxedTile builds a chest tile of a given tier through getChest, fills
 * it, and serializes it together with a block stack into a tileBox item. The integer constants are
 * tier codes, with WOOD (-1) meaning a vanilla TileEntityChest.
 */
package bluedart.integration;

import bluedart.DartCraft;
import bluedart.api.utils.ReflectionHelper;
import bluedart.core.recipes.RecipesIronChestDowngrades;
import bluedart.core.recipes.RecipesIronChestUpgrades;
import bluedart.core.utils.DartUtils;
import bluedart.item.DartItem;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;

public class IronChestIntegration
{
    public static ItemStack chestStack;
    public static Class tileChest;
    public static Class chestType;
    public static Method makeEntity;
    public static Method setFacing;
    /**
     * These tier codes go to the recipe classes and to makeEntity; WOOD is handled locally and
     * never passed to makeEntity.
     */
    public static final int WOOD = -1;
    public static final int IRON = 0;
    public static final int GOLD = 1;
    public static final int DIAMOND = 2;
    public static final int COPPER = 3;
    public static final int SILVER = 4;
    public static final int CRYSTAL = 5;
    public static final int OBSIDIAN = 6;
    
    public static void load()
    {
        DartCraft.dartLog.info("Loading Iron Chest Integration.");
        findItem();
        loadReflection();
        loadRecipes();
    }
    
    private static void loadRecipes()
    {
        // Recipes are added straight into the list returned by
        // CraftingManager.func_77594_a().func_77592_b().
        final List recipes = CraftingManager.func_77594_a().func_77592_b();
        final ItemStack glassStack = new ItemStack(Block.field_71946_M);
        final ItemStack ingotIron = new ItemStack(Item.field_77703_o);
        final ItemStack ingotGold = new ItemStack(Item.field_77717_p);
        // Copper and silver recipes are added only when DartUtils.getFirstOre returned a stack for
        // those names.
        final ItemStack ingotCopper = DartUtils.getFirstOre("ingotCopper");
        final ItemStack ingotSilver = DartUtils.getFirstOre("ingotSilver");
        final ItemStack diamondStack = new ItemStack(Item.field_77702_n);
        if (ingotCopper != null)
        {
            // Two recipe forms are used: one material with a from and a to tier, or two materials
            // with a from and a to tier, e.g. iron ingot plus glass takes COPPER to IRON.
            recipes.add(new RecipesIronChestUpgrades(ingotCopper, WOOD, COPPER));
        }
        recipes.add(new RecipesIronChestUpgrades(ingotIron, WOOD, IRON));
        recipes.add(new RecipesIronChestUpgrades(ingotIron, glassStack, COPPER, IRON));
        if (ingotSilver != null)
        {
            recipes.add(new RecipesIronChestUpgrades(ingotSilver, COPPER, SILVER));
            recipes.add(new RecipesIronChestUpgrades(ingotSilver, glassStack, IRON, SILVER));
        }
        recipes.add(new RecipesIronChestUpgrades(ingotGold, IRON, GOLD));
        recipes.add(new RecipesIronChestUpgrades(ingotGold, glassStack, SILVER, GOLD));
        // SILVER and GOLD chests can both reach DIAMOND with glass and diamond.
        recipes.add(new RecipesIronChestUpgrades(glassStack, diamondStack, SILVER, DIAMOND));
        recipes.add(new RecipesIronChestUpgrades(glassStack, diamondStack, GOLD, DIAMOND));
        recipes.add(new RecipesIronChestUpgrades(glassStack, DIAMOND, CRYSTAL));
        recipes.add(new RecipesIronChestUpgrades(new ItemStack(Block.field_72089_ap), DIAMOND, OBSIDIAN));
        recipes.add(new RecipesIronChestUpgrades(new ItemStack(Block.field_72089_ap), CRYSTAL, OBSIDIAN));
        // Downgrades take CRYSTAL and OBSIDIAN chests back to DIAMOND.
        recipes.add(new RecipesIronChestDowngrades(CRYSTAL, DIAMOND));
        recipes.add(new RecipesIronChestDowngrades(OBSIDIAN, DIAMOND));
    }
    
    private static void findItem()
    {
        try
        {
            final Class itemClass = ReflectionHelper.getClass("cpw.mods.ironchest.IronChest");
            // Reads the static field "ironChestBlock"; if that fails, chestStack stays null and
            // getBoxedTile returns null for every tier except WOOD.
            final Field f = itemClass.getField("ironChestBlock");
            IronChestIntegration.chestStack = new ItemStack((Block)f.get(null));
        }
        catch (Exception ex) {}
    }
    
    private static void loadReflection()
    {
        IronChestIntegration.tileChest = ReflectionHelper.getClass("cpw.mods.ironchest.TileEntityIronChest");
        IronChestIntegration.chestType = ReflectionHelper.getClass("cpw.mods.ironchest.IronChestType");
        // makeEntity is looked up with an int parameter and setFacing with a byte parameter,
        // matching the arguments that getChest and setFacing pass below.
        IronChestIntegration.makeEntity = ReflectionHelper.getMethod(IronChestIntegration.chestType, "makeEntity", new Class[] { Integer.TYPE });
        IronChestIntegration.setFacing = ReflectionHelper.getMethod(IronChestIntegration.tileChest, "setFacing", new Class[] { Byte.TYPE });
    }
    
    public static ItemStack getBoxedTile(final int type, final ArrayList<ItemStack> contents)
    {
        try
        {
            // If getChest returns null, a later call on the tile throws and the method returns
            // null.
            final TileEntity tile = getChest(type);
            final IInventory inv = (IInventory)tile;
            // Copies no more stacks than the inventory has slots; e.g. 30 contents into a 27-slot
            // chest keeps only the first 27 in the boxed result.
            for (int i = 0; i < contents.size() && i < inv.func_70302_i_(); ++i)
            {
                inv.func_70299_a(i, contents.get(i));
            }
            final ItemStack boxed = new ItemStack(DartItem.tileBox);
            final NBTTagCompound comp = new NBTTagCompound();
            tile.func_70310_b(comp);
            boxed.func_77982_d(new NBTTagCompound());
            // The boxed tag holds "tile", the tile's saved compound, and "block", the saved block
            // stack.
            boxed.func_77978_p().func_74766_a("tile", comp);
            // WOOD uses Block.field_72077_au with damage 0; other tiers use the Iron Chest block
            // id with the tier code as damage, e.g. DIAMOND gives damage 2.
            final ItemStack blockStack = new ItemStack((type == WOOD) ? Block.field_72077_au.field_71990_ca : IronChestIntegration.chestStack.field_77993_c, 1, (type == WOOD) ? 0 : type);
            boxed.func_77978_p().func_74766_a("block", blockStack.func_77955_b(new NBTTagCompound()));
            return boxed;
        }
        catch (Exception ex)
        {
            return null;
        }
    }
    
    public static TileEntity getChest(final int type)
    {
        try
        {
            if (type == WOOD)
            {
                return new TileEntityChest();
            }
            // Other tiers call makeEntity statically with the tier code as its int argument; any
            // failure returns null.
            return (TileEntity)IronChestIntegration.makeEntity.invoke(null, type);
        }
        catch (Exception ex)
        {
            return null;
        }
    }
    
    public static void setFacing(final TileEntity tile, final byte dir)
    {
        try
        {
            // Reflection errors are swallowed, so a tile the method cannot be invoked on keeps its
            // facing unchanged.
            IronChestIntegration.setFacing.invoke(tile, dir);
        }
        catch (Exception ex) {}
    }
}
