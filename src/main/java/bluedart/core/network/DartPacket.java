/*
 * Base class for the mod's custom network messages. A subclass picks a packet id through the
 * constructor and overrides writeData and readData to encode its fields in a fixed order.
 * getPacket writes the id as the first byte, then the subclass data, and wraps the bytes in a
 * Packet250CustomPayload on this class's channel. Because the id comes first, a reader must
 * consume that byte before calling readData. The item-stack and NBT helpers let subclasses embed
 * those objects using paired read and write formats.
 */
package bluedart.core.network;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class DartPacket
{
	//Network data
	protected String channel = "DartCraft";
	/**
	 * getPacket copies this into the payload's chunk-data flag; nothing in these classes sets it
	 * to true.
	 */
	protected boolean isChunkDataPacket = false;
	/**
	 * Written with writeByte, so only the low 8 bits go on the wire; all constants below fit in
	 * 0..127 and read back unchanged as a signed byte.
	 */
	protected int id;
	
	//Data type IDs
	
	//Rods and belts
    public static final int RENAME_SAVE = 1;
    public static final int CLIP_CLEAR = 2;
    public static final int CLIP_DIST = 3;
    public static final int CLIP_BALANCE = 4;
    public static final int INFUSER_GO = 5;
    public static final int DESOCKET = 18;
    public static final int RENAME_ROD = 32;
    public static final int RENAME_BELT = 34;
    public static final int OPEN_BELT = 37;
    public static final int OPEN_ENDER = 38;
    public static final int OPEN_CLIPBOARD = 39;
    public static final int RENAME_CARD = 41;
    public static final int CLIP_GRAB = 47;
    public static final int OPEN_CONSUMER = 48;
    public static final int CAMO_MODE = 60;
    
    //Rod effects
    public static final int FX_CHANGE = 6;
    public static final int FX_ENDER = 7;
    public static final int FX_WING = 8;
    public static final int FX_WING2 = 15;
    public static final int FX_FELL = 14;
    public static final int FX_FIRE = 16;
    public static final int FX_BREAK = 17;
    public static final int FX_DISNEY = 19;
    public static final int FX_DISNEY2 = 20;
    public static final int FX_DISNEY3 = 21;
    public static final int METER_DEPLETE = 24;
    public static final int FX_FLY = 25;
    public static final int FX_FLY2 = 26;
    public static final int FX_CHANGE2 = 27;
    public static final int FX_BREAK2 = 40;
    public static final int FX_DISNEY4 = 42;
    public static final int FX_SKATE = 43;
    public static final int FX_SKATE2 = 44;
    public static final int FX_MAKE = 54;
    public static final int FX_RELAY = 55;
    
    //Randoms
    public static final int ITEM_DESTROY = 9;
    
    //Belts and frames
    public static final int BELT_USE = 33;
    public static final int FRAME_UPDATE = 35;
    public static final int TRIGGER_FRAME_UPDATE = 36;
    
    //Bottles
    public static final int BOTTLE_INFO = 49;
    public static final int BOTTLE_INFO_REQUEST = 50;
    
    //Combat
    public static final int DAMAGE_TOOL = 52;
    
    //Access
    public static final int CHANGE_ACCESS = 58;
    public static final int CHANGE_ACTIVE = 59;
    
    //Misc
    public static final int STORAGE_UPDATE = 61;
    public static final int DECON_UPDATE = 62;
    public static final int MAGIC_DECR = 63;
    public static final int MAGIC_RESTORE = 64;
    public static final int COLOR_CHU = 65;
    public static final int REQUEST_CHU_COLOR = 66;
    
    public static final int COMBAT_SYNC = 67;
    
    //Player state and config
    public static final int RESET_FALL = 10;
    public static final int FLIGHT_ENABLE = 22;
    public static final int FLIGHT_DISABLE = 23;
    public static final int FLIGHT_LOSS = 45;
    public static final int FLIGHT_DAMAGE = 46;
    public static final int ARMOR_DAMAGE = 51;
    public static final int CONFIG_SEND = 53;
    public static final int CONFIG_GET = 57;
    public static final int FREEZE_PLAYER = 56;
    
    //Effect types
    public static final int FX_TYPE_DISNEY = 0;
    public static final int FX_TYPE_WW = 1;
    public static final int FX_TYPE_CURE = 2;
    public static final int FX_TYPE_ENDER = 3;
    public static final int FX_TYPE_CHARGE = 4;
    public static final int FX_TYPE_HEAT = 5;
    public static final int FX_TYPE_ICE = 6;
    public static final int FX_TYPE_FIREWORK = 7;
    
    
    /**
     * Leaves id at 0 and subclass fields at their defaults until readData fills them.
     */
    public DartPacket() {}
    
    public DartPacket(int pacID)
    {
    	id = pacID;
    }
	
    /**
     * Builds a fresh payload on each call from the current field values, so later changes to
     * fields need another call.
     */
    public Packet getPacket()
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        Packet250CustomPayload packet = new Packet250CustomPayload();

        try 
        {
            // The id goes first so the receiver can choose the packet type before parsing the
            // rest.
            data.writeByte(getID());
            writeData(data);
        } 
        catch (IOException e) {
            e.printStackTrace();
        }

        packet.field_73630_a = channel;
        packet.field_73629_c = bytes.toByteArray();
        // The length is taken from the array just set, so the two always agree.
        packet.field_73628_b = packet.field_73629_c.length;
        packet.field_73287_r = isChunkDataPacket;
        
        return packet;
    }

    public int getID() 
    {
        return id;
    }
    
    /**
     * Reads a short item id, where a negative value means a null stack with nothing more read.
     * Otherwise it reads a byte count and a short damage value, checks the id against the item
     * table, and throws IOException for an unknown id after those bytes are consumed.
     */
    protected ItemStack readItemStack(DataInputStream data) throws IOException 
    {
        ItemStack itemstack = null;
        short itemID = data.readShort();
        if (itemID >= 0) 
        {
            byte stackSize = data.readByte();
            short meta = data.readShort();
            if (itemID >= Item.field_77698_e.length || Item.field_77698_e[itemID] == null)
            {
                throw new IOException("Unknown item id " + itemID);
            }
            itemstack = new ItemStack(itemID, stackSize, meta);
            // These are the same two item checks writeItemStack uses to decide whether an NBT
            // block follows, which keeps the stream aligned.
            if (Item.field_77698_e[itemID].func_77645_m() || Item.field_77698_e[itemID].func_77651_p()) 
            {
                itemstack.field_77990_d = readNBTTagCompound(data);
            }
        }
        return itemstack;
    }

    protected void writeItemStack(ItemStack itemstack, DataOutputStream data) throws IOException 
    {
        if (itemstack == null) 
        {
            data.writeShort(-1);
        } 
        else 
        {
            data.writeShort(itemstack.field_77993_c);
            // The count is cast to a byte, so for example 200 reads back as -56.
            data.writeByte(itemstack.field_77994_a);
            data.writeShort(itemstack.func_77960_j());
            if (itemstack.func_77973_b().func_77645_m() || itemstack.func_77973_b().func_77651_p()) 
            {
                writeNBTTagCompound(itemstack.field_77990_d, data);
            }
        }
    }

    /**
     * Reads a short length; any negative length yields null, and otherwise exactly that many
     * compressed bytes are read and decompressed.
     */
    protected NBTTagCompound readNBTTagCompound(DataInputStream data) throws IOException
    {
        short length = data.readShort();
        if (length < 0) 
        {
            return null;
        }
        else 
        {
            byte[] compressed = new byte[length];
            // readFully blocks until every byte arrives, or throws EOFException if the stream ends
            // first.
            data.readFully(compressed);
            return CompressedStreamTools.func_74792_a(compressed);
        }
    }

    protected void writeNBTTagCompound(NBTTagCompound nbttagcompound, DataOutputStream data) throws IOException
    {
        if (nbttagcompound == null) 
        {
            data.writeShort(-1);
        } 
        else 
        {
            byte[] compressed = CompressedStreamTools.func_74798_a(nbttagcompound);
            // The length precedes the bytes so the reader knows how many to read; -1 is reserved
            // for a null compound.
            data.writeShort((short) compressed.length);
            data.write(compressed);
        }
    }
    
    /**
     * These default to no-ops, so a subclass that overrides neither sends only the id byte.
     */
    public void writeData(DataOutputStream data) throws IOException {}; 
    public void readData(DataInputStream data) throws IOException {};
}
