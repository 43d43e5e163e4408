/*
 * Sends a current and previous position with a particle count under FX_ENDER. The data is six
 * doubles then an int, 52 bytes after the id.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FXEnderPacket extends DartPacket
{
	public double x;
	public double y;
	public double z;
	public double prevX;
	public double prevY;
	public double prevZ;
	public int particles;
	
	public FXEnderPacket() {}
	
	public FXEnderPacket(double x, double y, double z, double px, double py, double pz, int p) 
	{
		super(FX_ENDER);
		this.x = x;
		this.y = y;
		this.z = z;
		prevX = px;
		prevY = py;
		prevZ = pz;
		particles = p;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException
    {
    	data.writeDouble(x);
    	data.writeDouble(y);
    	data.writeDouble(z);
    	data.writeDouble(prevX);
    	data.writeDouble(prevY);
    	data.writeDouble(prevZ);
    	data.writeInt(particles);
    }
    
    /**
     * Must read in exactly the order writeData writes, or every later value shifts.
     */
    @Override
    public void readData(DataInputStream data) throws IOException
    {
    	x = data.readDouble();
    	y = data.readDouble();
    	z = data.readDouble();
    	prevX = data.readDouble();
    	prevY = data.readDouble();
    	prevZ = data.readDouble();
    	particles = data.readInt();
    }
}
