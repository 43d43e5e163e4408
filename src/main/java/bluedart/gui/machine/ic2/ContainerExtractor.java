package bluedart.gui.machine.ic2;

import bluedart.tile.machine.TileExtractor;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Force Extractor container (GUI 22): the grinder's slots over a TileExtractor, whose own recipes
 * decide what the input slot takes.
 */
public class ContainerExtractor extends ContainerGrinder
{
	public ContainerExtractor(EntityPlayer player, TileExtractor extractor)
	{
		super(player, extractor);
	}
}
