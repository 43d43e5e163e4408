// Plain stand-in of IndustrialCraft 2 (ic2.api.event.PaintEvent) for running this mod; not that mod's code.
package ic2.api.event;

import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

/**
 * Posted when a painter is used on a block; a handler that recolours the block sets painted.
 */
public class PaintEvent extends WorldEvent
{
	public final int x;
	public final int y;
	public final int z;
	public final int color;
	public boolean painted = false;

	public PaintEvent(World world, int x, int y, int z, int side, int color)
	{
		super(world);
		this.x = x;
		this.y = y;
		this.z = z;
		this.color = color;
	}
}
