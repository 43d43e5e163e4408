/*
 * Stores a count of bacon in the stack's tag and, on the simulating side, feeds the carrying
 * player from it at fixed intervals. Each inventory tick raises a "baconTime" counter; once it
 * reaches baconTime and bacon remains, the code checks whether this exact stack sits in the first
 * nine slots or inside a force belt there, matched by its random "ID" tag, and feeds only in that
 * case. Right-click loads items from the player's inventory that match the ore-dictionary name
 * "itemBacon", while sneak-right-click unloads cooked bacon back into the inventory. The icon
 * picks one of four textures from the stored count.
 */
package bluedart.item.tool;

import bluedart.api.inventory.ItemInventory;
import bluedart.client.IconDirectory;
import bluedart.core.utils.DartUtils;
import bluedart.item.DartItem;
import bluedart.item.ItemResource;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class ItemBaconator extends DartItem {

    /**
     * Cap on stored bacon, applied only when loading; it is not final, so other code may change it
     * at runtime.
     */
    public static int    maxBacon  = 256;

    /**
     * Ticks between feeding attempts; the tag counter is compared with >=, so one attempt comes
     * every 40 ticks while conditions hold.
     */
    public static final int baconTime = 40;

    public ItemBaconator(int id) {

        super(id);
        this.func_77625_d(1);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag) {

        if (stack != null) {
            if (stack.func_77942_o()) {
                list.add("Bacon: " + stack.func_77978_p().func_74762_e("bacon"));
            }
        }

    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {

        if (stack == null) {
            return;
        }

        // The tag has to exist before the ID and counter reads and writes below.
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }

        // The ID is set once and only changes if the key is removed; the slot scan uses it to tell
        // this stack apart from other baconators.
        if (!stack.func_77978_p().func_74764_b("ID")) {
            stack.func_77978_p().func_74768_a("ID", new Random().nextInt());
        }

        // The counter rises on every tick on both sides, but only the simulating branch resets it,
        // and only for a player holding bacon, so otherwise it keeps growing.
        stack.func_77978_p().func_74768_a("baconTime", stack.func_77978_p().func_74762_e("baconTime") + 1);

        if (Proxies.common.isSimulating(world)) {
            if (stack.func_77978_p().func_74762_e("baconTime") >= baconTime) {
                if (entity != null) {
                    if (entity instanceof EntityPlayer) {
                        if (stack.func_77978_p().func_74762_e("bacon") > 0) {
                            EntityPlayer player = (EntityPlayer) entity;
                            FoodStats food = player.func_71024_bL();
                            boolean onHotbar = false;

                            // Only slots 0 to 8 are scanned; if the stack sits elsewhere there is
                            // no feeding, yet the counter is still reset below.
                            for (int i = 0; i < 9; i++) {
                                ItemStack tempStack = player.field_71071_by.field_70462_a[i];

                                if (tempStack != null && tempStack.func_77973_b() instanceof ItemBaconator) {
                                    if (tempStack.func_77942_o()) {
                                        if (tempStack.func_77978_p().func_74762_e("ID") == stack.func_77978_p()
                                                .func_74762_e("ID") ) {
                                            onHotbar = true;
                                            break;
                                        }
                                    }
                                }

                                if (tempStack != null && tempStack.func_77973_b() instanceof ItemForceBelt) {
                                    if (tempStack.func_77942_o()) {
                                        // The belt's contents are read through an 8-slot
                                        // ItemInventory built on the belt stack.
                                        ItemInventory inv = new ItemInventory(8, tempStack);

                                        for (int j = 0; j < inv.func_70302_i_(); j++) {
                                            ItemStack beltStack = inv.func_70301_a(j);
                                            if (beltStack != null
                                                    && beltStack.func_77973_b() instanceof ItemBaconator
                                                    && beltStack.func_77942_o()
                                                    && beltStack.func_77978_p().func_74762_e("ID") ==stack.func_77978_p().func_74762_e("ID")) {
                                                onHotbar = true;
                                                break;
                                            }

                                        }
                                    }

                                }

                            }

                            // Worked example: if the FoodStats value read here is 18,
                            // func_75122_a(2, 0.8F) runs and one bacon is spent; at 19 nothing is
                            // eaten and the count is kept.
                            if (onHotbar && food.func_75116_a() <= 18) {
                                food.func_75122_a(2, 0.8F);
                                world.func_72956_a(player, "random.burp", 1.0F, DartUtils.randomPitch());
                                stack.func_77978_p().func_74768_a("bacon",
                                        stack.func_77978_p().func_74762_e("bacon") - 1);
                            }

                            // The reset happens whether or not the player was fed, so the next
                            // check comes a full baconTime later.
                            stack.func_77978_p().func_74768_a("baconTime", 0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (player != null && stack != null) {
            if(stack.func_77942_o()){
                if (player.func_70093_af()) {
                    // Unloading hands out at most 16 per click, whatever the stored count.
                    int bacon = stack.func_77978_p().func_74762_e("bacon");

                    if (bacon > 16) {
                        bacon = 16;
                    }

                    // The stack is built before the insert so that its count afterwards shows how
                    // much did not fit.
                    ItemStack addStack = new ItemStack(resource, bacon, ItemResource.COOKED_BACON_META);

                    if (bacon > 0) {
                        player.field_71071_by.func_70441_a(addStack);

                        // Example: with 16 offered and room for only 10, addStack is left at 6, so
                        // used is 10 and the stored count drops by 10; if nothing fits, the count
                        // stays 16 and the store is unchanged.
                        if (addStack == null || addStack.field_77994_a < bacon) {
                            int used = addStack == null ? bacon : bacon - addStack.field_77994_a;
                            stack.func_77978_p().func_74768_a("bacon",
                                    stack.func_77978_p().func_74762_e("bacon") - used);
                        }
                    }

                } else if (stack.func_77978_p().func_74762_e("bacon") < maxBacon) {
                    // Each registered "itemBacon" entry is tried in turn against every inventory
                    // slot; the first match loads and returns, so a single click empties at most
                    // one slot.
                    ArrayList<ItemStack> bacons = OreDictionary.getOres("itemBacon");

                    if (bacons != null && bacons.size() > 0) {
                        for (ItemStack baconStack : bacons) {
                            if (baconStack == null) {
                                continue;
                            }

                            for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
                                ItemStack tempStack = player.field_71071_by.field_70462_a[i];

                                if (tempStack != null && OreDictionary.itemMatches(baconStack, tempStack, true)) {
                                    // Example: stored 250 with 20 in the slot gives a deficit of
                                    // min(6, 20, 16) = 6; stored 0 with 64 in the slot gives 16.
                                    int deficit = maxBacon - stack.func_77978_p().func_74762_e("bacon");
                                    if (deficit > tempStack.field_77994_a) {
                                        deficit = tempStack.field_77994_a;
                                    }
                                    if (deficit > 16) {
                                        deficit = 16;
                                    }
                                    player.field_71071_by.func_70298_a(i, deficit);
                                    stack.func_77978_p().func_74768_a("bacon",
                                            stack.func_77978_p().func_74762_e("bacon") + deficit);

                                    return stack;
                                }
                            }

                        }

                    }
                }

            }
	}
		return stack;
    }

    @Override
    public boolean func_77651_p() {

        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77623_v() {

        return true;
    }

    @Override
    public Icon getIcon(ItemStack stack, int pass) {

        // Thresholds: 1 to 16 gives icon 1, 17 to 32 gives icon 2, above 32 gives icon 3; zero, a
        // negative count or no tag falls through to the default icon.
        if (stack.func_77942_o()) {
            int bacon = stack.func_77978_p().func_74762_e("bacon");

            if (bacon > 32) {
                return IconDirectory.baconator[3];
            } else if (bacon > 16) {
                return IconDirectory.baconator[2];
            } else if (bacon > 0) {
                return IconDirectory.baconator[1];
            }
        }

        return field_77791_bV;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister reggie) {

        // Registers baconator0 to baconator3, and getIcon indexes this array; slot 0 doubles as
        // the default icon.
        for (int i = 0; i < 4; i++) {
            IconDirectory.baconator[i] = reggie.func_94245_a("Dartcraft:baconator" + i);
        }

        this.field_77791_bV = IconDirectory.baconator[0];
    }
}
