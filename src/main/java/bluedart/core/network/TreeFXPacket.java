/*
 * Sends a position and an int height under FX_FELL. The data is three doubles then an int, 28
 * bytes after the id, and readData mirrors that order.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TreeFXPacket extends DartPacket
{
	public double x;
	public double y;
	public double z;
	public int height;
	
	public TreeFXPacket() {}
	
	public TreeFXPacket(double x, double y, double z, int h) 
	{
		super(FX_FELL);
		this.x = x;
		this.y = y;
		this.z = z;
		height = h;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException
    {
    	data.writeDouble(x);
    	data.writeDouble(y);
    	data.writeDouble(z);
    	data.writeInt(height);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException 
    {
    	x = data.readDouble();
    	y = data.readDouble();
    	z = data.readDouble();
    	height = data.readInt();
    }
}
