/*
 * Stores an inventory inside each stack's tag compound: a "size" value, a "contents" list of
 * slot-tagged item compounds, a random "ID" and an optional "name". The tick method fills in that
 * compound and ID when they are missing, then counts "checkTime" and runs
 * CardHandler.checkPackRestock either on a timed interval or once after a "checkCraft" flag, but
 * only while the pack is not open in the player's ContainerForcePack. Right-click opens GUI 2, or
 * records the pack's ID under "toOpen" and opens GUI 1, so the GUI side can find which pack to
 * show. Using the pack on a block whose tile entity is an IInventory reads the ItemMemberCard
 * stacks inside the pack and moves matching items between pack and block. The "Sturdy" upgrade
 * raises the rarity and makes dropped stacks spawn as EntityInvincibleItem.
 */
package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.api.inventory.ItemInventory;
import bluedart.api.upgrades.IForceUpgradable;
import bluedart.client.IconDirectory;
import bluedart.core.Config;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.DebugUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityInvincibleItem;
import bluedart.gui.storage.ContainerForcePack;
import bluedart.handlers.CardHandler;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class ItemForcePack extends DartItem implements IForceUpgradable
{
    
    /**
     * initCompound writes this many empty slot entries whatever Config.packSize is, so "contents"
     * holds 40 entries while "size" may be smaller.
     */
    public static final int maxPackSize = 40;

    public ItemForcePack(int id)
    {
        super(id);
        this.func_77625_d(1);
        this.func_77627_a(true);
        this.func_77656_e(0);
    }
    
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean advanced)
    {
        
        if(!item.func_77942_o()) return;
        NBTTagCompound comp = item.func_77978_p();

        if(list.size() > 2 && list.get(2) != null)
        {
            list.remove(2);
        }
        if(list.size() > 1 && list.get(1) != null)
        {
            list.remove(1);
        }
        
        // With three stored items and a "size" of 8, this reads "3/8 Slots".
        list.add("" + filledSlots(item) + "/" + comp.func_74762_e("size") + " Slots");
        
    }
    
    /**
     * Slot entries written by initCompound hold only "Slot", so they load as null and are not
     * counted; for example, 40 entries of which 3 hold items give 3.
     */
    private int filledSlots(ItemStack stack)
    {
        NBTTagCompound comp = stack.func_77978_p();
        if(comp == null) return 0;
        
        NBTTagList list = comp.func_74761_m("contents");
        if(list == null) return 0;
        
        int filled = 0;
        
        for(int i = 0; i < list.func_74745_c(); i++)
        {
            if(list.func_74743_b(i) instanceof NBTTagCompound)
            {
                NBTTagCompound tempComp = (NBTTagCompound)list.func_74743_b(i);
                ItemStack tempStack = ItemStack.func_77949_a(tempComp);
                if(tempStack != null)
                {
                    filled++;
                }
            }
        }
        
        return filled;
    }

    @Override
    public boolean func_77651_p()
    {
        return true;
    }

    @Override
    public Icon func_77617_a(int meta)
    {
        // Only meta 1 to 15 picks its own icon; meta 0 and any value outside that range fall back
        // to field_77791_bV, which func_94581_a sets to packs[0].
        if(meta > 0 && meta < 16)
        {
            return IconDirectory.packs[meta];
        }
        return field_77791_bV;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IconRegister reggie)
    {
        // Registers "Dartcraft:forcePack0" to "forcePack15", so each array index matches the meta
        // value it is shown for.
        for (int i = 0; i < 16; i++)
        {
            IconDirectory.packs[i] = reggie.func_94245_a("Dartcraft:forcePack" + i);
        };
        field_77791_bV = IconDirectory.packs[0];
    }

    @Override
    public String func_77628_j(ItemStack stack)
    {
        if(!stack.func_77942_o())
        {
            return super.func_77628_j(stack);
        }
        String name = stack.func_77978_p().func_74779_i("name");
        // A non-empty "name" tag replaces the default display name; a missing or empty one falls
        // through to super.
        if (name != null && !name.equals(""))
        {
            return name;
        }
        return super.func_77628_j(stack);
    }
    
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        if(stack == null) return;
        // The compound must exist before the ID is written into it; the ID is drawn once and then
        // kept, because isPackOpen and the "toOpen" lookup both match packs by it.
        if(!stack.func_77942_o())
        {
            initCompound(stack);
        }
        if(!stack.func_77978_p().func_74764_b("ID"))
        {
            stack.func_77978_p().func_74768_a("ID", new Random().nextInt());
        }
        // Stacks held by non-player entities still get their compound and ID but never run restock
        // checks.
        if(!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer)entity;
        
        // The counter rises by one per call, so with Config.packCheckTime at 5 it passes 100 on
        // the 101st call, resets to 0, and runs the timed check with true.
        stack.func_77978_p().func_74768_a("checkTime", stack.func_77978_p().func_74762_e("checkTime") + 1);
        
        if(stack.func_77978_p().func_74762_e("checkTime") > Config.packCheckTime * 20)
        {
            stack.func_77978_p().func_74768_a("checkTime", 0);
            if(!isPackOpen(player, stack))
            {
                CardHandler.checkPackRestock(player, stack, true);
            }
        }
        
        else if(stack.func_77978_p().func_74767_n("checkCraft"))
        {
            if(!isPackOpen(player, stack))
            {
                CardHandler.checkPackRestock(player, stack, false);
            }
            // The flag is removed even when the pack was open and the check was skipped, so each
            // flag gives at most one check.
            stack.func_77978_p().func_82580_o("checkCraft");
        }
        
    }

    /**
     * Checks if this pack is currently open in the player's open container.
     * If so, the restock check is skipped.
     */
    private boolean isPackOpen(EntityPlayer player, ItemStack stack)
    {
        boolean isPackOpen = false;
        if(player.field_71070_bA instanceof ContainerForcePack)
        {
            ContainerForcePack pack = (ContainerForcePack)player.field_71070_bA;
            if(pack.originStack != null && pack.originStack.func_77942_o())
            {
                // Matching is by the "ID" integer alone, so any two stacks with equal IDs count as
                // the same pack; the caller has already made sure the stack has a compound.
                if(pack.originStack.func_77978_p().func_74762_e("ID") == stack.func_77978_p().func_74762_e("ID"))
                {
                    isPackOpen = true;
                }
            }
        }
        return isPackOpen;
    }
    
    /**
     * Replaces any existing compound; each of the 40 entries carries only a "Slot" byte from 0 to
     * 39.
     */
    private void initCompound(ItemStack stack)
    {
        NBTTagCompound comp = new NBTTagCompound();
        
        comp.func_74768_a("size", Config.packSize);
        
        NBTTagList contents = new NBTTagList();
        
        for(int i = 0; i < ItemForcePack.maxPackSize; i++)
        {
            NBTTagCompound itemComp = new NBTTagCompound();
            itemComp.func_74774_a("Slot", (byte)i);
            contents.func_74742_a(itemComp);
        }
        
        comp.func_74782_a("contents", contents);
        stack.func_77982_d(comp);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77633_a(int id, CreativeTabs tabs, List itemList)
    {
        itemList.add(new ItemStack(this, 1, 11));
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // This branch opens GUI 2 on both sides and does not need a tag compound.
        if(player.func_70093_af())
        {
            player.openGui(DartCraft.instance, 2, world, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
            return stack;
        }
        else if(stack.func_77942_o())
        {
            NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
            // The ID goes into the player's "DartCraft" entity data before the GUI opens, so the
            // container can find the pack by "toOpen".
            dartTag.func_74768_a("toOpen", stack.func_77978_p().func_74762_e("ID"));

            if (Proxies.common.isSimulating(world))
                player.openGui(DartCraft.instance, 1, world, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
        }
        return stack;
    }
    
    @Override
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        try{
        // Each early exit returns false; once the card scan has run, the method returns true, even
        // when an exception is caught.
        if(!Proxies.common.isSimulating(world)) return false;
        
        if(!stack.func_77942_o()) return false;
        
        TileEntity tile = world.func_72796_p(x, y, z);
        if (!(tile instanceof IInventory)) return false;
        
        ItemInventory packInv = new ItemInventory(stack.func_77978_p().func_74762_e("size"), stack);
        
        ArrayList<ItemStack> toTake = new ArrayList<ItemStack>();
        ArrayList<ItemStack> toStore = new ArrayList<ItemStack>();
        
        for(int i = 0; i < packInv.func_70302_i_(); i++)
        {
            ItemStack cardStack = packInv.func_70301_a(i);
            if(cardStack != null && cardStack.func_77973_b() instanceof ItemMemberCard && cardStack.func_77942_o())
            {
                // A card with the "Craft" upgrade is read as 9 slots, otherwise as 16.
                int size = UpgradeHelper.getUpgradeCompound(cardStack).func_74764_b("Craft") ? 9 : 16;
                ItemInventory cardInv = new ItemInventory(size, cardStack);
                
                for(int j = 0; j < cardInv.func_70302_i_(); j++)
                {
                    ItemStack tempStack = cardInv.func_70301_a(j);
                    if (tempStack != null && tempStack.func_77942_o())
                    {
                        // Mode 1 marks an item to store into the block and mode 2 an item to take
                        // from it; other values are ignored, and the count-1 copies keep only item
                        // and damage for matching.
                        switch(tempStack.func_77978_p().func_74771_c("mode"))
                        {
                            case 1:
                                toStore.add(new ItemStack(tempStack.func_77973_b(), 1, tempStack.func_77960_j()));
                                break;
                            case 2:
                                toTake.add(new ItemStack(tempStack.func_77973_b(), 1, tempStack.func_77960_j()));
                                break;
                        }
                    }
                }
            }
        }
        
        if(toTake.size() == 0 && toStore.size() == 0) return false;
        
        IInventory inv = (IInventory) tile;
        if(inv.func_70302_i_() < 1) return false;

        boolean changed = false;
        
        // Store phase: each pack stack whose item id field and damage match a template is pushed
        // into the block, and its pack slot is cleared when DartUtils.addItemStackToInventory
        // returns true.
        if(toStore.size() > 0 && !player.func_70093_af())
        {
            for(int i = 0; i < toStore.size(); i++)
            {
                ItemStack store = toStore.get(i);
                for(int j = 0; j < packInv.func_70302_i_(); j++)
                {
                    ItemStack packStack = packInv.func_70301_a(j);
                    if(packStack != null && packStack.field_77993_c == store.field_77993_c && packStack.func_77960_j() == store.func_77960_j())
                    {
                        int prevSize = packStack.field_77994_a;
                        if(DartUtils.addItemStackToInventory(inv, packStack))
                        {
                            packInv.func_70299_a(j, null);
                        }
                        if(packStack == null || packStack.field_77994_a < prevSize)
                        {
                            changed = true;
                        }
                    }
                }
            }
        }
        
        // The take phase runs only if the store phase moved nothing, so a single use either stores
        // or takes, never both.
        if(toTake.size() > 0 && !changed)
        {
            for(int i = 0; i < inv.func_70302_i_(); i++)
            {
                ItemStack invStack = inv.func_70301_a(i);
                if(invStack != null)
                {
                    for(ItemStack tempStack : toTake)
                    {
                        if(tempStack.field_77993_c == invStack.field_77993_c && tempStack.func_77960_j() == invStack.func_77960_j())
                        {
                            if(packInv.addItemToInventory(invStack)) changed = true;
                            // A block slot whose count fell to zero or below is emptied, so no
                            // zero-sized stack stays behind.
                            if(invStack.field_77994_a <= 0) inv.func_70299_a(i, null);
                        }
                    }
                }
            }
        }
        
        // The pack inventory is written back into the stack only when something moved.
        if(changed) packInv.save();
        
        
        }
        catch(Exception e)
        {
            DebugUtils.printError(e);
        }
        return true;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        // Rarity is rare with the "Sturdy" upgrade and uncommon otherwise.
        return stack != null && UpgradeHelper.getUpgradeCompound(stack).func_74764_b("Sturdy") ? EnumRarity.rare : EnumRarity.uncommon;
    }

    @Override
    public boolean hasCustomEntity(ItemStack stack)
    {
        // createEntity is used only for Sturdy packs.
        return stack != null && UpgradeHelper.getUpgradeCompound(stack).func_74764_b("Sturdy");
    }
    
    @Override
    public Entity createEntity(World world, Entity entity, ItemStack stack)
    {
        // The replacement entity starts at the original entity's position and copies its
        // field_70159_w, field_70181_x and field_70179_y values.
        EntityInvincibleItem item = new EntityInvincibleItem(world, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, stack, 0);
        item.field_70159_w = entity.field_70159_w;
        item.field_70181_x = entity.field_70181_x;
        item.field_70179_y = entity.field_70179_y;
        return item;
    }

    @Override
    public int[] validUpgrades()
    {
        // Lists the storage, ender and sturdy upgrade IDs, in that order.
        return new int[]{ForceUpgradeManager.STORAGE.getID(), ForceUpgradeManager.ENDER.getID(), ForceUpgradeManager.STURDY.getID()};
    }
    
}
