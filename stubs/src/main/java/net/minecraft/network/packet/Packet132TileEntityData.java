// Plain stand-in of Minecraft 1.6.4 (net.minecraft.network.packet.Packet132TileEntityData) for running this mod; not the host's code.
package net.minecraft.network.packet;

import net.minecraft.nbt.NBTTagCompound;

/** A tile entity's description: its NBT (the position and action type only route it in the host). */
public class Packet132TileEntityData extends net.minecraft.network.packet.Packet
{
	/** customParam1 */
	public NBTTagCompound field_73331_e;

	public Packet132TileEntityData(int x, int y, int z, int actionType, NBTTagCompound comp)
	{
		this.field_73287_r = true;
		this.field_73331_e = comp;
	}
}
