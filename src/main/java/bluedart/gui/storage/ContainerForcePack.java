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

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerForcePack extends Container
{
	public static final int COLUMNS = 8;

	public ItemInventory contents;
	public ItemStack originStack;
	public int rows;

	public ContainerForcePack(EntityPlayer player, ItemInventory inv)
	{
		this.contents = inv;
		this.originStack = inv.origin;
		this.rows = (inv.func_70302_i_() + COLUMNS - 1) / COLUMNS;

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			this.func_75146_a(new PackSlot(inv, i, 17 + 18 * (i % COLUMNS), 18 + 18 * (i / COLUMNS)));
		}

		int playerY = 31 + this.rows * 18;

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 8 + 18 * j, playerY + 18 * i));
			}
		}
		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, 8 + 18 * i, playerY + 58));
		}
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

		if (this.contents.findOrigin(player) != null)
		{
			this.contents.onGuiSaved(player);
		}
		else
		{
			player.func_71053_j();
		}

		return result;
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		this.contents.onGuiSaved(player);

		if (this.contents.origin != null && this.contents.origin.func_77942_o())
		{
			this.contents.origin.func_77978_p().func_74757_a("checkCraft", true);
		}
	}

	/**
	 * Pack slots go to the player, filled from the hotbar end; player stacks go into the pack if a
	 * pack may hold them.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		ItemStack returnStack = null;
		Slot slot = (Slot) this.field_75151_b.get(index);
		int size = this.contents.func_70302_i_();

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			returnStack = stack.func_77946_l();

			if (index < size)
			{
				if (!this.func_75135_a(stack, size, size + 36, true))
				{
					return null;
				}
			}
			else if (!DartUtils.isAllowedInPack(stack) || !this.func_75135_a(stack, 0, size, false))
			{
				return null;
			}

			if (stack.field_77994_a == 0)
			{
				slot.func_75215_d((ItemStack) null);
			}
			else
			{
				slot.func_75218_e();
			}

			if (stack.field_77994_a == returnStack.field_77994_a)
			{
				return null;
			}

			slot.func_82870_a(player, stack);
		}

		return returnStack;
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
