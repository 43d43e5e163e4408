/*
 * Overrides getResult to take its outputs from IC2Integration.getExtractorOutput, which fills a
 * new list; an empty list or any exception gives null instead.
 */
package bluedart.tile.machine;

import bluedart.integration.ic2.IC2Integration;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

public class TileExtractor extends TileGrinder {
	@Override
	public ArrayList<ItemStack> getResult(ItemStack stack, boolean change) {
		try {
			ArrayList<ItemStack> grindStacks = new ArrayList<ItemStack>();
			IC2Integration.getExtractorOutput(grindStacks, stack, change);
			return grindStacks.size() > 0 ? grindStacks : null;
		} catch (Exception e) {
			return null;
		}
	}
}
