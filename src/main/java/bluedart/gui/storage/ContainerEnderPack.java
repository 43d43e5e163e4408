/*
 * Backs the Ender Pack screen (GUI 4): the 27 slots of the player's own ender chest inventory in
 * three rows, followed by the player's 27 main and 9 hotbar slots, laid out as a chest.
 */
package bluedart.gui.storage;

import bluedart.gui.ContainerDart;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class ContainerEnderPack extends ContainerDart
{
	public int rows;

	public ContainerEnderPack(EntityPlayer player)
	{
		IInventory ender = player.func_71005_bN();
		this.rows = ender.func_70302_i_() / 9;

		for (int i = 0; i < this.rows; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(ender, i * 9 + j, 8 + 18 * j, 18 + 18 * i));
			}
		}

		this.addPlayerInventory(player, 8, 31 + this.rows * 18);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
