/*
 * Carries an engine's block position, three state flags, a facing byte and two float levels. Both
 * methods use one field order, giving 24 bytes after the id: 12 for the ints, 3 for the flags, 1
 * for facing and 8 for the floats.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EnginePacket extends DartPacket
{
	public int posX;
	public int posY;
	public int posZ;
	
	public boolean cycle;
	public boolean active;
	public boolean shutdown;
	public byte facing;
	
	public float fuel;
	public float stored;
	
	public EnginePacket() {}
	
	public EnginePacket(int x) 
	{
		// Uses packet id 0 and sets only posX; the other fields keep their defaults until
		// assigned.
		super(0);
		posX = x;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException
    {
    	data.writeInt(posX);
    	data.writeInt(posY);
    	data.writeInt(posZ);
    	data.writeBoolean(cycle);
    	data.writeBoolean(active);
    	data.writeBoolean(shutdown);
    	data.writeByte(facing);
    	data.writeFloat(fuel);
    	data.writeFloat(stored);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException
    {
    	posX = data.readInt();
    	posY = data.readInt();
    	posZ = data.readInt();
    	cycle = data.readBoolean();
    	active = data.readBoolean();
    	shutdown = data.readBoolean();
    	facing = data.readByte();
    	fuel = data.readFloat();
    	stored = data.readFloat();
    }
}
