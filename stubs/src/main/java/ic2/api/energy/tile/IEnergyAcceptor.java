// Plain stand-in of IndustrialCraft 2 (ic2.api.energy.tile.IEnergyAcceptor) for running this mod; not that mod's code.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public interface IEnergyAcceptor extends IEnergyTile
{
	boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction);
}
