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
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerFrame extends ContainerDart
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

		this.addPlayerInventory(player, 8, 145);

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
	protected boolean moveStack(int index, ItemStack stack)
	{
		if (index < 1 + CONTENT_SLOTS)
		{
			return super.moveStack(index, stack);
		}
		if (stack.func_77973_b() instanceof ItemForcePack)
		{
			return !((Slot) this.field_75151_b.get(0)).func_75216_d() && this.func_75135_a(stack, 0, 1, false);
		}

		return this.frame.contents != null && DartUtils.isAllowedInPack(stack) && this.func_75135_a(stack, 1, this.frame.func_70302_i_(), false);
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
