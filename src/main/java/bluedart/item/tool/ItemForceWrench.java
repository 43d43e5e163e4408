/*
 * Implements a wrench that holds Force charge and works on the block it is used on. When the
 * player test in onItemUseFirst is false, it turns the block, either by setting the facing of an
 * IWrenchable tile to the clicked side or through the block's own rotation. Otherwise, on the
 * simulating side only, it picks the block up. Thermal Expansion targets go to that integration.
 * Spawners and dismantleable blocks drop as items for a quarter of the base cost. TileMachine
 * tiles drop their own drop stack. Any other tile is packed into a tile box that holds its saved
 * NBT and its block stack. Each pick-up path after the Thermal Expansion one first checks the
 * charge without spending it, and charges Force, and magic when enabled, only after the block is
 * gone.
 */
package bluedart.item.tool;

import bluedart.DartCraft;
import bluedart.api.IForceConsumer;
import bluedart.api.IOwnedTile;
import bluedart.core.Config;
import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginForceWrench;
import bluedart.core.plugin.DartPluginMobChunks;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.MagicUtils;
import bluedart.integration.ThermalExpansionIntegration;
import bluedart.integration.ic2.IC2Integration;
import bluedart.integration.thaumcraft.ThaumCraftIntegration;
import bluedart.item.DartItem;
import bluedart.item.ItemTileBox;
import bluedart.proxy.Proxies;
import bluedart.proxy.ProxyCommon;
import bluedart.tile.TileStorage;
import bluedart.tile.decor.TileCamo;
import bluedart.tile.machine.TileMachine;

import buildcraft.api.tools.IToolWrench;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.tile.IWrenchable;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class ItemForceWrench extends DartItem implements IToolWrench, IForceConsumer {
    public ItemForceWrench(int id) {
        super(id);
        func_77625_d(1);
        setUnlocalizedName("forceWrench");
    }
    @Override
    public boolean canWrench(EntityPlayer player, int x, int y, int z) {
        return true;
    }
    @Override
    public void wrenchUsed(EntityPlayer player, int x, int y, int z) {
    }
    /**
     * Runs while the stack sits in an inventory. A tagless stack is first set up as a Force
     * consumer. Then a random "ID" integer is added once, so each wrench keeps the same identifier
     * from then on. The ID step reads the tag directly and relies on that setup having given the
     * stack a tag.
     */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        if(stack == null) return;
        if(!stack.func_77942_o()) ForceConsumerUtils.initializeForceConsumer(stack);
        if(!stack.func_77978_p().func_74764_b("ID")) stack.func_77978_p().func_74768_a("ID", ProxyCommon.rand.nextInt());
    }
    /**
     * Returns true only when the wrench actually turned, dropped or packed something. Any
     * exception thrown inside is swallowed and the method returns false.
     */
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        try {
            int blockID = world.func_72798_a(x, y, z);
            int meta = world.func_72805_g(x, y, z);
            TileEntity tile = world.func_72796_p(x, y, z);
            if(!player.func_70093_af()) {
                // IWrenchable tiles are changed only on the simulating side, taking the clicked
                // side as their new facing. On the other side control falls through to the block's
                // own rotation.
                if(Proxies.common.isSimulating(world) && tile instanceof IWrenchable) {
                    IWrenchable wrenchable = (IWrenchable) tile;
                    wrenchable.setFacing((short) side);
                    world.func_72845_h(x, y, z);
                    world.func_72902_n(x, y, z);
                    return true;
                }
                else if(Block.field_71973_m[blockID].rotateBlock(world, x, y, z, ForgeDirection.getOrientation(side))) {
                    player.func_71038_i();
                    world.func_72845_h(x, y, z);
                    world.func_72902_n(x, y, z);
                    return true;
                }
                else return false;
            }
            else {
                if(!Proxies.common.isSimulating(world)) return false;
                // Non-positive IDs are rejected before the block array is indexed.
                if(blockID <= 0) return false;
                Block block = Block.field_71973_m[blockID];
                // Dismantleable blocks cost a quarter of the base. With a base of 100 they need 25
                // Force, while other pick-ups need 100.
                boolean dismantle = DartPluginForceWrench.isBlockDismantleable(new ItemStack(block, 1, meta));

                // Thermal Expansion targets are handled before the fuel and magic checks and are
                // charged nothing here.
                if(ThermalExpansionIntegration.isDismantleTarget(block)) {
                    ThermalExpansionIntegration.doDismantle(player, block, tile);
                    return true;
                }
                // With use set to false this only tests that enough Force is stored. The charge
                // itself is taken after the block is removed, so refused attempts cost nothing.
                if(!ForceConsumerUtils.useForce(stack, amountUsedBase(stack) / (dismantle ? 4 : 1), false)) {
                    Proxies.common.sendChatToPlayer(player, "Insufficient Fuel.");
                    return false;
                }
                if(!Config.freeMagic && Config.magicWrench && MagicUtils.isMagicDepleted(player)) {
                    world.func_72956_a(player, "dartcraft:nope", 1f, DartUtils.randomPitch());
                    return false;
                }
                // If disableSpawners is set, a spawner is refused outright. If building its stack
                // throws, the failure is logged and the spawner falls through to the dismantle and
                // tile-box paths below.
                if(tile instanceof TileEntityMobSpawner) {
                    if(Config.disableSpawners) return false;
                    TileEntityMobSpawner spawn = (TileEntityMobSpawner) tile;
                    try {
                        ItemStack spawner = DartPluginMobChunks.getSpawnerStack(spawn.func_98049_a().func_98276_e(), player.field_71092_bJ);
                        world.func_72908_a(x, y, z, "dartcraft:magic", 1f, DartUtils.randomPitch());
                        world.func_94571_i(x, y, z);
                        DartUtils.dropInvincibleItem(spawner, world, x, y, z, 6000);
                        PacketDispatcher.sendPacketToAllAround(x, y, z, 20, player.field_71093_bK,
                                new FXPacket(DartPacket.FX_DISNEY3, x, y, z).getPacket());
                        // A spawner pick-up costs 25 Force and 200 magic.
                        useForce(stack, amountUsedBase(stack) / 4, true);
                        if(!Config.freeMagic && Config.magicWrench) PacketHelper.decreasePlayerMagic(player, 200);
                        return true;
                    }
                    catch (Exception e) {DartCraft.dartLog.info("Could not retrieve spawner.");}
                }
                if(dismantle) {
                    world.func_72908_a(x, y, z, "dartcraft:magic", 1f, DartUtils.randomPitch());
                    world.func_94571_i(x, y, z);
                    DartUtils.dropInvincibleItem(new ItemStack(block, 1, meta), world, x, y, z, 6000);
                    PacketDispatcher.sendPacketToAllAround(x, y, z, 20, player.field_71093_bK,
                            new FXPacket(DartPacket.FX_DISNEY3, x, y, z).getPacket());
                    useForce(stack, amountUsedBase(stack) / 4, true);
                    // A dismantle costs 25 Force and 100 magic, half the magic of the other
                    // pick-ups.
                    if(!Config.freeMagic && Config.magicWrench) PacketHelper.decreasePlayerMagic(player, 100);
                    return true;
                }
                // This owner check comes after the spawner and dismantle paths, so it applies only
                // to machine and tile-box pick-ups. Only the player whose name matches the owner
                // may continue.
                if(tile != null && tile instanceof IOwnedTile) {
                    String name = ((IOwnedTile) tile).getOwner();
                    if(player == null || player.field_71092_bJ == null) return false;
                    if(!player.field_71092_bJ.equals(name)) {
                        world.func_72956_a(player, "dartcraft:nope", 1f, DartUtils.randomPitch());
                        return false;
                    }
                }
                // Camo tiles are left out of this path even though they are TileMachine instances,
                // so they go on to the tile-box path.
                if(tile != null && tile instanceof TileMachine && !(tile instanceof TileCamo)) {
                    if(tile instanceof TileStorage) {
                        TileStorage storage = (TileStorage) tile;
                        // A storage tile is refused while numUsingPlayers is above zero.
                        if(storage.numUsingPlayers > 0) return false;
                    }
                    TileMachine machine = (TileMachine) tile;
                    machine.runCableCheck();
                    // The drop stack is captured after the cable check and before the tile and
                    // block are removed, since the tile is needed to build it.
                    ItemStack dropStack = machine.getDropStack();
                    world.func_72932_q(x, y, z);
                    world.func_94571_i(x, y, z);
                    world.func_72908_a(x, y, z, "dartcraft:magic", 1f, DartUtils.randomPitch());
                    PacketDispatcher.sendPacketToAllAround(x, y, z, 20, player.field_71093_bK,
                            new FXPacket(DartPacket.FX_DISNEY3, x, y, z).getPacket());
                    DartUtils.dropInvincibleItem(dropStack, world, x, y, z, 6000);
                    // A machine pick-up costs the full 100 Force and 200 magic.
                    ForceConsumerUtils.useForce(stack, amountUsedBase(stack), true);
                    if(!Config.freeMagic && Config.magicWrench) PacketHelper.decreasePlayerMagic(player, 200);
                    world.func_72845_h(x, y, z);
                    world.func_72902_n(x, y, z);
                    return true;
                }
                if(Loader.isModLoaded("IC2") && IC2Integration.isOwnedBlock(block)) {
                    // IC2 owned blocks continue only when the IC2 integration accepts this player
                    // as a safe owner.
                    if(!IC2Integration.isSafeOwner(player, tile)) return false;
                }
                if(tile != null) {
                    // Blacklisted tile classes are refused with the nope sound and cost nothing.
                    if(DartPluginForceWrench.isTileBlacklisted(tile.getClass())) {
                        world.func_72956_a(player, "dartcraft:nope", 1f, DartUtils.randomPitch());
                        return false;
                    }
                    // The box tag holds two compounds. "tile" is the tile's saved NBT, taken
                    // before its slots are cleared, and "block" is the block stack to restore.
                    ItemStack boxStack = new ItemStack(tileBox);
                    NBTTagCompound comp = new NBTTagCompound();
                    tile.func_70310_b(comp);
                    boxStack.func_77982_d(new NBTTagCompound());
                    boxStack.func_77978_p().func_74766_a("tile", comp);
                    ItemStack blockStack = new ItemStack(blockID, 1, meta);
                    //Special case for aura node
                    if(Loader.isModLoaded("Thaumcraft") && ThaumCraftIntegration.isAuraNode(tile)
                            && ThaumCraftIntegration.node != null) blockStack = ThaumCraftIntegration.node.func_77946_l();
                    boxStack.func_77978_p().func_74766_a("block", blockStack.func_77955_b(new NBTTagCompound()));
                    //Inventory
                    try {
                        // Any slot that fails the pack check, or that holds another tile box,
                        // refuses the whole tile unless wrenchAll is set. After the scan every
                        // slot is emptied, so the items remain only in the box's saved copy. An
                        // exception during this step is swallowed and packing goes on.
                        if(tile instanceof IInventory) {
                            IInventory inv = (IInventory) tile;
                            for (int i = 0; i < inv.func_70302_i_(); i++) {
                                ItemStack tempStack = inv.func_70301_a(i);
                                //Refuse inventories holding blacklisted items or other tile boxes
                                if((!DartUtils.isAllowedInPack(tempStack)
                                    || (tempStack != null && tempStack.func_77973_b() instanceof ItemTileBox))
                                        && !Config.wrenchAll) {
                                    Proxies.common.sendChatToPlayer(player, "Cannot Force Wrench a TileEntity with blacklisted items.");
                                    return false;
                                }
                            }
                            for (int i = 0; i < inv.func_70302_i_(); i++) inv.func_70299_a(i, null);
                        }
                    }
                    catch (Exception e) {}
                    //Log it before we remove it
                    DartPluginForceWrench.logWrenching(player, tile);
                    world.func_72932_q(x, y, z);
                    world.func_94571_i(x, y, z);
                    world.func_72908_a(x, y, z, "dartcraft:magic", 1f, DartUtils.randomPitch());
                    PacketDispatcher.sendPacketToAllAround(x, y, z, 20, player.field_71093_bK,
                            new FXPacket(DartPacket.FX_DISNEY3, x, y, z).getPacket());
                    DartUtils.dropInvincibleItem(boxStack, world, x, y, z, 6000);
                    // Packing a tile costs 100 Force and 200 magic.
                    ForceConsumerUtils.useForce(stack, amountUsedBase(stack), true);
                    if(!Config.freeMagic && Config.magicWrench) PacketHelper.decreasePlayerMagic(player, 200);
                    world.func_72845_h(x, y, z);
                    world.func_72902_n(x, y, z);
                    return true;
                }
            }
        }
        catch (Exception e) {
            }
        // Reached when the picking-up branch finds no tile and no earlier path returned, or after
        // a swallowed exception.
        return false;
    }
    @Override
    public int getStored(ItemStack stack) {
        return ForceConsumerUtils.getStoredForce(stack);
    }
    @Override
    public int getMaxStored(ItemStack stack) {
        // With a base cost of 100, a full wrench holding 10000 allows 100 full-cost pick-ups or
        // 400 quarter-cost ones.
        return 10000;
    }
    @Override
    public int amountUsedBase(ItemStack stack) {
        return 100;
    }
    @Override
    public boolean useForce(ItemStack stack, int amount, boolean use) {
        return ForceConsumerUtils.useForce(stack, amount, use);
    }
    @Override
    public boolean attemptRepair(ItemStack stack) {
        // Returns false for every stack.
        return false;
    }
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // The tooltip shows the stored Force after a formatting code.
        int amount = ForceConsumerUtils.getStoredForce(stack);
        list.add("\u00A7e" + "Force: " + amount);
    }
    @Override
    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.uncommon;
    }
}
