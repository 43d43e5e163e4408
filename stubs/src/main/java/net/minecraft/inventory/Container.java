// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.Container) for running this mod; not the host's code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * A list of slots over one or more inventories, with the game's click handling: plain left and
 * right clicks (mode 0) with the stack held on the cursor (InventoryPlayer.func_70445_o), clicks
 * outside the window (slot -999) dropping it, and shift-clicks (mode 1) through
 * func_82846_b (transferStackInSlot).
 */
public abstract class Container
{
	/** inventoryItemStacks: the last stacks sent to the crafters, one per slot. */
	public List field_75153_a = new ArrayList();
	/** inventorySlots */
	public List field_75151_b = new ArrayList();
	/** crafters (listeners told of slot and progress changes) */
	protected List field_75149_d = new ArrayList();

	/** addSlotToContainer */
	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slot);
		this.field_75153_a.add(null);
		return slot;
	}

	/** addCraftingToCrafters */
	public void func_75132_a(ICrafting crafting)
	{
		if (this.field_75149_d.contains(crafting))
		{
			throw new IllegalArgumentException("Listener already listening");
		}

		this.field_75149_d.add(crafting);
		crafting.func_71110_a(this, this.func_75138_a());
		this.func_75142_b();
	}

	/** getInventory: the current stack of every slot. */
	public List func_75138_a()
	{
		List stacks = new ArrayList();

		for (int i = 0; i < this.field_75151_b.size(); i++)
		{
			stacks.add(((Slot) this.field_75151_b.get(i)).func_75211_c());
		}

		return stacks;
	}

	/** detectAndSendChanges: sends each slot whose stack differs from the last one sent. */
	public void func_75142_b()
	{
		for (int i = 0; i < this.field_75151_b.size(); i++)
		{
			ItemStack current = ((Slot) this.field_75151_b.get(i)).func_75211_c();
			ItemStack last = (ItemStack) this.field_75153_a.get(i);

			if (!ItemStack.func_77989_b(last, current))
			{
				last = current == null ? null : current.func_77946_l();
				this.field_75153_a.set(i, last);

				for (int j = 0; j < this.field_75149_d.size(); j++)
				{
					((ICrafting) this.field_75149_d.get(j)).func_71111_a(this, i, last);
				}
			}
		}
	}

	/** getSlot */
	public Slot func_75139_a(int index)
	{
		return (Slot) this.field_75151_b.get(index);
	}

	/** transferStackInSlot (shift-click); containers override it. The base moves nothing. */
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	/** slotClick */
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player)
	{
		ItemStack result = null;
		InventoryPlayer inventory = player.field_71071_by;

		if (mode == 1)
		{
			if (slotId < 0)
			{
				return null;
			}

			Slot slot = (Slot) this.field_75151_b.get(slotId);

			if (slot != null && slot.func_82869_a(player))
			{
				ItemStack moved = this.func_82846_b(player, slotId);

				if (moved != null)
				{
					int id = moved.field_77993_c;
					result = moved.func_77946_l();

					// Something moved and the same item is left: try again until nothing moves.
					if (slot.func_75211_c() != null && slot.func_75211_c().field_77993_c == id)
					{
						this.func_75133_b(slotId, button, true, player);
					}
				}
			}

			return result;
		}

		if (mode != 0 || (button != 0 && button != 1))
		{
			return null;
		}

		ItemStack held = inventory.func_70445_o();

		if (slotId == -999)
		{
			if (held != null)
			{
				if (button == 0)
				{
					player.func_71019_a(held, false);
					inventory.func_70437_b(null);
				}
				else
				{
					player.func_71019_a(held.func_77979_a(1), false);

					if (held.field_77994_a == 0)
					{
						inventory.func_70437_b(null);
					}
				}
			}

			return null;
		}

		if (slotId < 0)
		{
			return null;
		}

		Slot slot = (Slot) this.field_75151_b.get(slotId);

		if (slot == null)
		{
			return null;
		}

		ItemStack inSlot = slot.func_75211_c();

		if (inSlot != null)
		{
			result = inSlot.func_77946_l();
		}

		if (inSlot == null)
		{
			// Put the held stack (left) or one item of it (right) into the empty slot.
			if (held != null && slot.func_75214_a(held))
			{
				int count = button == 0 ? held.field_77994_a : 1;

				if (count > slot.func_75219_a())
				{
					count = slot.func_75219_a();
				}

				if (held.field_77994_a >= count)
				{
					slot.func_75215_d(held.func_77979_a(count));
				}

				if (held.field_77994_a == 0)
				{
					inventory.func_70437_b(null);
				}
			}
		}
		else if (slot.func_82869_a(player))
		{
			if (held == null)
			{
				// Pick up the whole stack (left) or half of it, rounded up (right).
				int count = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
				ItemStack taken = slot.func_75209_a(count);
				inventory.func_70437_b(taken);

				if (inSlot.field_77994_a == 0)
				{
					slot.func_75215_d(null);
				}

				slot.func_82870_a(player, inventory.func_70445_o());
			}
			else if (slot.func_75214_a(held))
			{
				if (sameItem(inSlot, held))
				{
					// Add the held stack (left) or one item (right) onto the slot, up to its limits.
					int count = button == 0 ? held.field_77994_a : 1;

					if (count > slot.func_75219_a() - inSlot.field_77994_a)
					{
						count = slot.func_75219_a() - inSlot.field_77994_a;
					}

					if (count > held.func_77976_d() - inSlot.field_77994_a)
					{
						count = held.func_77976_d() - inSlot.field_77994_a;
					}

					if (count > 0)
					{
						held.func_77979_a(count);

						if (held.field_77994_a == 0)
						{
							inventory.func_70437_b(null);
						}

						inSlot.field_77994_a += count;
					}
				}
				else if (held.field_77994_a <= slot.func_75219_a())
				{
					// Different items: swap the held stack and the slot's stack.
					slot.func_75215_d(held);
					inventory.func_70437_b(inSlot);
				}
			}
			else if (held.field_77993_c == inSlot.field_77993_c && held.func_77976_d() > 1 && sameItem(inSlot, held))
			{
				// The slot refuses the held item but the two stack: take the slot's whole stack
				// onto the cursor if it fits.
				int count = inSlot.field_77994_a;

				if (count > 0 && count + held.field_77994_a <= held.func_77976_d())
				{
					held.field_77994_a += count;
					inSlot = slot.func_75209_a(count);

					if (inSlot.field_77994_a == 0)
					{
						slot.func_75215_d(null);
					}

					slot.func_82870_a(player, inventory.func_70445_o());
				}
			}
		}

		slot.func_75218_e();
		return result;
	}

	private static boolean sameItem(ItemStack a, ItemStack b)
	{
		return a.field_77993_c == b.field_77993_c && (!a.func_77981_g() || a.func_77960_j() == b.func_77960_j()) && ItemStack.func_77970_a(a, b);
	}

	/** retrySlotClick: repeats a shift-click. */
	protected void func_75133_b(int slotId, int button, boolean shift, EntityPlayer player)
	{
		this.func_75144_a(slotId, button, 1, player);
	}

	/** onContainerClosed: the stack held on the cursor is dropped. */
	public void func_75134_a(EntityPlayer player)
	{
		InventoryPlayer inventory = player.field_71071_by;

		if (inventory.func_70445_o() != null)
		{
			player.func_71019_a(inventory.func_70445_o(), false);
			inventory.func_70437_b(null);
		}
	}

	/** onCraftMatrixChanged */
	public void func_75130_a(IInventory inventory)
	{
		this.func_75142_b();
	}

	/** putStackInSlot */
	public void func_75141_a(int index, ItemStack stack)
	{
		this.func_75139_a(index).func_75215_d(stack);
	}

	/** putStacksInSlots */
	public void func_75131_a(ItemStack[] stacks)
	{
		for (int i = 0; i < stacks.length; i++)
		{
			this.func_75139_a(i).func_75215_d(stacks[i]);
		}
	}

	/** updateProgressBar (client side of ICrafting.func_71112_a) */
	public void func_75137_b(int id, int value)
	{
	}

	/** canInteractWith */
	public abstract boolean func_75145_c(EntityPlayer player);

	/**
	 * mergeItemStack: moves the stack into slots start (inclusive) to end (exclusive), or from the
	 * end backwards; first onto matching stacks, then into the first empty slot. The slots' own
	 * checks are not asked. True if anything moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean backwards)
	{
		boolean moved = false;
		int i = backwards ? end - 1 : start;

		if (stack.func_77985_e())
		{
			while (stack.field_77994_a > 0 && (backwards ? i >= start : i < end))
			{
				Slot slot = (Slot) this.field_75151_b.get(i);
				ItemStack target = slot.func_75211_c();

				if (target != null && sameItem(stack, target))
				{
					int total = target.field_77994_a + stack.field_77994_a;

					if (total <= stack.func_77976_d())
					{
						stack.field_77994_a = 0;
						target.field_77994_a = total;
						slot.func_75218_e();
						moved = true;
					}
					else if (target.field_77994_a < stack.func_77976_d())
					{
						stack.field_77994_a -= stack.func_77976_d() - target.field_77994_a;
						target.field_77994_a = stack.func_77976_d();
						slot.func_75218_e();
						moved = true;
					}
				}

				i += backwards ? -1 : 1;
			}
		}

		if (stack.field_77994_a > 0)
		{
			i = backwards ? end - 1 : start;

			while (backwards ? i >= start : i < end)
			{
				Slot slot = (Slot) this.field_75151_b.get(i);

				if (slot.func_75211_c() == null)
				{
					slot.func_75215_d(stack.func_77946_l());
					slot.func_75218_e();
					stack.field_77994_a = 0;
					moved = true;
					break;
				}

				i += backwards ? -1 : 1;
			}
		}

		return moved;
	}
}
