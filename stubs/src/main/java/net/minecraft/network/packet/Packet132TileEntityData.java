// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.packet.Packet132TileEntityData) for running this mod; not the host's code.
package net.minecraft.network.packet;

import net.minecraft.nbt.NBTTagCompound;

/** A tile entity's description: its position, an action type and its NBT. */
public class Packet132TileEntityData extends net.minecraft.network.packet.Packet
{
	/** xPosition */
	public int field_73334_a;
	/** yPosition */
	public int field_73332_b;
	/** zPosition */
	public int field_73333_c;
	/** actionType */
	public int field_73330_d;
	/** customParam1 */
	public NBTTagCompound field_73331_e;

	public Packet132TileEntityData()
	{
		this.field_73287_r = true;
	}

	public Packet132TileEntityData(int x, int y, int z, int actionType, NBTTagCompound comp)
	{
		this.field_73287_r = true;
		this.field_73334_a = x;
		this.field_73332_b = y;
		this.field_73333_c = z;
		this.field_73330_d = actionType;
		this.field_73331_e = comp;
	}
}
