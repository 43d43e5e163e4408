package bluedart.core.network;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Two int values and a block position (read for FX_BREAK2). For block break effects
 * val1 is the block id and val2 its metadata.
 */
public class PacketDualInt extends DartPacket
{
	public int val1;
	public int val2;
	public int posX;
	public int posY;
	public int posZ;
    
    @Override
    public void readData(DataInputStream data) throws IOException 
    {
    	val1 = data.readInt();
    	val2 = data.readInt();
    	posX = data.readInt();
    	posY = data.readInt();
    	posZ = data.readInt();
    }
}
