/*
 * Sends two ints and a name under a caller-chosen id. The name uses writeUTF, a two-byte length
 * followed by modified UTF-8, and a null name throws NullPointerException.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketRename extends DartPacket
{
	public int packID;
	public int color;
	public String name;
	
	public PacketRename() {}
	
	public PacketRename(int id, int pack, int col, String str) 
	{
		super(id);
		packID = pack;
		color = col;
		name = str;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException 
    {
    	data.writeInt(packID);
    	data.writeInt(color);
    	data.writeUTF(name);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException
    {
    	packID = data.readInt();
    	color = data.readInt();
    	name = data.readUTF();
    }
}
