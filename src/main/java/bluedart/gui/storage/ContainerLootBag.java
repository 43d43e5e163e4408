/*
 * Backs the Loot Bag screen (GUI 14): the bag's slots from an ItemInventory, eight to a row,
 * followed by the player's 27 main and 9 hotbar slots. Loot can only be taken out of the bag.
 * Every click saves the bag's contents back into the bag, or closes the screen once the bag cannot
 * be found; closing saves them again.
 */
package bluedart.gui.storage;

import bluedart.api.inventory.ItemInventory;
import bluedart.gui.ContainerCarried;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerLootBag extends ContainerCarried
{
	public static final int COLUMNS = 8;

	public int rows;

	public ContainerLootBag(EntityPlayer player, ItemInventory inv)
	{
		super(inv);
		this.rows = (inv.func_70302_i_() + COLUMNS - 1) / COLUMNS;

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			this.func_75146_a(new TakeOnlySlot(inv, i, 17 + 18 * (i % COLUMNS), 18 + 18 * (i / COLUMNS)));
		}

		this.addPlayerInventory(player, 8, 31 + this.rows * 18);
	}
}
