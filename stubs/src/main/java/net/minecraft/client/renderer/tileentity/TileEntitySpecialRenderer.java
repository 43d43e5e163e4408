// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer) for running this mod; not the host's code.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

/** A tile entity's own renderer; draws nothing. */
public abstract class TileEntitySpecialRenderer
{
	/** renderTileEntityAt */
	public abstract void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks);
}
