/*
 * Single-method contract: implementers hand back an ItemStack from itemReturned.
 */
package bluedart.api;

import net.minecraft.item.ItemStack;

public interface IBreakable {
	public ItemStack itemReturned();
}
