/*
 * Carries a single int under whatever id the caller passes, so one class serves many message
 * types.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketInt extends DartPacket
{
	public int intVal;
	
	public PacketInt() {}
	
	public PacketInt(int id, int value) 
	{
		super(id);
		intVal = value;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException 
    {
    	data.writeInt(intVal);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException 
    {
    	intVal = data.readInt();
    }
}
