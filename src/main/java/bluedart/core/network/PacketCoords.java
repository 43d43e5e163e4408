package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * General packet for any id that needs one block position, with the id set by the caller.
 */
public class PacketCoords extends DartPacket
{
	public int posX;
	public int posY;
	public int posZ;
	
	public PacketCoords() {}
	
	public PacketCoords(int id, int x, int y, int z) 
	{
		super(id);
		posX = x;
		posY = y;
		posZ = z;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException 
    {
    	data.writeInt(posX);
    	data.writeInt(posY);
    	data.writeInt(posZ);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException 
    {
    	posX = data.readInt();
    	posY = data.readInt();
    	posZ = data.readInt();
    }
}
