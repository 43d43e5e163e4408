/*
 * Sends a dimension id, a position as three doubles, a flag and a name under RENAME_ROD.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketRenameRod extends DartPacket
{
	public int dimID;
	public double posX;
	public double posY;
	public double posZ;
	public String name;
	public boolean justName;
	
	public PacketRenameRod() {}
	
	public PacketRenameRod(int dim, double x, double y, double z, String str, boolean justname) 
	{
		super(RENAME_ROD);
		dimID = dim;
		posX = x;
		posY = y;
		posZ = z;
		name = str;
		justName = justname;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException 
    {
    	data.writeInt(dimID);
    	data.writeDouble(posX);
    	data.writeDouble(posY);
    	data.writeDouble(posZ);
    	// The flag is written before the name even though the constructor takes it after; readData
    	// keeps the same order.
    	data.writeBoolean(justName);
    	// writeUTF throws UTFDataFormatException for names over 65535 encoded bytes, and getPacket
    	// only prints it.
    	data.writeUTF(name);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException
    {
    	dimID = data.readInt();
    	posX = data.readDouble();
    	posY = data.readDouble();
    	posZ = data.readDouble();
    	justName = data.readBoolean();
    	name = data.readUTF();
    }
}
