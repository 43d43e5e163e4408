// Plain stand-in of IndustrialCraft 2 (ic2.api.energy.tile.IEnergyEmitter) for running this mod; not that mod's code.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public interface IEnergyEmitter extends IEnergyTile
{
	boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction);
}
