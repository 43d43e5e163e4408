/*
 * Sends a belt number and a slot index under BELT_USE as two ints, 8 bytes after the id.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketBelt extends DartPacket
{
	public int beltID;
	public int index;
	
	public PacketBelt() {}
	
	public PacketBelt(int belt,  int slot) 
	{
		super(BELT_USE);
		beltID = belt;
		index = slot;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException
    {
    	data.writeInt(beltID);
    	data.writeInt(index);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException
    {
    	beltID = data.readInt();
    	index = data.readInt();
    }
}
