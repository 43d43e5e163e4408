/*
 * A machine tile whose slot 0 holds a pack item and whose slots from 1 up are the pack's stored
 * items, seen through an ItemInventory built from that stack. Every slot method sends slot 0 to
 * packSlot and shifts the other slots down by one into contents. contents is rebuilt whenever the
 * pack or its ID tag changes. The update tick also asks the server for a sync while the client's
 * facing is still 0, recounts nearby players who have this frame open, and animates a chest-like
 * lid from that count.
 */
package bluedart.tile;

import bluedart.api.inventory.ItemInventory;
import bluedart.block.BlockMachine;
import bluedart.core.network.PacketCoords;
import bluedart.core.utils.DartUtils;
import bluedart.gui.ContainerFrame;
import bluedart.item.tool.ItemForcePack;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;

public class TileForceFrame extends TileMachine {
    public byte facing = 0;
    public byte color = 0;
    public ItemStack packSlot;
    /**
     * ID tag of the pack the tick last saw, or 0 when there was none; a mismatch triggers
     * reloadInventory.
     */
    public int lastID;

    public ItemInventory contents;

    public float lidAngle;
    public float prevLidAngle;
    public int numUsingPlayers;
    private int ticksSinceSync;
    private int timeout;

    public TileForceFrame() {
        lastID = 0;
        packSlot = null;
        contents = null;

        reloadInventory();
    }

    public boolean setFacing(int newFacing) {
        // Only the six values 0 to 5 are accepted; any other value leaves facing unchanged and
        // returns false.
        if (newFacing >= 0 && newFacing < 6) {
            facing = (byte) newFacing;
            return true;
        }
        else
            return false;
    }

    public int getFacing() {
        return facing;
    }

    public void sendGuiNetworkData(Container container, ICrafting iCrafting) {
    }

    public void receiveGuiNetworkData(int id, int value) {
    }

    public void func_70307_a(NBTTagCompound tags) {
        super.func_70307_a(tags);

        facing = tags.func_74771_c("facing");
        color = tags.func_74771_c("color");
        // Without a saved pack the current packSlot is kept as it is; the view is rebuilt
        // afterwards so contents match the loaded pack.
        if (tags.func_74764_b("packSlot")) {
            packSlot = ItemStack.func_77949_a(tags.func_74775_l("packSlot"));
        }

        reloadInventory();
    }

    public void func_70310_b(NBTTagCompound tags) {
        super.func_70310_b(tags);

        tags.func_74774_a("facing", facing);
        tags.func_74774_a("color", color);

        NBTTagCompound comp = new NBTTagCompound();
        if (packSlot != null) {
            packSlot.func_77955_b(comp);
            tags.func_74766_a("packSlot", comp);
        }
    }

    public void setColor(byte newColor) {
        color = newColor;
    }

    public void reloadInventory() {
        if (packSlot != null) {
            // The size passed is the whole frame's count, pack slot included, as returned by
            // func_70302_i_.
            contents = new ItemInventory(func_70302_i_(), packSlot);
        } else
            contents = null;
    }

    public void func_70316_g() {
        super.func_70316_g();

        // On a client frame still facing 0, a PacketCoords request goes out when timeout is 0.
        // timeout then counts up and resets after passing 100, so one request goes out every 101
        // ticks.
        if (!Proxies.common.isSimulating(field_70331_k) && facing == 0) {
            if (timeout > 0) {
                ++timeout;
                if (timeout > 100)
                    timeout = 0;
            } else {
                PacketDispatcher.sendPacketToServer(new PacketCoords(36, field_70329_l, field_70330_m, field_70327_n).getPacket());
                ++timeout;
            }
        }

        // Reload when the pack was removed after one with an ID, or when a tagged pack's ID
        // differs, for example lastID 7 and tag ID 9. An untagged pack never triggers a reload.
        boolean check = packSlot == null && lastID != 0;
        if (packSlot != null && packSlot.func_77942_o())
            check = packSlot.func_77978_p().func_74762_e("ID") != lastID;

        if (check) {
            if (packSlot != null && packSlot.func_77942_o())
                lastID = packSlot.func_77978_p().func_74762_e("ID");
            else
                lastID = 0;

            reloadInventory();
        }

        ticksSinceSync++;

        // Adding the coordinates to the tick counter staggers the 200-tick recount across frames.
        // The recount runs on the server only while someone is counted as using the frame, and it
        // replaces the count kept by the open and close calls with the players actually found
        // nearby.
        if (Proxies.common.isSimulating(field_70331_k) && numUsingPlayers != 0 && (ticksSinceSync + field_70329_l + field_70330_m + field_70327_n) % 200 == 0) {
            numUsingPlayers = 0;
            float range = 5.0F;
            List players = field_70331_k.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72332_a().func_72299_a(field_70329_l - range, field_70330_m - range, field_70327_n - range, field_70329_l + 1 + range, field_70330_m + 1 + range, field_70327_n + 1 + range));

            for (EntityPlayer otherPlayer : (List<EntityPlayer>) players) {
                // Only players whose open container is a ContainerFrame bound to this very frame
                // are counted.
                if (otherPlayer.field_71070_bA instanceof ContainerFrame) {
                    TileForceFrame frame = ((ContainerFrame) otherPlayer.field_71070_bA).frame;

                    if (frame == this) {
                        ++numUsingPlayers;
                    }
                }
            }
        }

        // At 0.1 per tick the lid goes from shut to fully open in ten ticks.
        float lidStep = 0.1F;
        prevLidAngle = lidAngle;

        // The open sound plays only on the tick the lid starts moving from fully shut.
        if (numUsingPlayers > 0 && lidAngle == 0.0F) {
            field_70331_k.func_72908_a((double) field_70329_l + 0.5D, (double) field_70330_m + 0.5D, (double) field_70327_n + 0.5D, "random.chestopen", 0.5F, DartUtils.randomPitch());
        }

        if (numUsingPlayers == 0 && lidAngle > 0.0F || numUsingPlayers > 0 && lidAngle < 1.0F) {
            float oldAngle = lidAngle;

            if (numUsingPlayers > 0) {
                lidAngle += lidStep;
            } else {
                lidAngle -= lidStep;
            }

            if (lidAngle > 1.0F) {
                lidAngle = 1.0F;
            }

            float closeAngle = 0.5F;

            // The close sound plays once, on the tick the angle falls through 0.5.
            if (lidAngle < closeAngle && oldAngle >= closeAngle) {
                field_70331_k
                    .func_72908_a((double) field_70329_l + 0.53, (double) field_70330_m + 0.5D, (double) field_70327_n + 0.5D, "random.chestclosed", 0.5F, DartUtils.randomPitch());
            }

            if (lidAngle < 0.0F) {
                lidAngle = 0.0F;
            }
        }
    }

    public int func_70302_i_() {
        int size = 1;
        if (packSlot != null && packSlot.func_77942_o()) {
            // One pack slot plus the pack's size tag, so size 8 gives 9; an untagged or missing
            // pack gives 1.
            size += packSlot.func_77978_p().func_74762_e("size");
        }

        return size;
    }

    public ItemStack func_70301_a(int slot) {
        if (slot == 0)
            return packSlot;

        if (contents != null)
            return contents.func_70301_a(slot - 1);

        return null;
    }

    public ItemStack func_70298_a(int slot, int amt) {
        if (slot == 0) {
            ItemStack itemstack;

            if (packSlot != null) {
                // Asking for at least the whole stack removes it; otherwise the stack is split,
                // and the slot is emptied if nothing remains.
                if (packSlot.field_77994_a <= amt) {
                    itemstack = packSlot;
                    packSlot = null;
                    func_70296_d();
                    return itemstack;
                } else {
                    itemstack = packSlot.func_77979_a(amt);

                    if (packSlot.field_77994_a == 0) {
                        packSlot = null;
                    }

                    func_70296_d();
                    return itemstack;
                }
            } else {
                return null;
            }
        }

        if (contents != null)
            return contents.func_70298_a(slot - 1, amt);

        return null;
    }

    public ItemStack func_70304_b(int slot) {
        if (slot == 0) {
            // Empties slot 0 without calling func_70296_d, so nothing is marked changed or saved
            // here.
            if (packSlot != null) {
                ItemStack itemstack = packSlot;
                packSlot = null;
                return itemstack;
            } else {
                return null;
            }
        } else if (contents != null) {
            return contents.func_70304_b(slot - 1);
        } else {
            return null;
        }
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot == 0) {
            packSlot = stack;

            // The pack slot is clamped to the 64-item limit from func_70297_j_.
            if (stack != null && stack.field_77994_a > func_70297_j_()) {
                stack.field_77994_a = func_70297_j_();
            }

            func_70296_d();
        } else if (contents != null) {
            contents.func_70299_a(slot - 1, stack);
        }
    }

    public ItemStack getDropStack() {
        ItemStack dropStack = super.getDropStack();
        dropStack.func_77964_b(BlockMachine.FRAME_META);
        return dropStack;
    }

    public String func_70303_b() {
        return "forceFrame";
    }

    public boolean func_94042_c() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
        super.func_70296_d();

        // Every change also calls save on the pack view, when one exists.
        if (contents != null)
            contents.save();
    }

    public boolean func_70300_a(EntityPlayer player) {
        if (field_70331_k.func_72796_p(field_70329_l, field_70330_m, field_70327_n) != this) {
            return false;
        } else {
            // A squared distance of at most 64 means within 8 blocks of the block centre, and it
            // counts only while this tile is still at its position.
            return player.func_70092_e((double) field_70329_l + 0.5, (double) field_70330_m + 0.5, (double) field_70327_n + 0.5) <= 64.0;
        }
    }

    public void func_70295_k_() {
        ++numUsingPlayers;
    }

    public void func_70305_f() {
        --numUsingPlayers;
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        if (slot == 0) {
            // Slot 0 accepts only a ForcePack item or null; the other slots defer to
            // DartUtils.isAllowedInPack.
            return stack == null || stack.func_77973_b() instanceof ItemForcePack;
        } else {
            return DartUtils.isAllowedInPack(stack);
        }
    }
}
