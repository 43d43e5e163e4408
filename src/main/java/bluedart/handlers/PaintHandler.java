/*
 * Applies an IC2 paint event's colour at the event position. Force bricks store the colour as
 * metadata, while torch, machine and stairs tiles store it on the tile entity. Each branch sets
 * painted only when the colour actually changes, and the two world calls at the end run only in
 * that case.
 */
package bluedart.handlers;

import bluedart.block.DartBlock;
import bluedart.tile.decor.TileEntityStairs;
import bluedart.tile.decor.TileForceTorch;
import bluedart.tile.machine.TileMachine;

import ic2.api.event.PaintEvent;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.ForgeSubscribe;

public class PaintHandler
{
	@ForgeSubscribe
	public void blockPainted(PaintEvent event)
	{
		if ((event == null) || (event.world == null)) { return;}
		
		int blockID = event.world.func_72798_a(event.x, event.y, event.z);
		TileEntity tile = event.world.func_72796_p(event.x, event.y, event.z);

		// Brick colour is its metadata, so painting a brick its current colour leaves painted
		// false.
		if (blockID == DartBlock.forceBrick.field_71990_ca)
		{
			int meta = event.world.func_72805_g(event.x, event.y, event.z);
			if (meta != event.color)
			{
				event.world.func_72921_c(event.x, event.y, event.z, event.color, 2);
				event.painted = true;
			}
		}

		if ((tile instanceof TileForceTorch))
		{
			try
			{
				TileForceTorch torch = (TileForceTorch) tile;
				if (event.color != torch.color)
				{
					// The torch's colour field is a byte, so the event colour is narrowed to its
					// low eight bits.
					torch.color = (byte) event.color;
					event.painted = true;
				}
			}catch(Exception e) {}
		}
		
		if (tile instanceof TileMachine)
		{
			try
			{
				TileMachine machine = (TileMachine) event.world.func_72796_p(event.x, event.y, event.z);
				if (event.color != machine.getColor())
				{
					machine.setColor(event.color);
					event.painted = true;
				}
			}catch(Exception e) {}
		}
		
		if (tile instanceof TileEntityStairs)
		{
			try
			{
				TileEntityStairs stairs = (TileEntityStairs) tile;
				// Stairs whose colour is 16 or more are never repainted. With getColor() 16 and
				// event colour 3, the check fails and painted stays false.
				if (event.color != stairs.getColor() && stairs.getColor() < 16)
				{
					stairs.setColor(event.color);
					event.painted = true;
				}
			}catch(Exception e) {}
		}
		
		// Painting a block its current colour therefore triggers neither world call.
		if (event.painted)
		{
			event.world.func_72845_h(event.x, event.y, event.z);
			event.world.func_72902_n(event.x, event.y, event.z);
		}
		return;
	}
}
