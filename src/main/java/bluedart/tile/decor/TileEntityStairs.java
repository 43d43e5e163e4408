package bluedart.tile.decor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

public class TileEntityStairs extends TileEntity
{
    private int color;

    /**
     * Returns the color of the tile. Does not check if the tile has
     * color, expects the caller to.
     * 
     * @return color
     */
    public int getColor()
    {
	return color;
    }

    /**
     * Sets the color of the tile. Does not check if the tile has color,
     * expects the caller to.
     * 
     * @param color
     *            color
     */
    public void setColor(final int color)
    {
	// The value is cast to short before being stored in the int field, so inputs outside the short
	// range wrap. For example, 65537 is stored as 1.
	this.color = (short) color;
    }

    public boolean canUpdate()
    {
	return false;
    }

    /**
     * Writes the full NBT state into a tile data packet at this tile's coordinates, so the client
     * receives the same color the server saved.
     */
    public Packet func_70319_e()
    {
	final NBTTagCompound comp = new NBTTagCompound();
	func_70310_b(comp);
	return new Packet132TileEntityData(field_70329_l, field_70330_m, field_70327_n, 0, comp);
    }

    public void onDataPacket(final INetworkManager net, final Packet132TileEntityData pkt)
    {
	// A packet without an NBT payload is ignored and the tile keeps its current color.
	if (pkt != null && pkt.field_73331_e != null)
	    func_70307_a(pkt.field_73331_e);
    }

    /**
     * Reads from NBT.
     * 
     * @param comp
     *            NBT tag get values from
     */
    @Override
    public void func_70307_a(final NBTTagCompound comp)
    {
	super.func_70307_a(comp);
	// A tag without a color key leaves the current color unchanged instead of resetting it to
	// zero.
	if (comp.func_74764_b("color"))
	    color = comp.func_74762_e("color");
    }

    /**
     * Writes to NBT.
     * 
     * @param comp
     *            tag to write to
     */
    @Override
    public void func_70310_b(final NBTTagCompound comp)
    {
	super.func_70310_b(comp);
	comp.func_74768_a("color", color);
    }
}
