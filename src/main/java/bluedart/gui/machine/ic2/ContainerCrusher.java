package bluedart.gui.machine.ic2;

import bluedart.tile.machine.TileCrusher;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Force Crusher container (GUI 21): the grinder's slots over a TileCrusher, whose own recipes
 * decide what the input slot takes.
 */
public class ContainerCrusher extends ContainerGrinder
{
	public ContainerCrusher(EntityPlayer player, TileCrusher crusher)
	{
		super(player, crusher);
	}
}
