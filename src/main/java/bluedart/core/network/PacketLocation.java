package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A precise position with one int value, with the id set by the caller. The int is the dimension
 * the position lies in.
 */
public class PacketLocation extends DartPacket
{
	public int intVal;
	public double posX;
	public double posY;
	public double posZ;
	
	public PacketLocation() {}
	
	public PacketLocation(int id, int dim, double x, double y, double z) 
	{
		super(id);
		intVal = dim;
		posX = x;
		posY = y;
		posZ = z;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException 
    {
    	data.writeInt(intVal);
    	data.writeDouble(posX);
    	data.writeDouble(posY);
    	data.writeDouble(posZ);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException 
    {
    	intVal = data.readInt();
    	posX = data.readDouble();
    	posY = data.readDouble();
    	posZ = data.readDouble();
    }
}
