// Plain stand-in of Minecraft 1.6.4 (net.minecraft.tileentity.TileEntity) for running this mod; not the host's code.
package net.minecraft.tileentity;

public class TileEntity
{
}
