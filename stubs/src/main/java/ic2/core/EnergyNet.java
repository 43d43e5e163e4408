// Plain stand-in of IndustrialCraft 2 (ic2.core.EnergyNet) for running this mod; not that mod's code.
package ic2.core;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.event.ForgeSubscribe;

/**
 * The energy net's list of tiles: a tile joins on EnergyTileLoadEvent and leaves on
 * EnergyTileUnloadEvent. Energy moves between touching tiles of the net when it ticks.
 */
public class EnergyNet
{
	public static final EnergyNet instance = new EnergyNet();

	public final List<IEnergyTile> tiles = new ArrayList<IEnergyTile>();

	@ForgeSubscribe
	public void onLoad(EnergyTileLoadEvent event)
	{
		if (event.energyTile != null && !tiles.contains(event.energyTile))
			tiles.add(event.energyTile);
	}

	@ForgeSubscribe
	public void onUnload(EnergyTileUnloadEvent event)
	{
		tiles.remove(event.energyTile);
	}

	/**
	 * Stand-in only: one tick of the net. Each source offers its energy, one packet of the whole
	 * offer, to each touching sink on the net that wants energy and accepts it from that side, while
	 * energy is offered; the source gives up what each sink took.
	 */
	public void tick()
	{
		for (IEnergyTile tile : new ArrayList<IEnergyTile>(tiles))
		{
			TileEntity from = (TileEntity) tile;
			if (!(tile instanceof IEnergySource) || from.func_70320_p() || from.field_70331_k == null)
				continue;
			IEnergySource source = (IEnergySource) tile;
			for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
			{
				double offered = source.getOfferedEnergy();
				if (offered <= 0)
					break;
				TileEntity to = from.field_70331_k.func_72796_p(from.field_70329_l + dir.offsetX, from.field_70330_m + dir.offsetY, from.field_70327_n + dir.offsetZ);
				if (!(to instanceof IEnergySink) || !tiles.contains(to))
					continue;
				IEnergySink sink = (IEnergySink) to;
				if (sink.demandedEnergyUnits() > 0 && source.emitsEnergyTo(to, dir) && sink.acceptsEnergyFrom(from, dir.getOpposite()))
					source.drawEnergy(offered - sink.injectEnergyUnits(dir.getOpposite(), offered));
			}
		}
	}
}
