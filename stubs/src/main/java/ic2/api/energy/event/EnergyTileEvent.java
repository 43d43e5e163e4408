// Plain stand-in of IndustrialCraft 2 (ic2.api.energy.event.EnergyTileEvent) for running this mod; not that mod's code.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;
import ic2.core.EnergyNet;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class EnergyTileEvent extends WorldEvent
{
	static
	{
		MinecraftForge.EVENT_BUS.register(EnergyNet.instance);
	}

	public final IEnergyTile energyTile;

	public EnergyTileEvent(IEnergyTile energyTile)
	{
		super(((TileEntity) energyTile).field_70331_k);
		this.energyTile = energyTile;
	}
}
