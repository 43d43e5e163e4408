// Plain stand-in of Minecraft 1.6.4 (net.minecraft.tileentity.TileEntityHopper) for running this mod; not the host's code.
package net.minecraft.tileentity;

public class TileEntityHopper extends InventoryTileEntity
{
	public TileEntityHopper()
	{
		super(5, "container.hopper");
	}
}
