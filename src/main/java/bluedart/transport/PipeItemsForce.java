/*
 * Runs an item pipe whose behaviour depends on the card in inventory slot 0. getCardType reads
 * that card's upgrade compound every 20 server ticks in updateEntity, and updateCard stores the
 * result in cardType. With a plain card, doWork extracts items from the inventory behind facing,
 * and filterPossibleMovements routes filter matches out through facing. With upgrades,
 * centerReached converts, absorbs or removes items as they reach the pipe center, and attemptCraft
 * turns absorbed ingredients into the card's 3x3 recipe output. Loose items and arrows touching
 * the pipe are drawn in by pullItemIntoPipe at an energy cost, and entitiesDropped keeps recently
 * dropped items from being drawn straight back in.
 */
package bluedart.transport;

import bluedart.DartCraft;
import bluedart.api.inventory.ItemInventory;
import bluedart.api.inventory.ItemInventoryUtils;
import bluedart.api.recipe.IForceTransmutation;
import bluedart.core.Config;
import bluedart.core.network.FXPacket;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginForceTrans;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.FXUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.gui.CraftingContainer;
import bluedart.item.DartItem;
import bluedart.item.tool.ItemMemberCard;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileMachine;

import buildcraft.api.core.IIconProvider;
import buildcraft.api.core.Position;
import buildcraft.api.inventory.ISpecialInventory;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;
import buildcraft.api.tools.IToolWrench;
import buildcraft.api.transport.PipeManager;
import buildcraft.core.TileBuffer;
import buildcraft.core.inventory.InventoryWrapper;
import buildcraft.transport.IItemTravelingHook;
import buildcraft.transport.IPipeTransportItemsHook;
import buildcraft.transport.Pipe;
import buildcraft.transport.PipeTransportItems;
import buildcraft.transport.TileGenericPipe;
import buildcraft.transport.TravelingItem;
import buildcraft.transport.pipes.PipeItemsWood;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Slot 0 of inventoryContents holds the member card, and the other slots hold items absorbed by a
 * Craft card along with the crafted results. The pipe serves as its own transport hook, power
 * receiver and inventory, so one instance answers all of those calls.
 */
public class PipeItemsForce extends Pipe<PipeTransportItems> implements  IPipeTransportItemsHook, IItemTravelingHook, IPowerReceptor, IInventory{
    
    public static final int CARD_TYPE_NONE = 0;
    public static final int CARD_TYPE_NORMAL = 1;//Filters and extracts items.
    public static final int CARD_TYPE_FORCE = 2;//Trans Mute items.
    public static final int CARD_TYPE_CRAFT = 3;//Auto craft.
    public static final int CARD_TYPE_FORGE = 4;//Ore dictionary converter.
    public static final int CARD_TYPE_HEAT = 5; //Burns items.
    
    /**
     * updateEntity counts lastCheck down by one per call on the server and resets it to this
     * value, so the card type and crafting are re-evaluated once per 20 calls.
     */
    private static final int MAX_CHECK_TIME = 20;
    
    /**
     * Vertical offset above the block's base where pulled-in and sent items are placed.
     */
    public static final float pipeMinPos = 0.25F;
    /**
     * Together with modifier this bounds item speed in entityEntered and readjustSpeed: the floor
     * is 0.01 and the cap is 0.01 * 90 = 0.9.
     */
    public float baseSpeed = 0.01F;
    public float modifier = 90F;
    
    /**
     * Holds one of the CARD_TYPE_ constants. updateCard writes it from the card in slot 0, and
     * doWork, filterPossibleMovements, checkExtractGeneric and getIconIndex read it.
     */
    public int cardType;
    
    /**
     * Output direction of the last item seen at the pipe center, which attemptCraft uses to send
     * results. It stays null until an item has passed, and sendItem refuses a null direction.
     */
    public ForgeDirection lastDirection;
    /**
     * Side that filtered items leave through; extraction reads the inventory on the opposite side.
     * changeFacing rotates it, and writeToNBT saves it as an ordinal byte.
     */
    public ForgeDirection facing;
    private PowerHandler powerHandler;
    /**
     * Ring of the last 32 dropped-item ids that canSuck refuses, so items this pipe dropped are
     * not pulled straight back in. The value -1 marks an unused entry.
     */
    private int entitiesDropped[];
    private int entitiesDroppedIndex = 0;
    /**
     * Allocated with 17 entries. func_70302_i_ reports 10, which bounds saving, dropping and most
     * scans, while attemptCraft's scratch copy reads indexes 1 to 16.
     */
    public ItemStack[] inventoryContents;
    
    private NBTTagCompound saveComp;
    
    //Force Card stuff:
    private ItemStack result;
    /**
     * Client-side call counter for the sparkle effect in updateEntity.
     */
    private int lastSparkle;
    /**
     * Server-side countdown to the next card check. Because it starts at 0, the first check
     * happens on the first server update.
     */
    private int lastCheck;
    /**
     * Countdown that gates sending in attemptCraft. It is set to 20 after a successful send, so at
     * most one result leaves per 20 updates.
     */
    private int lastSend;
    
    /**
     * Fills entitiesDropped with -1 so that no real id matches an empty entry. It then sets up the
     * power handler and installs the pipe as its transport's travel hook, so centerReached,
     * endReached and drop are called for items moving through.
     */
    public PipeItemsForce(int itemID){
        super(new PipeTransportItems(), itemID);
        
        entitiesDropped = new int[32];
        
        for(int i = 0; i < entitiesDropped.length; i++){
            entitiesDropped[i] = -1;
        }
        
        powerHandler = new PowerHandler(this, PowerHandler.Type.MACHINE);
        powerHandler.configure(1, 64, 1, 256);
        powerHandler.configurePowerPerdition(0, 0);
        transport.travelHook = this;
    }
    
    /**
     * Creates the inventory only when readFromNBT has not already done so. It picks a facing only
     * for a new pipe: starting from UP, changeFacing moves on to the next side that isValidFacing
     * accepts.
     */
    @Override
    public void initialize(){
        super.initialize();
        
        if(inventoryContents == null)
            inventoryContents = new ItemStack[17];
        if(facing == null){
            facing = ForgeDirection.UP;
            changeFacing();
        }
    }
    
    /**
     * Writes exactly func_70302_i_ (10) compounds and uses an empty compound for an empty slot, so
     * list position i always matches slot i when readFromNBT reads the list back.
     */
    @Override
    public void writeToNBT(NBTTagCompound comp){
        super.writeToNBT(comp);
        NBTTagList cont = new NBTTagList();
        NBTTagCompound tempComp;
        for(int i = 0; i < this.func_70302_i_(); i++){
            tempComp = new NBTTagCompound();
            if(this.func_70301_a(i) != null)
                tempComp = this.func_70301_a(i).func_77955_b(new NBTTagCompound());
            cont.func_74742_a(tempComp);
        }
        comp.func_74782_a("contents", cont);
        // facing is stored by ordinal as a byte, so it must be non-null by the time this runs.
        comp.func_74774_a("facing", (byte)facing.ordinal());
    }
    
    /**
     * Reads at most 10 entries and never past the list's length, so a shorter list leaves later
     * slots as they were. Each entry goes through func_70299_a, which also clamps field_77994_a to
     * 256.
     */
    @Override
    public void readFromNBT(NBTTagCompound comp){
        super.readFromNBT(comp);
        
        if(inventoryContents == null){
            inventoryContents = new ItemStack[17];
        }
        
        NBTTagList cont = comp.func_74761_m("contents");
        for(int i = 0; i < cont.func_74745_c() && i < this.func_70302_i_(); ++i){
            func_70299_a(i, ItemStack.func_77949_a((NBTTagCompound)cont.func_74743_b(i)));
        }
        // Restores facing from the saved byte; initialize then keeps it because facing is no
        // longer null.
        facing = ForgeDirection.getOrientation(comp.func_74771_c("facing"));
    }
    
    public IIconProvider getIconProvider(){
        return PipeIconProvider.instance;
    }
    
    /**
     * Card type 0 or below shows BASE on all sides. A plain card shows ACTIVE only on the facing
     * side and CLOSED elsewhere, and any other card shows ACTIVE everywhere. If facing is still
     * null, equals throws and the catch falls back to BASE.
     */
    public int getIconIndex(ForgeDirection direction){
        try{
            if(cardType <= 0)
                return PipeIconProvider.BASE;
            if(cardType == CARD_TYPE_NORMAL){
                if(facing.equals(direction))
                    return PipeIconProvider.ACTIVE;
                else
                    return PipeIconProvider.CLOSED;
            }
            return PipeIconProvider.ACTIVE;
        }catch(Exception e){
            return PipeIconProvider.BASE;
        }
    }
    
    //IPipeTransportItemsHook Stuff:
    
    public void entityEntered(TravelingItem item, ForgeDirection orientation)
    {
        // Raises the item's speed to at least baseSpeed, doubles it, and caps it at baseSpeed *
        // modifier. Examples: 0.05 becomes 0.1; 0.001 is raised to 0.01 and becomes 0.02; 0.5
        // would become 1.0 but is capped at 0.9.
        item.setSpeed(Math.min(Math.max(baseSpeed, item.getSpeed()) * 2F, baseSpeed
                * modifier));
    }
    
    public void readjustSpeed(TravelingItem item)
    {
        // Uses the same formula as entityEntered, so each call doubles the speed again until it
        // reaches the 0.9 cap.
        item.setSpeed(Math.min(Math.max(baseSpeed, item.getSpeed()) * 2F, baseSpeed
                * modifier));
    }
    
    /**
     * After the base class drops its contents, every slot of the pipe's own 10-slot inventory is
     * dropped at the container's position. The null and length check skips this when neither
     * initialize nor readFromNBT has created the array.
     */
    @Override
    public void dropContents(){
        super.dropContents();
        
        if(inventoryContents != null && inventoryContents.length > 0){
            for(int i = 0; i < this.func_70302_i_(); ++i){
                DartUtils.dropItem(func_70301_a(i), this.getWorld(), container.field_70329_l, container.field_70330_m, container.field_70327_n);
            }
        }
    }
    
    /**
     * Stores the new type on both sides, but only the server marks the block for update, and only
     * when the type changed. As a result, the 20-update recheck in updateEntity causes no updates
     * while the card stays the same.
     */
    public void updateCard(int type){
        int prevCard = cardType;
        cardType = type;
        if(Proxies.common.isSimulating(getWorld())){
            if(prevCard != cardType)
                markUpdate();
        }
    }
    
    /**
     * Runs the world and chunk calls for the container's block and schedules a render update. It
     * does nothing while the world or the container is still null.
     */
    public void markUpdate(){
        if(getWorld() != null && container != null){
            getWorld().func_72845_h(container.field_70329_l, container.field_70330_m, container.field_70327_n);
            getWorld().func_72938_d(container.field_70329_l, container.field_70327_n).func_76630_e();
            container.scheduleRenderUpdate();
        }
    }
    
    /**
     * Touching entities are pulled in at distance 0. An entity whose field_70128_L is set is
     * skipped before canSuck is asked.
     */
    @Override
    public void onEntityCollidedWithBlock(Entity entity){
        super.onEntityCollidedWithBlock(entity);
        if(entity.field_70128_L) return;
        if(canSuck(entity, 0))
            pullItemIntoPipe(entity, 0);
    }
    
    /**
     * Accepts only arrows and item entities that have a positive field_77994_a and an id not found
     * in entitiesDropped. Both kinds then need the handler's useEnergy(1, distance, false) result
     * to reach distance. pullItemIntoPipe makes the drawing call with true, and at distance 0 the
     * comparison is against 0.
     */
    public boolean canSuck(Entity entity, int distance){
        if(!entity.func_70089_S()) return false;
        if(entity instanceof EntityItem){
            EntityItem item = (EntityItem)entity;
            if(item.func_92059_d().field_77994_a <= 0) return false;
            for(int i = 0; i < entitiesDropped.length; i++)
                if(item.field_70157_k == entitiesDropped[i]) return false;
            return powerHandler.useEnergy(1F, distance, false) >= distance;
        }else if(entity instanceof EntityArrow)
            return powerHandler.useEnergy(1F, distance, false) >= distance;
        
        return false;
        
    }
    
    /**
     * Advances the ring index before writing and wraps from 31 to 0, so the oldest of the 32 ids
     * is overwritten. Starting from index 0, the first id lands in entry 1.
     */
    public void onDropped(EntityItem item){
        if(entitiesDroppedIndex + 1 >= entitiesDropped.length)
            entitiesDroppedIndex = 0;
        else
            entitiesDroppedIndex++;
        entitiesDropped[entitiesDroppedIndex] = item.field_70157_k;
    }
    
    /**
     * Runs on the server only. The item is injected heading opposite getOpenOrientation; when the
     * result is UNKNOWN, the method returns before any sound, effect packet or energy use.
     */
    public void pullItemIntoPipe(Entity entity, int distance){
        if(!Proxies.common.isSimulating(getWorld())) return;
        ForgeDirection orientation = getOpenOrientation().getOpposite();
        if(orientation == ForgeDirection.UNKNOWN)
            return;
        getWorld().func_72956_a(entity, "dartcraft:fly", 0.25F, DartUtils.randomPitch());
        // Effect packet 27 goes to players within a range of 40 around the pipe, in the entity's
        // dimension.
        PacketDispatcher.sendPacketToAllAround(container.field_70329_l, container.field_70330_m, container.field_70327_n, 40D, entity.field_71093_bK, new FXPacket(27, container.field_70329_l, container.field_70330_m, container.field_70327_n).getPacket());
        
        ItemStack stack = null;
        double speed = 0.01F;
        if(entity instanceof EntityItem){
            EntityItem item = (EntityItem)entity;
            ItemStack contained = item.func_92059_d();
            // useEnergy is asked for between distance and field_77994_a * distance. At distance 0,
            // or when the energy divided by distance equals the whole count, the entity is removed
            // and its whole stack travels. Otherwise func_77979_a receives energyUsed / distance.
            // Example: at distance 2 with five items and 6 energy drawn, 3 is passed.
            float energyUsed = powerHandler.useEnergy(distance, contained.field_77994_a * distance, true);
            if(distance == 0 || (energyUsed / distance) == contained.field_77994_a){
                stack = contained;
                entity.field_70170_p.func_72900_e(entity);
            }else{
                stack = contained.func_77979_a((int)(energyUsed / distance));
            }
            // Speed is half the square root of the sum of squares of the three entity fields,
            // minus 0.05, with a floor of 0.01. A length of 0.3 gives 0.15 - 0.05 = 0.1, and any
            // length at or below 0.12 ends at 0.01.
            speed = Math.sqrt(item.field_70159_w * item.field_70159_w + item.field_70181_x * item.field_70181_x + item.field_70179_y * item.field_70179_y);
            speed = speed / 2D - 0.05D;
            if(speed < 0.01D){
                speed = 0.01D;
            }
            //Slow it down just a bit
        }else if(entity instanceof EntityArrow){
            // An arrow is removed and replaced by a single item of Item.field_77704_l, which moves
            // at the default speed of 0.01.
            powerHandler.useEnergy(distance, distance, true);
            stack = new ItemStack(Item.field_77704_l, 1);
            entity.field_70170_p.func_72900_e(entity);
        }
        // Pulled items start at the block's horizontal center, pipeMinPos above its base.
        TravelingItem travelingItem = new TravelingItem(container.field_70329_l + 0.5D, container.field_70330_m + pipeMinPos, container.field_70327_n + 0.5D, stack);
        travelingItem.setSpeed((float)speed);
        this.transport.injectItem(travelingItem, orientation);
    }
    
    public void drop(PipeTransportItems transport, TravelingItem item){}
    
    /**
     * Runs on the server only, for each item that reaches the pipe center, and records the item's
     * output direction in lastDirection for attemptCraft. The card in slot 0 must be an
     * ItemMemberCard with a tag. Its inventory is read with 9 slots when it has a Craft or Force
     * upgrade and 16 otherwise. Upgrades are checked in the order Craft, Force, Forge, Heat, and
     * only the first one present acts.
     */
    public void centerReached(PipeTransportItems pipe, TravelingItem item){
        if(!Proxies.common.isSimulating(getWorld())) return;
        lastDirection = item.output;
        try{
            ItemStack cardStack = func_70301_a(0);
            ItemStack stack = item.getItemStack();
            if(stack == null) return;
            
            if(cardStack != null && cardStack.func_77942_o() && cardStack.func_77973_b() instanceof ItemMemberCard){
                NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(cardStack);
                
                ItemInventory inv = new ItemInventory((!upgrades.func_74764_b("Craft") && !upgrades.func_74764_b("Force") ? 16 : 9), cardStack);
                // Craft: an item equivalent to any recipe slot is added to this pipe's inventory,
                // and it is scheduled for removal from the pipe once
                // DartUtils.addItemStackToInventory reports success.
                if(upgrades.func_74764_b("Craft")){
                    for(int i = 0; i < inv.func_70302_i_(); ++i){
                        ItemStack invStack = inv.func_70301_a(i);
                        if(invStack != null && ItemInventoryUtils.isItemEquivalent(invStack, stack)){
                            if(DartUtils.addItemStackToInventory(this, stack))
                                this.transport.items.scheduleRemoval(item);
                        }
                    }
                }else if(upgrades.func_74764_b("Force")){
                    // Force: an item with the same id as a card entry is replaced when the damage
                    // values match, or when the entry's damage is 0, which matches any damage. The
                    // output copy's field_77994_a is multiplied by the item's, so an output of 2
                    // for an item holding 8 gives 16.
                    for(int i = 0; i < inv.func_70302_i_(); ++i){
                        ItemStack transStack = inv.func_70301_a(i);
                        if(transStack != null){
                            IForceTransmutation trans = DartPluginForceTrans.getTransmutable(transStack);
                            if(trans != null && trans.getOutput() != null && stack.field_77993_c == transStack.field_77993_c){
                                if(stack.func_77960_j() == transStack.func_77960_j() || transStack.func_77960_j() == 0){
                                    IForceTransmutation itemTrans = DartPluginForceTrans.getTransmutable(stack);
                                    // A damage value with no transmutation of its own passes unchanged.
                                    if(itemTrans == null) continue;
                                    ItemStack finalStack = itemTrans.getOutput().func_77946_l();
                                    finalStack.field_77994_a *= stack.field_77994_a;
                                    item.setItemStack(finalStack);
                                    getWorld().func_72908_a(container.field_70329_l, container.field_70330_m, container.field_70327_n, "dartcraft:magic", 0.25F, DartUtils.randomPitch());
                                    PacketDispatcher.sendPacketToAllAround(container.field_70329_l, container.field_70330_m, container.field_70327_n, 30D, getWorld().field_73011_w.field_76574_g, new FXPacket(20, container.field_70329_l, container.field_70330_m, container.field_70327_n).getPacket());
                                }
                            }
                        }
                    }
                }else if(upgrades.func_74764_b("Forge")){
                    // Forge: items without an ore dictionary id pass through unchanged.
                    if(OreDictionary.getOreID(stack) < 0) return;
                    
                    for(int i = 0; i < inv.func_70302_i_(); ++i){
                        ItemStack tempStack = inv.func_70301_a(i);
                        if(tempStack != null){
                            int id = OreDictionary.getOreID(tempStack);
                            
                            // A card entry that has an ore id but does not already match the item
                            // is a target. If the target's ore list has at least two entries and
                            // one of them matches the item, the item takes the target's id and
                            // damage, keeps its own field_77994_a and a copy of its tag, and the
                            // method returns after this first conversion.
                            if(id >= 0 && !OreDictionary.itemMatches(stack, tempStack, false)){
                                ArrayList<ItemStack> ores = OreDictionary.getOres(id);
                                if(ores != null && ores.size() >= 2){
                                    for(int j = 0; j < ores.size(); ++j){
                                        ItemStack oreStack = ores.get(j);
                                        if(OreDictionary.itemMatches(oreStack, stack, false)){
                                            ItemStack bufferStack = stack.func_77946_l();
                                            item.setItemStack(new ItemStack(tempStack.field_77993_c, stack.field_77994_a, tempStack.func_77960_j()));
                                            if(bufferStack.func_77942_o())
                                                item.getItemStack().func_77982_d((NBTTagCompound)bufferStack.func_77978_p().func_74737_b());
                                            getWorld().func_72908_a(container.field_70329_l, container.field_70330_m, container.field_70327_n, "dartcraft:magic", 0.25F, DartUtils.randomPitch());
                                            PacketDispatcher.sendPacketToAllAround(container.field_70329_l, container.field_70330_m, container.field_70327_n, 30D, getWorld().field_73011_w.field_76574_g, new FXPacket(20, container.field_70329_l, container.field_70330_m, container.field_70327_n).getPacket());
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else if(upgrades.func_74764_b("Heat")){
                    // Heat: an item that matches a card entry with the strict flag set is
                    // scheduled for removal, with an ignite sound and a heat effect sent to
                    // clients.
                    for(int i = 0; i < inv.func_70302_i_(); ++i){
                        ItemStack tempStack = inv.func_70301_a(i);
                        if(tempStack != null && OreDictionary.itemMatches(stack, tempStack, true)){
                            this.transport.items.scheduleRemoval(item);
                            getWorld().func_72908_a(container.field_70329_l, container.field_70330_m, container.field_70327_n, "dartcraft:ignite", 0.25F, DartUtils.randomPitch());
                            PacketHelper.sendHeatFXToClients(getWorld(), container.field_70329_l, container.field_70330_m, container.field_70327_n, 4, 0);
                        }
                    }
                }
            }
        }catch(ConcurrentModificationException e){
            // A concurrent modification while this item is handled ends its handling with a log
            // entry.
            DartCraft.dartLog.info("ConcurrentModificationException in pipe, for some annoying reason.");
        }
    }
    
    /**
     * On the client it returns true without acting. On the server, a held IToolWrench rotates
     * facing; otherwise the GUI with id 15 opens at the container's position.
     */
    public boolean blockActivated(EntityPlayer player){
        if(!Proxies.common.isSimulating(player.field_70170_p)) return true;
        if(player != null){
            ItemStack stack = player.func_71045_bC();
            if(stack != null)
                if(stack.func_77973_b() instanceof IToolWrench){
                    changeFacing();
                    return true;
                }
        }
        
        if(container != null){
            player.openGui(DartCraft.instance, 15, player.field_70170_p, container.field_70329_l, container.field_70330_m, container.field_70327_n);
            return true;
        }
        return false;
    }
    
    /**
     * Steps through VALID_DIRECTIONS from the current facing, which must be non-null, and stops at
     * the first side that isValidFacing accepts. From ordinal 5 the next index is 6, past the six
     * entries, so the catch wraps to entry 0. The loop runs at most 7 times, so every side is
     * tried. If none is valid, the final check leaves facing unchanged.
     */
    public void changeFacing(){
        boolean changed = false;
        int tries = 0;
        
        ForgeDirection newFacing = ForgeDirection.getOrientation(facing.ordinal());
        
        do{
            try{
                newFacing = ForgeDirection.VALID_DIRECTIONS[newFacing.ordinal() + 1];
            }catch(Exception e){
                newFacing = ForgeDirection.VALID_DIRECTIONS[0];
            }
            if(isValidFacing(newFacing))
                changed = true;
            tries++;
        }while(!changed && tries <= 6);
        
        if(isValidFacing(newFacing)) facing = newFacing;
        
        markUpdate();
    }
    
    /**
     * With no tile cache, or no tile on that side, the side counts as valid, so a pipe with empty
     * neighbours can face anywhere. Otherwise the neighbour must pass isValidConnectingTile.
     */
    private boolean isValidFacing(ForgeDirection side){
        TileBuffer[] tileBuffer = container.getTileCache();
        if(tileBuffer == null)
            return true;
        
        if(!tileBuffer[side.ordinal()].exists())
            return true;
        
        TileEntity tile = tileBuffer[side.ordinal()].getTile();
        
        return isValidConnectingTile(tile);
    }
    
    /**
     * Wooden item pipes and pipes without item transport are rejected, and any other pipe is
     * accepted. A tile that is not a pipe qualifies only as an inventory whose func_70302_i_ is
     * above 0. Exceptions in the pipe checks are ignored and fall through to the inventory test.
     */
    protected boolean isValidConnectingTile(TileEntity tile){
        Pipe otherPipe = null;
        try{
            if(tile instanceof TileGenericPipe) otherPipe = ((TileGenericPipe)tile).pipe;
            if(otherPipe instanceof PipeItemsWood) return false;
            if(otherPipe != null && !(otherPipe.transport instanceof PipeTransportItems)) return false;
            if(otherPipe != null) return true;
        }catch(Exception e){}
        if(tile instanceof IInventory && ((IInventory)tile).func_70302_i_() > 0)
            return true;
        return false;
    }
    
    /**
     * Applies the same two tests that extractItems makes before extracting, without the
     * TileMachine access check.
     */
    protected boolean canExtractFrom(TileEntity tile){
        if(!(tile instanceof IInventory)) return false;
        if(!PipeManager.canExtractItems(this, tile.field_70331_k, tile.field_70329_l, tile.field_70330_m, tile.field_70327_n)) return false;
        return true;
    }
    
    /**
     * Extracts from the tile on the side opposite facing, but only when PipeManager allows it and,
     * for a TileMachine, only when its access level is ACCESS_OPEN.
     */
    private void extractItems(){
        TileEntity tile = container.getTile(facing.getOpposite());
        if(tile instanceof IInventory){
            if(!PipeManager.canExtractItems(this, tile.field_70331_k, tile.field_70329_l, tile.field_70330_m, tile.field_70327_n)) return;
            if(tile instanceof TileMachine){
                TileMachine machine = (TileMachine)tile;
                if(machine.getAccessLevel() != TileMachine.ACCESS_OPEN) return;
            }
            IInventory inventory = (IInventory)tile;
            
            ItemStack[] extracted = checkExtract(inventory, true, facing.getOpposite());
            if(extracted == null) return;
            
            for(ItemStack stack : extracted){
                if(stack != null && stack.field_77994_a != 0){
                    // Each extracted stack starts at the source tile's center, moved 0.6 toward
                    // facing, and is injected heading along facing at speed 0.25.
                    Position entityPos = new Position(tile.field_70329_l + 0.5D, tile.field_70330_m + 0.5D, tile.field_70327_n + 0.5D, facing);
                    entityPos.moveForwards(0.6D);
                    
                    TravelingItem travelingItem = new TravelingItem(entityPos.x, entityPos.y, entityPos.z, stack);
                    travelingItem.setSpeed(0.25F);
                    // The ignoreCard flag makes filterPossibleMovements leave this item's routes
                    // unfiltered once and then clear the flag. An item with no extra data never
                    // gets the flag.
                    if(travelingItem.getExtraData() != null){
                        travelingItem.getExtraData().func_74766_a("DartCraft", new NBTTagCompound());
                        travelingItem.getExtraData().func_74775_l("DartCraft").func_74757_a("ignoreCard", true);
                    }
                    this.transport.injectItem(travelingItem, entityPos.orientation);
                }else{
                    // An empty or zero-count entry still costs one unit of energy.
                    powerHandler.useEnergy(1F, 1F, true);
                }
            }
        }
        
    }
    
    /**
     * An ISpecialInventory decides what to hand over and is offered the stored energy as a whole
     * number; when removing, each returned stack costs energy equal to its field_77994_a. Other
     * inventories go through checkExtractGeneric, which yields at most one stack, after
     * getInventory joins a chest to an adjacent chest.
     */
    public ItemStack[] checkExtract(IInventory inventory, boolean doRemove, ForgeDirection from){
        if(inventory instanceof ISpecialInventory){
            ItemStack[] stacks = ((ISpecialInventory)inventory).extractItem(doRemove, from, (int)powerHandler.getEnergyStored());
            if(stacks != null){
                if(doRemove){
                    for(ItemStack stack : stacks){
                        if(stack != null){
                            powerHandler.useEnergy(stack.field_77994_a, stack.field_77994_a, true);
                        }
                    }
                }
            }
            return stacks;
        }
        
        IInventory inv = getInventory(inventory);
        
        ItemStack extracted = checkExtractGeneric(inv, doRemove, from);
        
        if(extracted != null)
            return new ItemStack[] { extracted };
        return null;
    }
    
    public ItemStack checkExtractGeneric(IInventory inventory, boolean doRemove, ForgeDirection from){
        // Wraps the inventory so the sided overload can ask which slots are exposed to from.
        return checkExtractGeneric(InventoryWrapper.getWrappedInventory(inventory), doRemove, from);
    }
    
    /**
     * Walks the slots exposed to from and takes the first that holds items, allows extraction and
     * passes the card filter. Only a plain card filters: a matching entry passes the slot, and a
     * card with no entries passes everything. With any other card type, found stays false and
     * nothing is extracted. When removing, the amount is what useEnergy returns for a request from
     * 1 up to the slot's field_77994_a.
     */
    public ItemStack checkExtractGeneric(ISidedInventory inventory, boolean doRemove, ForgeDirection from){
        if(inventory == null) return null;
        for(int slotIndex : inventory.func_94128_d(from.ordinal())){
            ItemStack slot = inventory.func_70301_a(slotIndex);
            if(slot != null && slot.field_77994_a > 0 && inventory.func_102008_b(slotIndex, slot, from.ordinal())){
                boolean found = false;
                int count = 0;
                
                try{
                    if(cardType == CARD_TYPE_NORMAL){
                        ItemStack cardStack = func_70301_a(0);
                        ItemInventory cardInv = new ItemInventory(16, cardStack);
                        for(int i = 0; i < cardInv.func_70302_i_(); ++i){
                            ItemStack invStack = cardInv.func_70301_a(i);
                            if(invStack != null)
                                count++;
                            if(OreDictionary.itemMatches(invStack, slot, false)){
                                found = true;
                                break;
                            }
                        }
                        // count covers only the entries before the first match, but it is needed
                        // only when there was no match, and in that case every entry has been
                        // counted.
                        if(count == 0)
                            found = true;
                    }
                }catch(Exception e){}
                
                if(found){
                    if(doRemove){ return inventory.func_70298_a(slotIndex, (int)powerHandler.useEnergy(1F, slot.field_77994_a, true)); }
                    return slot;
                }
            }
        }
        
        return null;
    }
    
    public boolean endReached(PipeTransportItems transport, TravelingItem item, TileEntity tile) {
        return false;
    }

    /**
     * An item carrying ignoreCard, as set by extractItems, keeps all its routes this one time, and
     * the flag is then cleared. With a plain card, an item that matches an entry, or any item when
     * the card is empty, may only leave through facing; other items get every route except facing.
     * Other card types leave routes unchanged, and any exception is printed and the incoming list
     * returned.
     */
    public LinkedList<ForgeDirection> filterPossibleMovements(LinkedList<ForgeDirection> possibleOrientations, Position pos, TravelingItem item) {
        try{
            if(item != null && item.getExtraData() != null && item.getExtraData().func_74775_l("DartCraft") != null && item.getExtraData().func_74775_l("DartCraft").func_74767_n("ignoreCard")){
                item.getExtraData().func_74775_l("DartCraft").func_74757_a("ignoreCard", false);
                return possibleOrientations;
            }
            
            if(cardType == CARD_TYPE_NORMAL){
                boolean found = false;
                int count = 0;
                ItemStack cardStack = func_70301_a(0);
                ItemInventory cardInv = new ItemInventory(16, cardStack);
                for(int i = 0; i < cardInv.func_70302_i_(); ++i){
                    ItemStack invStack = cardInv.func_70301_a(i);
                    if(invStack != null)
                        count++;
                    if(OreDictionary.itemMatches(invStack, item.getItemStack(), false)){
                        found = true;
                        break;
                    }
                }
                
                if(count == 0)
                    found = true;
                
                if(found){
                    // Matching items overwrite the incoming list, and facing is added even when it
                    // was not among the offered routes. Non-matching items get a new list, and the
                    // incoming one is left as it was.
                    possibleOrientations.clear();
                    possibleOrientations.add(facing);
                    return possibleOrientations;
                }else{
                    LinkedList<ForgeDirection> list = new LinkedList<ForgeDirection>();
                    for(int i = 0; i < possibleOrientations.size(); ++i)
                        if(!possibleOrientations.get(i).equals(facing)){
                            list.add(possibleOrientations.get(i));
                        }
                    return list;
                }
            }
            return possibleOrientations;
        }catch(Exception e){
            e.printStackTrace();
        }
        return possibleOrientations;
    }
    
    @Override
    public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side){
        return powerHandler.getPowerReceiver();
    }
    
    /**
     * Only a plain card extracts. Once any energy is stored, one extraction pass runs and then the
     * store is emptied, so unused energy never carries over to the next call.
     */
    @Override
    public void doWork(PowerHandler workProvider){
        if(cardType == CARD_TYPE_NORMAL){
            if(powerHandler.getEnergyStored() <= 0)
                return;
            
            extractItems();
            
            powerHandler.setEnergy(0F);
        }
    }
    
    //IInventory Stuff:
    
    @Override
    public int func_70302_i_(){
        // Slot 0 holds the card; attemptCraft sends results from slots 1 to 9. Saving, loading,
        // dropping and the inventory scans all use this count.
        return 10;
    }
    
    @Override
    public ItemStack func_70301_a(int slot){
        // Returns the stored reference itself, so a caller that changes the result changes the
        // slot.
        return inventoryContents[slot];
    }
    
    /**
     * When the slot holds no more than amount, the whole stack is taken and the slot emptied.
     * Otherwise func_77979_a(amount) supplies the result, and the slot is emptied if its
     * field_77994_a has reached 0. An empty slot gives null.
     */
    @Override
    public ItemStack func_70298_a(int slot, int amount){
        if(this.inventoryContents[slot] != null){
            ItemStack removedStack;
            if(this.inventoryContents[slot].field_77994_a <= amount){
                removedStack = this.inventoryContents[slot];
                this.inventoryContents[slot] = null;
                this.func_70296_d();
                return removedStack;
            }else{
                removedStack = this.inventoryContents[slot].func_77979_a(amount);
                if(this.inventoryContents[slot].field_77994_a == 0){
                    this.inventoryContents[slot] = null;
                }
                
                this.func_70296_d();
                return removedStack;
            }
        }else{
            return null;
        }
    }
    
    /**
     * Hands back and clears the slot without calling func_70296_d, unlike func_70298_a and
     * func_70299_a.
     */
    public ItemStack func_70304_b(int slot){
        if(this.inventoryContents[slot] != null){
            ItemStack stack = this.inventoryContents[slot];
            this.inventoryContents[slot] = null;
            return stack;
        }else{
            return null;
        }
    }
    
    /**
     * Stores the given stack itself, then lowers its field_77994_a to func_70297_j_ if it is
     * higher, so a stack of 300 is cut to 256 in place.
     */
    @Override
    public void func_70299_a(int slot, ItemStack stack){
        this.inventoryContents[slot] = stack;
        if(stack != null && stack.field_77994_a > this.func_70297_j_()){
            stack.field_77994_a = this.func_70297_j_();
        }
        this.func_70296_d();
    }
    
    @Override
    public void func_70296_d(){}
    
    public String func_70303_b(){
        return "forcePipe";
    }
    
    public boolean func_94042_c(){
        return true;
    }
    
    /**
     * Per-slot cap that func_70299_a applies.
     */
    @Override
    public int func_70297_j_(){
        return 256;
    }
    
    public boolean func_70300_a(EntityPlayer player){
        return true;
    }
    
    public void func_70295_k_(){}
    
    public void func_70305_f(){}
    
    /**
     * Ignores index. It adds up field_77994_a over every slot holding a matching item and accepts
     * the stack while that total plus the stack stays within 128: with 100 held, 20 more are
     * accepted and 40 refused. A stack matching result, the last output found by attemptCraft, is
     * accepted past the limit. Null is refused.
     */
    @Override
    public boolean func_94041_b(int index, ItemStack stack){
        if(stack != null){
            int amount = 0;
            for(int i = 0; i < func_70302_i_(); ++i){
                if(func_70301_a(i) != null)
                    if(OreDictionary.itemMatches(func_70301_a(i), stack, false))
                        amount += func_70301_a(i).field_77994_a;
            }
            if(amount + stack.field_77994_a <= 128)
                return true;
            else
                if(result != null && OreDictionary.itemMatches(result, stack, false))
                    return true;
        }
        return false;
    }
    
    /**
     * On the client, once lastSparkle passes 10 (Config.pipeParticles of 2) or 40 (otherwise),
     * each call has a 15 percent chance (nextFloat above 0.85) to sparkle and reset the counter.
     * On the server, lastCheck and lastSend count down each call. When lastCheck runs out, it is
     * reset to 20, the card type is re-read from slot 0 and attemptCraft runs.
     */
    @Override
    public void updateEntity(){
        super.updateEntity();
        if(!Proxies.common.isSimulating(container.field_70331_k)){
            lastSparkle++;
            int sparkletime = Config.pipeParticles == 2?10:40;
            if(lastSparkle > sparkletime){
                if(container.field_70331_k.field_73012_v.nextFloat() > 0.85F){
                    doSparkle();
                    lastSparkle = 0;
                }
            }
        }else{
            lastCheck--;
            lastSend--;
            if(lastCheck <= 0){
                lastCheck = MAX_CHECK_TIME;
                ItemStack cardStack = func_70301_a(0);
                if(container != null && container.pipe != null && container.pipe instanceof PipeItemsForce){
                    PipeItemsForce force = (PipeItemsForce) container.pipe;
                    force.updateCard(getCardType(cardStack));
                    attemptCraft();
                }
            }
        }
    }
    
    /**
     * The stack's id must equal the member card's id. An empty upgrade compound means a plain
     * card; otherwise the first of Force, Craft, Forge and Heat that is present decides. This
     * order differs from the Craft-first checks in centerReached. Unknown upgrades give NONE, and
     * so does any exception, for example from a null stack.
     */
    public int getCardType(ItemStack stack){
        try{
            NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
            if(stack.field_77993_c != DartItem.memberCard.field_77779_bT) return CARD_TYPE_NONE;
            
            if(upgrades.func_82582_d()) return CARD_TYPE_NORMAL;
            if(upgrades.func_74764_b("Force")) return CARD_TYPE_FORCE;
            if(upgrades.func_74764_b("Craft")) return CARD_TYPE_CRAFT;
            if(upgrades.func_74764_b("Forge")) return CARD_TYPE_FORGE;
            if(upgrades.func_74764_b("Heat")) return CARD_TYPE_HEAT;
            return CARD_TYPE_NONE;
        }catch(Exception e){
            return CARD_TYPE_NONE;
        }
    }
    
    /**
     * Runs only for a tagged member card with a Craft upgrade. The card's nine slots form a 3x3
     * grid that is matched through CraftingManager. A copy of the output is cached in result for
     * func_94041_b, and result is cleared when no recipe matches. Ingredients come from items that
     * centerReached moved into this pipe's slots.
     */
    public void attemptCraft(){
        PipeItemsForce pipe = null;
        if(container != null && container.pipe != null && container.pipe instanceof PipeItemsForce)
            pipe = (PipeItemsForce) container.pipe;
        
        ItemStack cardStack = func_70301_a(0);
        if(cardStack == null || !cardStack.func_77942_o() || !(cardStack.func_77973_b() instanceof ItemMemberCard))
            return;
        NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(cardStack);
        
        if(!(upgrades.func_74764_b("Craft"))) return;
        
        ItemInventory cardInv = new ItemInventory(9, cardStack);
        
        ItemStack res = null;
        
        InventoryCrafting inv = new InventoryCrafting(new CraftingContainer(), 3, 3);
        
        for(int i = 0; i < 9; ++i)
            inv.func_70299_a(i, cardInv.func_70301_a(i));
            
        res = CraftingManager.func_77594_a().func_82787_a(inv, getWorld());
        
        if(res != null)
            result = res.func_77946_l();
        else
            result = null;
        
        if(res == null)
            return;
            
        // Once lastSend has run out, the first of slots 1 to 9 holding a finished result is sent
        // toward lastDirection. On success that slot is cleared and further sends wait 20 updates.
        if(lastSend <= 0){
            for(int i = 1; i < func_70302_i_(); ++i){
                if(ItemInventoryUtils.isItemEquivalent(res, func_70301_a(i))){
                    if(pipe != null && sendItem(func_70301_a(i), pipe.lastDirection)){
                        lastSend = 20;
                        func_70299_a(i, null);
                        break;
                    }
                }
            }
        }
        
        // Copies of slots 1 to 16 form a scratch inventory for checking whether one more craft is
        // possible. The real slots change only after that check passes.
        InventoryBasic tempInv = new InventoryBasic("temp", false, 16);
        
        for(int i = 0; i < tempInv.func_70302_i_(); ++i)
            tempInv.func_70299_a(i, func_70301_a(i + 1) != null ? func_70301_a(i + 1).func_77946_l() : null);
            
        boolean crafted = false;
        
        // Each pass takes one matching item per non-empty card slot from the scratch copy, which
        // keeps its reductions between passes. A used-up slot receives the container item that
        // DartUtils.getContainerItem reports. When any ingredient is missing, the method returns,
        // with a pop sound if at least one craft happened. Example: four card slots needing one
        // item, with 8 in slot 1, allow two passes.
        do{
            // attempt to make a temp inventory that is based upon the
            // current inventory in the force pipe
            for(int i = 0; i < 9; ++i){
                ItemStack tempStack = cardInv.func_70301_a(i);
                if(tempStack == null) continue;
                boolean found = false;
                for(int j = 0; j < tempInv.func_70302_i_(); ++j){
                    ItemStack checkStack = tempInv.func_70301_a(j);
                    if(checkStack == null) continue;
                    if(ItemInventoryUtils.isItemEquivalent(tempStack, checkStack)){
                        ItemStack containerItem = DartUtils.getContainerItem(checkStack);
                        tempInv.func_70298_a(j, 1);
                        if(tempInv.func_70301_a(j) != null && tempInv.func_70301_a(j).field_77994_a <= 0)
                            tempInv.func_70299_a(j, null);
                        if(tempInv.func_70301_a(j) == null && containerItem != null)
                            tempInv.func_70299_a(j, containerItem);
                        found = true;
                        break;
                    }
                }
                if(!found){
                    if(crafted)
                        getWorld().func_72908_a(container.field_70329_l, container.field_70330_m, container.field_70327_n, "random.pop", 0.25F, DartUtils.randomPitch());
                    return;
                }
            }
            
            // now that the temp inventory has reduced the item stacks
            // the check passed
            for(int i = 0; i < 9; ++i){
                ItemStack tempStack = cardInv.func_70301_a(i);
                if(tempStack == null) continue;
                for(int j = 0; j < func_70302_i_(); ++j){
                    ItemStack checkStack = func_70301_a(j);
                    if(checkStack == null) continue;
                    if(ItemInventoryUtils.isItemEquivalent(tempStack, checkStack)){
                        ItemStack containerItem = DartUtils.getContainerItem(checkStack);
                        func_70298_a(j, 1);
                        if(func_70301_a(j) != null && func_70301_a(j).field_77994_a <= 0)
                            func_70299_a(j, null);
                        if(func_70301_a(j) == null && containerItem != null)
                            func_70299_a(j, containerItem);
                        break;
                    }
                }
            }
            
            crafted = true;
            
            // Each craft adds a copy of the output to this pipe's own inventory, or drops it at
            // the pipe if that fails, and then loops to try another craft.
            ItemStack finalStack = res.func_77946_l();
            if(!DartUtils.addItemStackToInventory(this, finalStack))
                DartUtils.dropItem(finalStack, getWorld(), container.field_70329_l, container.field_70330_m, container.field_70327_n);
        }while(true);
        
    }
    
    /**
     * Injects a copy of stack toward dir from the pipe's center at speed 0.25, but only when no
     * items are traveling in the pipe. It returns false otherwise, and for a null stack or
     * direction, leaving the caller's slot untouched.
     */
    private boolean sendItem(ItemStack stack, ForgeDirection dir){
        if(stack == null) return false;
        PipeItemsForce pipe = null;
        if(container != null && container.pipe != null && container.pipe instanceof PipeItemsForce)
            pipe = (PipeItemsForce) container.pipe;
        if(pipe == null || dir == null)
            return false;
            
        TravelingItem travelingItem = new TravelingItem(container.field_70329_l + 0.5D, container.field_70330_m + pipeMinPos, container.field_70327_n + 0.5D, stack.func_77946_l());
        travelingItem.setSpeed(0.25F);
        if(pipe.transport.getNumberOfItems() <= 0){
            this.transport.injectItem(travelingItem, dir);
            return true;
        }
        return false;
    }
    
    /**
     * Runs on the client only; a Config.pipeParticles value of 0 disables it.
     */
    @SideOnly(Side.CLIENT)
    private void doSparkle(){
        if(Config.pipeParticles > 0){
            FXUtils.makeShiny(container.field_70331_k, container.field_70329_l, container.field_70330_m, container.field_70327_n, 0, 0xFFFF00, 1, true);
        }
    }
    
    public boolean doDrop(){
        return true;
    }
    
    /**
     * A chest is joined with an adjacent chest into one large-chest view, so extraction can reach
     * both halves. Other inventories are returned as they are.
     */
    public static IInventory getInventory(IInventory inv){
        if(inv instanceof TileEntityChest){ return getChest((TileEntityChest)inv); }
        
        return inv;
    }
    
    /**
     * The four neighbour fields are checked in order, and the last non-null one wins. With none
     * set, the single chest is returned.
     */
    private static IInventory getChest(TileEntityChest chest){
        TileEntityChest adjacent = null;
        
        if(chest.field_70421_d != null){
            adjacent = chest.field_70421_d;
        }
        
        if(chest.field_70424_c != null){
            adjacent = chest.field_70424_c;
        }
        
        if(chest.field_70423_b != null){
            adjacent = chest.field_70423_b;
        }
        
        if(chest.field_70422_e != null){
            adjacent = chest.field_70422_e;
        }
        
        if(adjacent != null) return new InventoryLargeChest("", chest, adjacent);
        
        return chest;
    }
    
}
