/*
 * Base of the containers over an inventory kept in an item (ItemInventory): every click saves the
 * contents back into the item, or closes the screen once the item cannot be found; closing saves
 * them again.
 */
package bluedart.gui;

import bluedart.api.inventory.ItemInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class ContainerCarried extends ContainerDart
{
	public ItemInventory contents;

	public ContainerCarried(ItemInventory inv)
	{
		this.contents = inv;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return this.contents.findOrigin(player) != null;
	}

	@Override
	public ItemStack func_75144_a(int slot, int button, int mode, EntityPlayer player)
	{
		ItemStack result = slot < this.field_75151_b.size() ? super.func_75144_a(slot, button, mode, player) : null;
		this.saveOrClose(player);
		return result;
	}

	protected void saveOrClose(EntityPlayer player)
	{
		if (this.contents.findOrigin(player) != null)
		{
			this.contents.onGuiSaved(player);
		}
		else
		{
			player.func_71053_j();
		}
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		this.contents.onGuiSaved(player);
	}
}
