/*
 * Implements a loot bag whose contents live in its NBT. On its first inventory update on the
 * simulating side, it gets a random tier from 1 to 3, a tag built from that tier, and a random
 * "ID". Right-clicking stores that ID under "toOpen" in the player's DartCraft entity data and
 * opens GUI 14, which can then look up this bag. Using the bag on a block with an inventory moves
 * as many of its stacks as fit into that block. The bag is consumed once every stack has been
 * moved. When dropped, only an empty bag becomes an EntityLootItem.
 */
package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.api.inventory.ItemInventory;
import bluedart.client.TabDart;
import bluedart.core.Config;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.DebugUtils;
import bluedart.entity.EntityLootItem;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ItemLootBag extends DartItem {
    public ItemLootBag(int id) {
        super(id);
        func_77637_a(TabDart.instance);
        func_77625_d(1);
        func_77627_a(true);
        func_77656_e(0);
        setUnlocalizedName("lootBag");
    }
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // The tier line appears only when the tag has a "tier" key.
        if(stack != null && stack.func_77942_o() && stack.func_77978_p().func_74764_b("tier"))
            list.add("Tier: " + stack.func_77978_p().func_74762_e("tier"));
    }
    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IconRegister reggie) {
        field_77791_bV = reggie.func_94245_a("Dartcraft" + ":lootBag");
    }
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        //Do initialization
        if(stack == null || world == null || !Proxies.common.isSimulating(world)) return;
        if(!stack.func_77942_o()) {
            // nextInt(3) yields 0 to 2, so the tier is 1, 2 or 3. It is written after the loot tag
            // is set so that it lands in that tag.
            int tier = ProxyCommon.rand.nextInt(3) + 1;
            stack.func_77982_d(DartUtils.getRandomLootBag(tier));
            stack.func_77978_p().func_74768_a("tier", tier);
        }
        // The ID is checked separately, so a bag that already has a tag but no ID still gets one.
        if(!stack.func_77978_p().func_74764_b("ID")) stack.func_77978_p().func_74768_a("ID", ProxyCommon.rand.nextInt());
    }
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                  float hitX, float hitY, float hitZ) {
        if(!Proxies.common.isSimulating(world)) return false;
        if(!stack.func_77942_o()) return false;
        // While cruelAdmins is set, bags cannot be emptied into containers.
        if(Config.cruelAdmins) return false;
        try {
            // If the held stack is a tagged loot bag with a different ID from this stack, nothing
            // is moved.
            ItemStack holding = player.func_71045_bC();
            if(holding != null && holding.func_77942_o() && holding.func_77973_b() instanceof ItemLootBag) {
                if(stack.func_77978_p().func_74762_e("ID") != holding.func_77978_p().func_74762_e("ID")) {
                    return false;
                }
            }
            TileEntity tile = world.func_72796_p(x, y, z);
            if(!(tile instanceof IInventory)) return false;
            IInventory tileInv = (IInventory) tile;
            if(tileInv.func_70302_i_() < 1) return false;
            // A missing "size" key reads as 0, giving an empty inventory. The loop then does
            // nothing, yet the method still returns true.
            int size = stack.func_77978_p().func_74762_e("size");
            int left = 0;
            boolean changed = false;
            ItemInventory bagInv = new ItemInventory(size, stack);
            // Every non-empty slot marks the bag as changed, even when its stack does not fit.
            // Stacks that do not fit are counted in left. For example, with 3 stacks of which 2
            // fit, left is 1.
            for (int i = 0; i < bagInv.func_70302_i_(); i++) {
                ItemStack invStack = bagInv.func_70301_a(i);
                if(invStack != null) {
                    if(DartUtils.addItemStackToInventory(tileInv, invStack)) {
                        bagInv.func_70299_a(i, null);
                    }
                    else left++;
                    changed = true;
                }
            }
            if(changed) {
                bagInv.save();
                // The player call runs only when no stack was left over, so a partly emptied bag
                // is saved and kept.
                if(left <= 0) player.func_71028_bD();
            }
        }
        catch (Exception e) {DebugUtils.printError(e);}
        // Once past the guards the result is true, even after a caught exception.
        return true;
    }
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if(stack.func_77942_o()) {
            NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
            // "toOpen" is written on both sides, but the GUI is opened only on the simulating
            // side, at the player's truncated coordinates.
            dartTag.func_74768_a("toOpen", stack.func_77978_p().func_74762_e("ID"));
            if(Proxies.common.isSimulating(world))
                player.openGui(DartCraft.instance, 14, world, (int) player.field_70165_t,
                    (int) player.field_70163_u, (int) player.field_70161_v);
        }
        return stack;
    }
    public boolean hasCustomEntity(ItemStack stack) {
        // Untagged bags use the normal entity. Tagged bags are read with maxPackSize slots and get
        // the custom entity only when all of those slots are free.
        if(!stack.func_77942_o()) return false;
        ItemInventory inv = new ItemInventory(maxPackSize, stack);
        return inv.getFreeSlots() == inv.func_70302_i_();
    }
    public Entity createEntity(World world, Entity entity, ItemStack stack) {
        EntityLootItem item = new EntityLootItem(world, entity.field_70165_t, entity.field_70163_u,
            entity.field_70161_v, stack);
        // The replacement copies the three velocity fields of the original entity, so it keeps
        // moving the same way.
        item.field_70159_w = entity.field_70159_w;
        item.field_70181_x = entity.field_70181_x;
        item.field_70179_y = entity.field_70179_y;
        return item;
    }
    /**
     * Slot count used only by hasCustomEntity. Emptying into a container uses the bag's "size" tag
     * instead.
     */
    public static final int maxPackSize = 8;
}
