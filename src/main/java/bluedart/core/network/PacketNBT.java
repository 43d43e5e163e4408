package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

/**
 * General packet for any id whose data fits in one compound, with the id set by the caller.
 */
public class PacketNBT extends DartPacket
{
	public NBTTagCompound comp;
	
	public PacketNBT() {}
	
	public PacketNBT(int id, NBTTagCompound comp) 
	{
		super(id);
		this.comp = comp;
	}
	
	public NBTTagCompound getTagCompound()
	{
		return comp;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException 
    {
    	// A null compound goes out as length -1 and reads back as null.
    	writeNBTTagCompound(comp, data);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException 
    {
    	comp = readNBTTagCompound(data);
    }
}
