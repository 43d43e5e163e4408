/*
 * Backs the Force Frame screen (GUI 11): slot 0 holds the frame's Force Pack and slots 1 to 40 show
 * that pack's contents, eight to a row, followed by the player's 27 main and 9 hotbar slots. The
 * frame's size follows the pack in slot 0, so content slots past it stay empty and take nothing.
 * Opening and closing the container opens and closes the frame's lid.
 */
package bluedart.gui;

import bluedart.core.utils.DartUtils;
import bluedart.item.tool.ItemForcePack;
import bluedart.tile.TileForceFrame;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerFrame extends Container
{
	/** Content slots shown: room for the largest pack. */
	public static final int CONTENT_SLOTS = ItemForcePack.maxPackSize;

	public TileForceFrame frame;

	public ContainerFrame(EntityPlayer player, TileForceFrame frame)
	{
		this.frame = frame;

		this.func_75146_a(new FrameSlot(frame, 0, 80, 17));

		for (int i = 0; i < CONTENT_SLOTS; i++)
		{
			this.func_75146_a(new FrameSlot(frame, 1 + i, 17 + 18 * (i % 8), 40 + 18 * (i / 8)));
		}

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 8 + 18 * j, 145 + 18 * i));
			}
		}
		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, 8 + 18 * i, 203));
		}

		frame.func_70295_k_();
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return this.frame.func_70300_a(player);
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		this.frame.func_70305_f();
	}

	/**
	 * Frame slots go to the player, filled from the hotbar end. A Force Pack from the player goes
	 * into an empty slot 0, anything else into the pack's contents if a pack may hold it.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		ItemStack returnStack = null;
		Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			returnStack = stack.func_77946_l();
			int playerStart = 1 + CONTENT_SLOTS;

			if (index < playerStart)
			{
				if (!this.func_75135_a(stack, playerStart, playerStart + 36, true))
				{
					return null;
				}
			}
			else if (stack.func_77973_b() instanceof ItemForcePack)
			{
				if (((Slot) this.field_75151_b.get(0)).func_75216_d() || !this.func_75135_a(stack, 0, 1, false))
				{
					return null;
				}
			}
			else if (this.frame.contents == null || !DartUtils.isAllowedInPack(stack) || !this.func_75135_a(stack, 1, this.frame.func_70302_i_(), false))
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
	 * A slot of the frame; a content slot past the frame's current size is empty and takes
	 * nothing.
	 */
	private class FrameSlot extends Slot
	{
		public FrameSlot(IInventory inv, int index, int x, int y)
		{
			super(inv, index, x, y);
		}

		/**
		 * Content slots also wait for the frame to load the pack's contents, which it does on its
		 * next tick after a pack goes in.
		 */
		private boolean inUse()
		{
			return this.getSlotIndex() == 0 || (ContainerFrame.this.frame.contents != null && this.getSlotIndex() < ContainerFrame.this.frame.func_70302_i_());
		}

		@Override
		public ItemStack func_75211_c()
		{
			return this.inUse() ? super.func_75211_c() : null;
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return this.inUse() && ContainerFrame.this.frame.func_94041_b(this.getSlotIndex(), stack);
		}
	}
}
