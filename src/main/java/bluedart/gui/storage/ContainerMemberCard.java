/*
 * Backs the Member Card screen (GUI 12): the card's pattern slots from an ItemInventory (a 3x3
 * grid on a Craft card, else 4x4), followed by the player's 27 main and 9 hotbar slots. Patterns
 * are copies: a click with a stack on the cursor puts one item of it into the slot and keeps the
 * stack; a click with an empty cursor, or a shift-click, clears the slot. On a card without Craft
 * a left click marks the pattern "mode" 1 (pick up and store: the pack takes such items in and
 * puts them into a clicked inventory) and a right click "mode" 2 (keep stocked: the pack restocks
 * them and takes them from a clicked inventory). A shift-click on a player stack puts its pattern
 * into the first free slot. Every click saves the card, or closes the screen once the card cannot
 * be found.
 */
package bluedart.gui.storage;

import bluedart.api.inventory.ItemInventory;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.gui.ContainerCarried;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ContainerMemberCard extends ContainerCarried
{
	public static final byte MODE_STORE = 1;
	public static final byte MODE_STOCK = 2;

	public boolean isCraft;
	/** Pattern slots shown: 9 on a Craft card, else 16. */
	public int patterns;

	public ContainerMemberCard(EntityPlayer player, ItemInventory inv)
	{
		super(inv);
		this.isCraft = inv.origin != null && UpgradeHelper.getUpgradeCompound(inv.origin).func_74764_b("Craft");
		int side = this.isCraft ? 3 : 4;
		this.patterns = Math.min(side * side, inv.func_70302_i_());

		for (int i = 0; i < this.patterns; i++)
		{
			this.func_75146_a(new PatternSlot(inv, i, 89 - 9 * side + 18 * (i % side), 17 + 18 * (i / side)));
		}

		this.addPlayerInventory(player, 8, 102);
	}

	@Override
	public ItemStack func_75144_a(int slot, int button, int mode, EntityPlayer player)
	{
		if (slot < 0 || slot >= this.patterns)
		{
			return super.func_75144_a(slot, button, mode, player);
		}

		// A plain click sets or clears the pattern, a shift-click clears it.
		ItemStack held = player.field_71071_by.func_70445_o();

		if (mode == 0 || mode == 1)
		{
			this.contents.func_70299_a(slot, mode == 0 && held != null ? this.makePattern(held, button == 1 ? MODE_STOCK : MODE_STORE) : null);
		}

		this.saveOrClose(player);
		return null;
	}

	/**
	 * A shift-clicked player stack becomes a "mode" 1 pattern in the first free slot; the stack
	 * itself stays where it is, so nothing counts as moved.
	 */
	@Override
	protected boolean moveStack(int index, ItemStack stack)
	{
		if (index >= this.patterns)
		{
			for (int i = 0; i < this.patterns; i++)
			{
				if (this.contents.func_70301_a(i) == null)
				{
					this.contents.func_70299_a(i, this.makePattern(stack, MODE_STORE));
					break;
				}
			}
		}

		return false;
	}

	/**
	 * One item of the stack, with its mode unless the card is a Craft card, whose patterns are a
	 * recipe.
	 */
	private ItemStack makePattern(ItemStack stack, byte mode)
	{
		ItemStack pattern = stack.func_77946_l();
		pattern.field_77994_a = 1;

		if (!this.isCraft)
		{
			if (!pattern.func_77942_o())
				pattern.func_77982_d(new NBTTagCompound());

			pattern.func_77978_p().func_74774_a("mode", mode);
		}

		return pattern;
	}

	/**
	 * A pattern slot: items are never put in or taken out through the normal slot handling.
	 */
	private class PatternSlot extends TakeOnlySlot
	{
		public PatternSlot(IInventory inv, int index, int x, int y)
		{
			super(inv, index, x, y);
		}

		@Override
		public boolean func_82869_a(EntityPlayer player)
		{
			return false;
		}
	}
}
