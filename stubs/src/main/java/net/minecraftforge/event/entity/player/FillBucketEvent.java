// Plain stand-in of Forge (net.minecraftforge.event.entity.player.FillBucketEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.event.Cancelable;

@Cancelable
public class FillBucketEvent extends PlayerEvent
{
	/**
	 * Forge's event also has a settable result stack for the filled bucket; this stub lacks it.
	 */
	public final ItemStack current;
	public final World world;
	public final MovingObjectPosition target;

	public FillBucketEvent(EntityPlayer player, ItemStack current, World world, MovingObjectPosition target)
	{
		super(player);
		this.current = current;
		this.world = world;
		this.target = target;
	}
}
