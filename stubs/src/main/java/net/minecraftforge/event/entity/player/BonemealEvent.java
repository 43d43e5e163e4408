// Plain stand-in of Forge (net.minecraftforge.event.entity.player.BonemealEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Cancelable;

@Cancelable
public class BonemealEvent extends PlayerEvent
{
	public final World world;
	public final int X;
	public final int Y;
	public final int Z;

	public BonemealEvent(EntityPlayer player, World world, int id, int x, int y, int z)
	{
		super(player);
		this.world = world;
		this.X = x;
		this.Y = y;
		this.Z = z;
	}
}
