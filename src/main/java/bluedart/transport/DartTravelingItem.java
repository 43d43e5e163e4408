/*
 * Buildcraft TravelingItem that adds an isImmune flag, which starts false.
 */
package bluedart.transport;

import buildcraft.transport.TravelingItem;

import net.minecraft.item.ItemStack;

public class DartTravelingItem extends TravelingItem {
	public boolean isImmune = false;

	public DartTravelingItem(double x, double y, double z, ItemStack item) {
		super(x, y, z, item);
	}

}
