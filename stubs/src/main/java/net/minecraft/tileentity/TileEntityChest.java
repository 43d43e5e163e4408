// Plain stand-in of Minecraft 1.6.4 (net.minecraft.tileentity.TileEntityChest) for running this mod; not the host's code.
package net.minecraft.tileentity;

public class TileEntityChest extends net.minecraft.tileentity.TileEntity implements net.minecraft.inventory.IInventory
{
}
