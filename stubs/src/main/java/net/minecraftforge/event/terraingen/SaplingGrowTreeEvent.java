// Plain stand-in of Forge (net.minecraftforge.event.terraingen.SaplingGrowTreeEvent) for running this mod; not the host's code.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

public class SaplingGrowTreeEvent extends WorldEvent
{
	public SaplingGrowTreeEvent(World world)
	{
		super(world);
	}
}
