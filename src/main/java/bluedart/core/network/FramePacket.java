/*
 * Sends a Force frame's block position, facing and colour under FRAME_UPDATE; the empty
 * constructor leaves every field zero until readData fills them.
 */
package bluedart.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Facing and colour of a Force frame at a block position. It always has id 35.
 */
public class FramePacket extends DartPacket
{
	public int posX;
	public int posY;
	public int posZ;
	public byte facing;
	public byte color;
	
	public FramePacket() {}
	
	public FramePacket(int x, int y, int z, byte facing, byte color) 
	{
		super(FRAME_UPDATE);
		posX = x;
		posY = y;
		posZ = z;
		this.facing = facing;
		this.color = color;
	}
    
    @Override
    public void writeData(DataOutputStream data) throws IOException 
    {
    	// Three ints and two bytes, 14 bytes in all, which readData must take back in this same
    	// order.
    	data.writeInt(posX);
    	data.writeInt(posY);
    	data.writeInt(posZ);
    	data.writeByte(facing);
    	data.writeByte(color);
    }
    
    @Override
    public void readData(DataInputStream data) throws IOException 
    {
    	posX = data.readInt();
    	posY = data.readInt();
    	posZ = data.readInt();
    	facing = data.readByte();
    	color = data.readByte();
    }
}
