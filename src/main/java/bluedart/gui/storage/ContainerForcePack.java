/*
 * Backs the Force Pack screen (GUI 1): the pack's slots from an ItemInventory, eight to a row,
 * followed by the player's 27 main and 9 hotbar slots. Every click saves the pack's contents back
 * into the pack, or closes the screen once the pack cannot be found; closing saves them again and
 * marks the pack "checkCraft", so its cards run over the new contents on its next tick.
 * originStack is the open pack, which the pack's own restocking and CardHandler leave alone.
 */
package bluedart.gui.storage;

import bluedart.api.inventory.ItemInventory;
import bluedart.core.utils.DartUtils;
import bluedart.gui.ContainerCarried;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerForcePack extends ContainerCarried
{
	public static final int COLUMNS = 8;

	public ItemStack originStack;
	public int rows;

	public ContainerForcePack(EntityPlayer player, ItemInventory inv)
	{
		super(inv);
		this.originStack = inv.origin;
		this.rows = (inv.func_70302_i_() + COLUMNS - 1) / COLUMNS;

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			this.func_75146_a(new PackSlot(inv, i, 17 + 18 * (i % COLUMNS), 18 + 18 * (i / COLUMNS)));
		}

		this.addPlayerInventory(player, 8, 31 + this.rows * 18);
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);

		if (this.contents.origin != null && this.contents.origin.func_77942_o())
		{
			this.contents.origin.func_77978_p().func_74757_a("checkCraft", true);
		}
	}

	/**
	 * Takes what a Force Pack may hold: no other pack and nothing blacklisted.
	 */
	private class PackSlot extends Slot
	{
		public PackSlot(IInventory inv, int index, int x, int y)
		{
			super(inv, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return DartUtils.isAllowedInPack(stack);
		}
	}
}
