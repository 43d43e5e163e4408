/*
 * Backs the Force Clipboard screen (GUI 0): a 3x3 crafting grid kept in the clipboard item
 * (ItemCraftingInventory) with its result slot, followed by the player's 27 main and 9 hotbar
 * slots. The grid stays in the clipboard when the screen closes. The screen's buttons and NEI's
 * recipe button reach the server as packets 2 (clearMatrix), 3 (doDistribute), 4 (balanceItems)
 * and 47 (grabItems).
 */
package bluedart.gui.storage;

import bluedart.api.inventory.ItemInventoryUtils;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.inventory.ItemCraftingInventory;
import bluedart.gui.ContainerDart;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

public class ContainerClipboard extends ContainerDart
{
	public ItemCraftingInventory matrix;
	public IInventory result = new InventoryCraftResult();
	public EntityPlayer user;

	public ContainerClipboard(EntityPlayer player, ItemCraftingInventory inv)
	{
		this.user = player;
		this.matrix = inv;

		// Slot 0 is the result, 1 to 9 the grid, 10 to 36 the main inventory and 37 to 45 the
		// hotbar.
		this.func_75146_a(new SlotCrafting(player, inv, this.result, 0, 124, 35));

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				this.func_75146_a(new Slot(inv, j + i * 3, 30 + j * 18, 17 + i * 18));
			}
		}

		this.addPlayerInventory(player, 8, 104);

		inv.setCraftingListener(this);
		this.func_75130_a(inv);
	}

	/**
	 * Recomputes the result from the grid.
	 */
	@Override
	public void func_75130_a(IInventory inv)
	{
		this.result.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(this.matrix, this.user.field_70170_p));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return this.matrix.contents.findOrigin(player) != null;
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		this.matrix.contents.onGuiSaved(player);
	}

	/**
	 * As a crafting table: the result goes into the player's inventory (repeated while the same
	 * result comes back), the grid into the player's inventory, and stacks move between the main
	 * inventory and the hotbar.
	 */
	@Override
	protected boolean moveStack(int index, ItemStack stack)
	{
		if (index == 0)
		{
			ItemStack before = stack.func_77946_l();

			if (!this.func_75135_a(stack, 10, 46, true))
			{
				return false;
			}

			((Slot) this.field_75151_b.get(0)).func_75220_a(stack, before);
			return true;
		}
		if (index >= 10 && index < 37)
		{
			return this.func_75135_a(stack, 37, 46, false);
		}
		if (index >= 37 && index < 46)
		{
			return this.func_75135_a(stack, 10, 37, false);
		}

		return this.func_75135_a(stack, 10, 46, false);
	}

	/**
	 * Packet 2: empties the grid into the player's inventory; what does not fit is dropped.
	 */
	public void clearMatrix()
	{
		for (int i = 0; i < this.matrix.func_70302_i_(); i++)
		{
			ItemStack stack = this.matrix.func_70301_a(i);

			if (stack != null)
			{
				this.matrix.func_70299_a(i, null);
				this.user.field_71071_by.func_70441_a(stack);

				if (stack.field_77994_a > 0)
				{
					this.user.func_71019_a(stack, false);
				}
			}
		}
	}

	/**
	 * Packet 3: tops up every kind of item in the grid from the player's main inventory, as far
	 * as its grid slots have room, and spreads it evenly over them.
	 */
	public void doDistribute()
	{
		ItemStack clipboard = this.matrix.contents.findOrigin(this.user);
		ItemStack[] inventory = this.user.field_71071_by.field_70462_a;
		boolean[] done = new boolean[this.matrix.func_70302_i_()];

		for (int i = 0; i < done.length; i++)
		{
			if (done[i] || this.matrix.func_70301_a(i) == null)
			{
				continue;
			}

			ArrayList<Integer> group = this.sameSlots(i, done);
			ItemStack model = this.matrix.func_70301_a(i);
			int total = this.count(group);
			int room = group.size() * Math.min(model.func_77976_d(), this.matrix.func_70297_j_()) - total;

			for (int k = 0; k < inventory.length && room > 0; k++)
			{
				ItemStack invStack = inventory[k];

				if (invStack == null || invStack == clipboard || !DartUtils.areStacksSame(invStack, model))
				{
					continue;
				}

				int take = Math.min(room, invStack.field_77994_a);
				invStack.field_77994_a -= take;
				total += take;
				room -= take;

				if (invStack.field_77994_a <= 0)
				{
					inventory[k] = null;
				}
			}

			this.spread(group, model, total);
		}
	}

	/**
	 * Packet 4: spreads every kind of item in the grid evenly over the grid slots that hold it.
	 */
	public void balanceItems()
	{
		boolean[] done = new boolean[this.matrix.func_70302_i_()];

		for (int i = 0; i < done.length; i++)
		{
			if (done[i] || this.matrix.func_70301_a(i) == null)
			{
				continue;
			}

			ArrayList<Integer> group = this.sameSlots(i, done);
			this.spread(group, this.matrix.func_70301_a(i), this.count(group));
		}
	}

	/**
	 * Packet 47 (NEI): lays out a recipe. The grid is emptied into the player's inventory, then
	 * each grid slot with an ingredient in items (by slot index) takes one matching item from the
	 * player's main inventory, if there is one.
	 */
	public void grabItems(ItemStack[] items)
	{
		this.clearMatrix();

		ItemStack clipboard = this.matrix.contents.findOrigin(this.user);
		ItemStack[] inventory = this.user.field_71071_by.field_70462_a;

		for (int i = 0; i < items.length && i < this.matrix.func_70302_i_(); i++)
		{
			if (items[i] == null)
			{
				continue;
			}

			for (int k = 0; k < inventory.length; k++)
			{
				ItemStack invStack = inventory[k];

				if (invStack != null && invStack != clipboard && ItemInventoryUtils.isItemEquivalent(items[i], invStack))
				{
					this.matrix.func_70299_a(i, invStack.func_77979_a(1));

					if (invStack.field_77994_a <= 0)
					{
						inventory[k] = null;
					}
					break;
				}
			}
		}
	}

	/**
	 * The grid slots, from slot on, that hold the same item as slot; they are marked done.
	 */
	private ArrayList<Integer> sameSlots(int slot, boolean[] done)
	{
		ArrayList<Integer> group = new ArrayList<Integer>();
		ItemStack model = this.matrix.func_70301_a(slot);

		for (int i = slot; i < done.length; i++)
		{
			if (!done[i] && DartUtils.areStacksSame(model, this.matrix.func_70301_a(i)))
			{
				group.add(i);
				done[i] = true;
			}
		}

		return group;
	}

	private int count(ArrayList<Integer> group)
	{
		int total = 0;

		for (int slot : group)
		{
			total += this.matrix.func_70301_a(slot).field_77994_a;
		}

		return total;
	}

	/**
	 * Puts total items like model into the group's slots, as evenly as they go (the first slots
	 * take one more of a remainder).
	 */
	private void spread(ArrayList<Integer> group, ItemStack model, int total)
	{
		ItemStack pattern = model.func_77946_l();
		int each = total / group.size();
		int extra = total % group.size();

		for (int n = 0; n < group.size(); n++)
		{
			ItemStack stack = pattern.func_77946_l();
			stack.field_77994_a = each + (n < extra ? 1 : 0);
			this.matrix.func_70299_a(group.get(n), stack.field_77994_a > 0 ? stack : null);
		}
	}
}
