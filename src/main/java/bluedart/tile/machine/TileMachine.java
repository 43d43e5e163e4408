/*
 * Base for colored, owned machine tiles: it holds an inventory, saves it and the owner, access,
 * color and facing in the tile's NBT, and sends the whole tag to clients. On the server, every 100
 * ticks it breaks adjacent AE or Mekanism cable blocks when the config enables this. It finds the
 * largest adjacent inventory so subclasses can push items there, and it gates item insertion,
 * player use and pipe connection by access level. getDropStack turns the saved state into an item
 * for the dropped machine.
 */
package bluedart.tile.machine;

import bluedart.api.IOwnedTile;
import bluedart.api.inventory.ItemInventory;
import bluedart.api.inventory.ItemInventoryUtils;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginForceWrench;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.integration.AEIntegration;
import bluedart.integration.MekanismIntegration;
import bluedart.item.DartItem;
import bluedart.proxy.Proxies;

import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraftforge.common.ForgeDirection;

public class TileMachine extends TileEntity implements IInventory, IOwnedTile, IPipeConnection
{

    /**
     * Access levels: OPEN allows everything, RESTRICTED still allows player use but blocks
     * insertion, pipes and auto-output, and CLOSED also limits player use to the owner.
     */
    public static final int ACCESS_OPEN=0;
    public static final int ACCESS_RESTRICTED=1;
    public static final int ACCESS_CLOSED=2;

    /**
     * Index of the upgrade socket slot; out-of-range values are ignored by the slot accessors.
     */
    public int socketSlot;
    protected InventoryBasic contents;
    /**
     * Machine's owner
     */
    protected String owner;
    /**
     * Level of access
     */
    protected int access;
    protected int color;
    protected ForgeDirection facing=ForgeDirection.UP;

    protected String[] validCores;
    protected int cableCheck;

    protected boolean pickyMachine;

    public TileMachine()
    {
        access=ACCESS_OPEN;
        // "dartcraft" is the default owner and means unowned: canPlayerAccess lets anyone use a
        // closed machine with this owner.
        owner="dartcraft";
        color=11;

        pickyMachine=true;

    }

    @Override
    public void func_70316_g()
    {
        super.func_70316_g();
        // Only server-side ticks of picky machines count toward the cable scan.
        if(field_70331_k!=null&&Proxies.common.isSimulating(field_70331_k)&&pickyMachine)
        {
            cableCheck++;
            if(cableCheck>=100)
            	runCableCheck();
        }
    }

    /**
     * Each of the six neighbours holding an AE or Mekanism cable is removed and dropped as an
     * item, with a sound and a client effect. Exceptions are printed, and the counter is reset
     * after the scan.
     */
    public void runCableCheck()
    {
    	if(!Config.pickyMachines)
    		return;

    	try
        {
            for(ForgeDirection dir:ForgeDirection.VALID_DIRECTIONS)
            {
                int x=field_70329_l+dir.offsetX;
                int y=field_70330_m+dir.offsetY;
                int z=field_70327_n+dir.offsetZ;

                if(AEIntegration.isCableBlock(field_70331_k, x, y, z)||MekanismIntegration.isCableBlock(field_70331_k, x, y, z))
                {
                    ItemStack dropStack=new ItemStack(field_70331_k.func_72798_a(x, y, z), 1, field_70331_k.func_72805_g(x, y, z));
                    field_70331_k.func_72932_q(x, y, z);
                    field_70331_k.func_94571_i(x, y, z);

                    DartUtils.dropInvincibleItem(dropStack, field_70331_k, x, y, z, 0);
                    field_70331_k.func_72908_a(x, y, z, "dartcraft:magnet", 1.0F, DartUtils.randomPitch());
                    PacketHelper.sendChargeFXToClients(field_70331_k, x, y, z, 16);
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();

        }
        cableCheck=0;
    }

    /**
     * The damage value encodes machine type plus color: generator 16, grinder 32, crusher 48,
     * extractor 64, so a grinder of color 11 gets 43. The infuser uses its own block instead. The
     * first matching instanceof decides the value.
     */
    public ItemStack getDropStack()
    {
        ItemStack toDrop=new ItemStack(DartBlock.machine, 1, getColor());
        if(this instanceof TileGenerator)
        {
            toDrop.func_77964_b(16+getColor());
        }
        else if(this instanceof TileInfuser)
        {
            toDrop=new ItemStack(DartBlock.blockInfuser);
        }
        else if(this instanceof TileCrusher)
        {
            toDrop.func_77964_b(48+getColor());
        }
        else if(this instanceof TileExtractor)
        {
            toDrop.func_77964_b(64+getColor());
        }
        else if(this instanceof TileGrinder)
        {
            toDrop.func_77964_b(32+getColor());
        }
        // The full saved state, inventory included, goes into the item, and the tile position keys
        // are removed so the item can be placed elsewhere.
        toDrop.func_77982_d(new NBTTagCompound());

        try
        {
            func_70310_b(toDrop.func_77978_p());
            toDrop.func_77978_p().func_82580_o("x");
            toDrop.func_77978_p().func_82580_o("y");
            toDrop.func_77978_p().func_82580_o("z");
        }
        catch(Exception e)
        {}

        return toDrop;
    }

    /**
     * Sizes of zero or less leave the current inventory in place, and a machine that never got one
     * reports size 0.
     */
    public void setSizeInventory(int size)
    {
        if(size>0)
            contents=new InventoryBasic("dartMachine", false, size);
    }

    @Override
    public void func_70310_b(NBTTagCompound comp)
    {
        super.func_70310_b(comp);

        // The slots are written through an item-backed inventory wrapped around a stack whose tag
        // is comp, so the saved items end up in that tag.
        ItemStack tempStack=new ItemStack(DartBlock.machine, 1, 0);
        tempStack.func_77982_d(comp);
        ItemInventoryUtils.initializeInv(tempStack, func_70302_i_(), func_70302_i_());

        ItemInventory tagInventory=new ItemInventory(func_70302_i_(), tempStack);
        if(tagInventory!=null&&tagInventory.func_70302_i_()>0)
            for(int i=0; i<tagInventory.func_70302_i_()&&i<func_70302_i_(); i++)
            {
                tagInventory.func_70299_a(i, func_70301_a(i));
            }
        if(tagInventory!=null)
        {
            tagInventory.save();
            comp=tempStack.func_77978_p();
            // invSize is stored so loading can rebuild an inventory of the same size before
            // copying slots back.
            comp.func_74777_a("invSize", (short) func_70302_i_());
        }

        comp.func_74774_a("color", (byte) color);
        comp.func_74774_a("facing", (byte) facing.ordinal());
        comp.func_74778_a("owner", owner);
        comp.func_74774_a("access", (byte) access);
    }

    @Override
    public void func_70307_a(NBTTagCompound comp)
    {
        super.func_70307_a(comp);
        ItemStack tempStack=new ItemStack(DartBlock.machine, 1, 0);
        tempStack.func_77982_d(comp);

        // The inventory is resized to the saved size before slots are restored; a failure while
        // loading is swallowed and leaves the remaining fields to load.
        int size=comp.func_74765_d("invSize");
        try
        {
            ItemInventory tagInventory=new ItemInventory(size, tempStack);
            setSizeInventory(size);
            if(tagInventory!=null&&tagInventory.func_70302_i_()>0)
                for(int i=0; i<tagInventory.func_70302_i_(); i++)
                {
                    func_70299_a(i, tagInventory.func_70301_a(i));
                }
        }
        catch(Exception e)
        {}

        color=comp.func_74771_c("color");
        facing=ForgeDirection.getOrientation(comp.func_74771_c("facing"));
        owner=comp.func_74779_i("owner");
        access=comp.func_74771_c("access");
        // A missing or empty owner falls back to the unowned default.
        if(owner==null||owner.equals(""))
            owner="dartcraft";

    }

    @Override
    public Packet func_70319_e()
    {
        // The description packet carries the full saved tag, inventory included, and onDataPacket
        // loads it back into the client tile.
        NBTTagCompound comp=new NBTTagCompound();
        func_70310_b(comp);
        return new Packet132TileEntityData(field_70329_l, field_70330_m, field_70327_n, 0, comp);
    }

    @Override
    public void onDataPacket(INetworkManager net, Packet132TileEntityData pkt)
    {
        if(pkt!=null&&pkt.field_73331_e!=null)
        {
            func_70307_a(pkt.field_73331_e);
        }
    }

    public String[] getSyncedNames()
    {
        return null;
    }

    /**
     * Plays a sound only on the server and only when the socket held something, then clears the
     * slot and recomputes upgrades.
     */
    public void desocket()
    {
        try
        {
            if(Proxies.common.isSimulating(field_70331_k)&&func_70301_a(socketSlot)!=null)
                field_70331_k.func_72908_a(field_70329_l, field_70330_m, field_70327_n, "dartcraft:socket", 1.0F, DartUtils.randomPitch());

            func_70299_a(socketSlot, null);
        }
        catch(Exception e)
        {}

        computeUpgrades();
    }

    public void computeUpgrades()
    {

    }

    /**
     * The item must be an upgrade core whose upgrade tag contains at least one of this machine's
     * validCores keys.
     */
    public boolean isSocketValid(ItemStack stack)
    {
        if(stack!=null&&stack.field_77993_c==DartItem.upgradeCore.field_77779_bT)
        {
            NBTTagCompound upgrades=UpgradeHelper.getUpgradeCompound(stack);
            if(validCores!=null&&validCores.length>0)
            {
                for(String name:validCores)
                {
                    if(upgrades.func_74764_b(name))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Only open machines look. Each adjacent inventory that is not a hopper and not blacklisted is
     * compared by slot count. The largest wins, and ties keep the first found in VALID_DIRECTIONS
     * order. The tile is then fetched again from the chosen position.
     */
    public IInventory getNearbyIInventory()
    {
        if(field_70331_k!=null&&getAccessLevel()==ACCESS_OPEN)
        {
            int size=0;
            int prefX=0;
            int prefY=0;
            int prefZ=0;
            TileEntity tile;
            for(ForgeDirection dir:ForgeDirection.VALID_DIRECTIONS)
            {
                tile=field_70331_k.func_72796_p(field_70329_l+dir.offsetX, field_70330_m+dir.offsetY, field_70327_n+dir.offsetZ);
                if(tile!=null&&tile instanceof IInventory&&!DartPluginForceWrench.isTileBlacklisted(tile.getClass()))
                {
                    IInventory inv=(IInventory) tile;

                    if(inv.func_70302_i_()>size&&!(tile instanceof TileEntityHopper))
                    {
                        size=inv.func_70302_i_();
                        prefX=tile.field_70329_l;
                        prefY=tile.field_70330_m;
                        prefZ=tile.field_70327_n;
                    }
                }
            }

            try
            {
                if(size<=0)
                    return null;
                tile=field_70331_k.func_72796_p(prefX, prefY, prefZ);
                if(tile==null||!(tile instanceof IInventory))
                    return null;

                return (IInventory) tile;
            }
            catch(Exception e)
            {
                return null;
            }
        }
        return null;
    }

    // INVENTORY
    @Override
    public int func_70302_i_()
    {
        return contents!=null?contents.func_70302_i_():0;
    }
    @Override
    public ItemStack func_70301_a(int slot)
    {
        // Every slot accessor returns null or does nothing for an out-of-range slot or a missing
        // inventory.
        return contents!=null&&slot>=0&&slot<contents.func_70302_i_()?contents.func_70301_a(slot):null;
    }
    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        return contents!=null&&slot>=0&&slot<contents.func_70302_i_()?contents.func_70298_a(slot, amount):null;
    }
    @Override
    public ItemStack func_70304_b(int slot)
    {
        return contents!=null&&slot>=0&&slot<contents.func_70302_i_()?contents.func_70304_b(slot):null;
    }
    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        if(contents!=null&&slot>=0&&slot<contents.func_70302_i_())
            contents.func_70299_a(slot, stack);
    }
    @Override
    public String func_70303_b()
    {
        return "dartMachine.inventory";
    }
    @Override
    public boolean func_94042_c()
    {
        return false;
    }
    @Override
    public int func_70297_j_()
    {
        return 64;
    }
    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return canPlayerAccess(player);
    }
    @Override
    public void func_70295_k_()
    {}
    @Override
    public void func_70305_f()
    {}
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Insertion is allowed only at open access; subclasses add per-slot rules on top.
        return access==ACCESS_OPEN;
    }

    public int getColor()
    {
        return color;
    }
    public void setColor(int color)
    {
        this.color=color;
    }
    @Override
    public String getOwner()
    {
        return owner;
    }
    @Override
    public int getAccessLevel()
    {
        return access;
    }
    /**
     * After changing owner and access, it asks the world to update this block so the new state is
     * sent out.
     */
    public void setAccessLevel(String name, int level)
    {
        owner=name;
        access=level;
        if(field_70331_k!=null)
            field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n);
    }
    public boolean canPlayerAccess(EntityPlayer player)
    {
        // Open and restricted allow anyone. Closed allows only a named player who is the owner, or
        // anyone when the owner is unset or the unowned default, and refuses a null player.
        // Unknown levels allow access.
        switch(access)
        {
            case ACCESS_OPEN:
            case ACCESS_RESTRICTED:
                return true;
            case ACCESS_CLOSED:
                if(player!=null&&player.field_71092_bJ!=null)
                {
                    if(owner!=null)
                        return owner.equals("dartcraft")||player.field_71092_bJ.equals(owner);
                    else
                        return true;
                }
                return false;
        }
        return true;
    }

    @Override
    public ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with)
    {
        // Pipes connect as normal only at open access, and are refused otherwise.
        if(access==ACCESS_OPEN)
            return ConnectOverride.DEFAULT;
        else
            return ConnectOverride.DISCONNECT;
    }

    public ForgeDirection getForgeFacing()
    {
        return facing;
    }
    public void setFacing(ForgeDirection facing)
    {
        this.facing=facing;
    }
}
