/*
 * Per-ItemStack contract for reading stored and maximum force, a base cost, spending force and
 * attempting repair.
 */
package bluedart.api;

import net.minecraft.item.ItemStack;

public interface IForceConsumer {
	public int getStored(ItemStack item);
	
	public int getMaxStored(ItemStack item);
	
	public int amountUsedBase(ItemStack item);
	
	public boolean useForce(ItemStack item, int amount, boolean hypo);
	
	public boolean attemptRepair(ItemStack item);
}
