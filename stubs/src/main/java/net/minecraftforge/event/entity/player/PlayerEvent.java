// Plain stand-in of Forge (net.minecraftforge.event.entity.player.PlayerEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.Cancelable;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	public final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player)
	{
		super(player);
		entityPlayer = player;
	}

	/** Asked when a player without the right tool may still harvest a block. */
	public static class HarvestCheck extends PlayerEvent
	{
		public final Block block;
		public boolean success;

		public HarvestCheck(EntityPlayer player, Block block, boolean success)
		{
			super(player);
			this.block = block;
			this.success = success;
		}
	}

	/** Asked for the speed at which a player breaks a block. */
	@Cancelable
	public static class BreakSpeed extends PlayerEvent
	{
		public final Block block;
		public final int metadata;
		public float newSpeed;

		public BreakSpeed(EntityPlayer player, Block block, int metadata, float original)
		{
			super(player);
			this.block = block;
			this.metadata = metadata;
			this.newSpeed = original;
		}
	}
}
