/*
 * Pairs a block position with a dimension id under a caller-chosen packet id, so the receiver can
 * find the block in the right world.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A block position together with the dimension it lies in (read for INFUSER_GO).
 */
public class PacketDimCoords extends DartPacket
{
	public int dimID;
	public int posX;
	public int posY;
	public int posZ;
	
	public PacketDimCoords() {}
	
	public PacketDimCoords(int id, int dim, int x, int y, int z) 
	{
		super(id);
		dimID = dim;
		posX = x;
		posY = y;
		posZ = z;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException 
    {
    	// The dimension goes first, before x, y and z; readData reads in the same order, 16 bytes
    	// in all.
    	data.writeInt(dimID);
    	data.writeInt(posX);
    	data.writeInt(posY);
    	data.writeInt(posZ);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException 
    {
    	dimID = data.readInt();
    	posX = data.readInt();
    	posY = data.readInt();
    	posZ = data.readInt();
    }
}
