/*
 * Lays out the slots of a pipe GUI around a PipeItemsForce. Container slots 0–35 mirror the player
 * inventory and slot 36 holds a member card from pipe slot 0. Later slots depend on the card's
 * upgrade compound: buffer views of pipe slots 1 onward, plus transmutation, dummy and craft views
 * over a copy of the card's inventory. When the card changes, CardSlot runs makeContainer to
 * rebuild every slot past 36. Each click clears broken stacks and recomputes the craft result.
 */
package bluedart.transport.gui;

import bluedart.api.inventory.ItemInventory;
import bluedart.api.recipe.IForceTransmutation;
import bluedart.core.plugin.DartPluginForceTrans;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.gui.CraftingContainer;
import bluedart.item.tool.ItemMemberCard;
import bluedart.transport.PipeItemsForce;

import buildcraft.transport.TileGenericPipe;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;

public class ContainerForcePipe extends Container {

	public EntityPlayer user;
	public PipeItemsForce pipe;
	public InventoryPlayer playerInv;
	public IInventory contents;
	public ItemInventory cardInv;
	public ItemStack result;

	public ContainerForcePipe(EntityPlayer player, TileGenericPipe tile) {
		this.user = player;
		this.playerInv = player.field_71071_by;

		// If the pipe is not a PipeItemsForce, contents stays null and only the 36 player slots
		// exist.
		if (tile != null && tile.pipe != null && tile.pipe instanceof PipeItemsForce) {
			this.pipe = (PipeItemsForce) tile.pipe;
			this.contents = (IInventory) tile.pipe;
		}

		int posX = 21;
		int posY = 113;

		// Player inventory indices 9–35 become container slots 0–26 in rows at y 113, 131 and 149.
		// The hotbar, indices 0–8, becomes slots 27–35 at y 171.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				this.func_75146_a(new Slot(this.playerInv, 9 + (i * 9) + j, posX + (18 * j), posY + (18 * i)));
			}
		}

		posY += 58;

		for (int i = 0; i < 9; i++) {
			this.func_75146_a(new Slot(this.playerInv, i, posX + (18 * i), posY));
		}

		if (this.contents != null) {
			posX = 11;
			posY = 46;

			CardSlot cardSlot = new CardSlot(this.contents, 0, posX, posY);
			// Records the current card so that CardSlot only rebuilds when a different stack
			// appears.
			cardSlot.previous = cardSlot.func_75211_c();
			this.func_75146_a(cardSlot);

			ItemStack cardStack = this.contents.func_70301_a(0);
			this.removeInvalid();

			if (cardStack != null && cardStack.func_77973_b() instanceof ItemMemberCard && cardStack.func_77942_o()) {
				NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(cardStack);
				int size = upgrades.func_74764_b("Craft") || upgrades.func_74764_b("Force") ? 9 : 16;
				this.cardInv = new ItemInventory(size, cardStack.func_77946_l());

				posX = 131;
				posY = 28;

				if (upgrades.func_74764_b("Craft") || upgrades.func_74764_b("Forge") || upgrades.func_82582_d()) {
					// The buffer grid side is (inventory size − 1) / 3, so a 10-slot pipe gives a
					// 3x3 grid over pipe slots 1–9.
					for (int i = 0; i < (this.contents.func_70302_i_() - 1) / 3; i++) {
						for (int j = 0; j < (this.contents.func_70302_i_() - 1) / 3; j++) {
							this.func_75146_a(new BufferSlot(this.contents, 1 + i * 3 + j, posX + j * 18, posY + i * 18));
						}
					}
				}

				// Force cards get transmutation previews at the same positions as the buffer grid.
				if (upgrades.func_74764_b("Force")) {
					for (int i = 0; i < 3; i++) {
						for (int j = 0; j < 3; j++) {
							this.func_75146_a(new TransSlot(this.cardInv, i * 3 + j, posX + j * 18, posY + i * 18));
						}
					}
				}

				// As in makeContainer, 9 card slots give a 3x3 dummy grid at y 28 and 16 a 4x4 grid
				// at y 19.
				posX = 36;
				posY = size == 9 ? 28 : 19;
				int gridSize = size == 9 ? 3 : 4;

				for (int i = 0; i < gridSize; i++) {
					for (int j = 0; j < gridSize; j++) {
						this.func_75146_a(new DummySlot(this.cardInv, i * gridSize + j, posX + 18 * j, posY + 18 * i));
					}
				}

				posX = 97;
				posY = 46;

				if (upgrades.func_74764_b("Craft")) {
					this.func_75146_a(new CraftSlot(this.cardInv, 10, posX, posY));
				}
			} else {
				posX = 131;
				posY = 28;

				for (int i = 0; i < (this.contents.func_70302_i_() - 1) / 3; i++) {
					for (int j = 0; j < (this.contents.func_70302_i_() - 1) / 3; j++) {
						this.func_75146_a(new BufferSlot(this.contents, 1 + i * 3 + j, posX + j * 18, posY + i * 18));
					}
				}
			}
		}
	}

	/**
	 * Clears pipe slots whose stack count is zero or less, or whose damage exceeds a positive
	 * maximum; for example, maximum 100 with damage 150 is cleared.
	 */
	private void removeInvalid() {
		if (this.contents == null) {
			return;
		}

		for (int i = 0; i < this.contents.func_70302_i_(); i++) {
			ItemStack tempStack = this.contents.func_70301_a(i);

			if (tempStack != null) {
				if (tempStack.field_77994_a <= 0 || (tempStack.func_77958_k() > 0 && tempStack.func_77960_j() > 0 && tempStack.func_77960_j() > tempStack.func_77958_k())) {
					this.contents.func_70299_a(i, null);
				}
			}
		}
	}

	private void makeContainer() {
		int offset = 37;
		int posX = 11;
		int posY = 46;

		if (this.contents != null) {
			ItemStack cardStack = this.contents.func_70301_a(0);
			// Removing from the end total − 37 times leaves exactly the player slots and the card
			// slot; for example, 55 slots lose 18. Both lists shrink together so they stay the
			// same length.
			int total = this.field_75151_b.size();

			// Drop every slot after the player inventory and the card slot
			for (int i = offset; i < total; i++) {
				this.field_75151_b.remove(this.field_75151_b.size() - 1);
				this.field_75153_a.remove(this.field_75153_a.size() - 1);
			}

			if (cardStack != null && cardStack.func_77973_b() instanceof ItemMemberCard && cardStack.func_77942_o()) {
				NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(cardStack);
				// Craft and Force cards get 9 card slots; any other card gets 16, which produces a
				// 4x4 dummy grid at y 19.
				int size = upgrades.func_74764_b("Craft") || upgrades.func_74764_b("Force") ? 9 : 16;
				this.cardInv = new ItemInventory(size, cardStack.func_77946_l());

				posX = 131;
				posY = 28;

				if (upgrades.func_74764_b("Craft") || upgrades.func_74764_b("Forge") || upgrades.func_82582_d()) {
					for (int i = 0; i < (this.contents.func_70302_i_() - 1) / 3; i++) {
						for (int j = 0; j < (this.contents.func_70302_i_() - 1) / 3; j++) {
							this.func_75146_a(new BufferSlot(this.contents, 1 + i * 3 + j, posX + j * 18, posY + i * 18));
						}
					}
				}

				if (upgrades.func_74764_b("Force") && this.cardInv != null) {
					for (int i = 0; i < 3; i++) {
						for (int j = 0; j < 3; j++) {
							this.func_75146_a(new TransSlot(this.cardInv, i * 3 + j, posX + j * 18, posY + i * 18));
						}
					}
				}

				posX = 36;
				posY = size == 9 ? 28 : 19;
				int gridSize = size == 9 ? 3 : 4;

				for (int i = 0; i < gridSize; i++) {
					for (int j = 0; j < gridSize; j++) {
						this.func_75146_a(new DummySlot(this.cardInv, i * gridSize + j, posX + 18 * j, posY + 18 * i));
					}
				}

				if (upgrades.func_74764_b("Craft")) {
					// CraftSlot shows result rather than its one-slot backing inventory, so
					// findResult runs now to fill result.
					this.func_75146_a(new CraftSlot(new InventoryBasic("temp", false, 1), 0, 97, 46));
					this.findResult();
				}

				this.pipe.updateCard(this.pipe.getCardType(cardStack));
			} else {
				// The pipe is told the card type in both branches, including when there is no
				// valid card.
				this.cardInv = null;
				this.pipe.updateCard(this.pipe.getCardType(cardStack));

				posX = 131;
				posY = 28;

				for (int i = 0; i < (this.contents.func_70302_i_() - 1) / 3; i++) {
					for (int j = 0; j < (this.contents.func_70302_i_() - 1) / 3; j++) {
						this.func_75146_a(new BufferSlot(this.contents, 1 + i * 3 + j, posX + j * 18, posY + i * 18));
					}
				}
			}
		}
	}

	@Override
	public ItemStack func_75144_a(int slot, int button, int clickType, EntityPlayer player) {
		this.removeInvalid();

		ItemStack returnVal = null;

		// Slot numbers at or past the slot count skip the parent and return null.
		if (slot < this.func_75138_a().size()) {
			returnVal = super.func_75144_a(slot, button, clickType, player);
		}

		this.findResult();
		this.removeInvalid();

		return returnVal;
	}

	@Override
	public Slot func_75139_a(int slot) {
		if (slot < this.field_75151_b.size()) {
			return (Slot) this.field_75151_b.get(slot);
		}

		return null;
	}

	@Override
	public void func_75141_a(int slot, ItemStack stack) {
		// Unknown indices make this throw, and the exception is swallowed; in the loop below, this
		// also skips every stack after the failing one.
		try {
			this.func_75139_a(slot).func_75215_d(stack);
		} catch (Exception e) {}
	}

	@Override
	public void func_75131_a(ItemStack[] stacks) {
		try {
			for (int i = 0; i < stacks.length; i++) {
				this.func_75139_a(i).func_75215_d(stacks[i]);
			}
		} catch (Exception e) {}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		// returnStack only serves to detect whether anything moved; the method always returns
		// null.
		ItemStack returnStack = null;
		Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d()) {
			ItemStack stack = slot.func_75211_c();
			returnStack = stack.func_77946_l();

			// Member cards in player slots go to the card slot (36). The card slot and slots 37–52
			// go back into player slots, filled from the end. Other player stacks are not moved.
			if (index >= 0 && index < 36 && stack != null && stack.func_77973_b() instanceof ItemMemberCard && !this.func_75135_a(stack, 36, 37, false)) {
				return null;
			} else if (index == 36 && !this.func_75135_a(stack, 0, 36, true)) {
				return null;
			} else if (index > 36 && index < 53 && !this.func_75135_a(stack, 0, 36, true)) {
				return null;
			}

			if (stack.field_77994_a == 0) {
				slot.func_75215_d(null);
			} else {
				slot.func_75218_e();
			}

			if (stack.field_77994_a == returnStack.field_77994_a) {
				return null;
			}

			slot.func_82870_a(player, stack);
		}

		return null;
	}

	/**
	 * Left empty, so this call does nothing for this container.
	 */
	@Override
	protected void func_75133_b(int slot, int button, boolean shift, EntityPlayer player) {

	}

	@Override
	public boolean func_75145_c(EntityPlayer entityplayer) {
		return true;
	}

	/**
	 * Matches card slots 0–8, laid out as a 3x3 crafting grid, against the recipe manager and
	 * stores the match or null in result. It returns early when contents is unset, or unless slot
	 * 0 holds a member card with Craft.
	 */
	private void findResult() {
		if (this.contents != null) {
			ItemStack cardStack = this.contents.func_70301_a(0);

			if (cardStack == null || !(cardStack.func_77973_b() instanceof ItemMemberCard) || !UpgradeHelper.getUpgradeCompound(cardStack).func_74764_b("Craft")) {
				return;
			}
		} else {
			return;
		}

		IInventory inv = new InventoryCrafting(new CraftingContainer(), 3, 3);

		for (int i = 0; i < 9; i++) {
			inv.func_70299_a(i, this.cardInv.func_70301_a(i));
		}

		this.result = CraftingManager.func_77594_a().func_82787_a((InventoryCrafting) inv, this.user.field_70170_p);
	}

	/**
	 * Its func_75214_a answers false for every stack.
	 */
	private class BufferSlot extends Slot {

		public BufferSlot(IInventory inv, int index, int x, int y) {
			super(inv, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return false;
		}

	}

	private class CardSlot extends Slot {

		private ItemStack previous;

		public CardSlot(IInventory inv, int index, int x, int y) {
			super(inv, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return stack != null && stack.func_77973_b() instanceof ItemMemberCard;
		}

		@Override
		public void func_75218_e() {
			super.func_75218_e();

			// A change means null becoming a stack, a stack becoming null, or two stacks that are
			// not equal; only then is previous updated and the container rebuilt.
			if (this.previous != null || this.func_75211_c() != null) {
				if (this.previous == null || this.func_75211_c() == null || !this.previous.equals(this.func_75211_c())) {
					this.previous = this.func_75211_c();
					ContainerForcePipe.this.makeContainer();
				}
			}
		}

	}

	/**
	 * Shows result in place of its backing slot, and both func_75214_a and func_82869_a answer
	 * false.
	 */
	private class CraftSlot extends Slot {

		public CraftSlot(IInventory inv, int index, int x, int y) {
			super(inv, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return false;
		}

		@Override
		public ItemStack func_75211_c() {
			return ContainerForcePipe.this.result;
		}

		@Override
		public boolean func_82869_a(EntityPlayer player) {
			return false;
		}

	}

	private class DummySlot extends DynamicSlot {

		public DummySlot(IInventory inv, int index, int x, int y) {
			super(inv, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return false;
		}

		@Override
		public boolean func_82869_a(EntityPlayer player) {
			return false;
		}

	}

	/**
	 * Reads and writes go straight to the stored inventory and index, not through the parent's
	 * fields.
	 */
	private class DynamicSlot extends Slot {

		private IInventory inv;
		private int slot;

		public DynamicSlot(IInventory inv, int index, int x, int y) {
			super(inv, index, x, y);
			this.inv = inv;
			this.slot = index;
		}

		/**
		 * Only the inventory is replaced; the index stays the one given to the constructor.
		 */
		public void setInventoryAndSlot(IInventory inv, int slot) {
			this.inv = inv;
		}

		@Override
		public ItemStack func_75211_c() {
			return this.inv.func_70301_a(this.slot);
		}

		@Override
		public void func_75215_d(ItemStack stack) {
			this.inv.func_70299_a(this.slot, stack);
			this.func_75218_e();
		}

		@Override
		public void func_75218_e() {
			this.inv.func_70296_d();
		}

		@Override
		public int func_75219_a() {
			return this.inv.func_70297_j_();
		}

		public ItemStack func_75209_a(int amt) {
			return this.inv.func_70298_a(this.slot, amt);
		}

		@Override
		public boolean func_75217_a(IInventory checkInv, int checkSlot) {
			// Matches only the same inventory object together with the same index.
			return checkInv == this.inv && checkSlot == this.slot;
		}

		public int getSlotIndex() {
			return this.slot;
		}

	}

	/**
	 * Shows the transmutation output for a copy of the card slot's stack. It is empty when cardInv
	 * is null, the slot is empty, or no transmutation or output is found.
	 */
	private class TransSlot extends DummySlot {

		public TransSlot(IInventory inv, int index, int x, int y) {
			super(inv, index, x, y);
		}

		@Override
		public ItemStack func_75211_c() {
			ItemStack stack = null;

			if (ContainerForcePipe.this.cardInv != null) {
				stack = super.func_75211_c() != null ? super.func_75211_c().func_77946_l() : null;
			}

			if (stack != null) {
				IForceTransmutation trans = DartPluginForceTrans.getTransmutable(stack);

				if (trans != null && trans.getOutput() != null) {
					return trans.getOutput().func_77946_l();
				}
			}

			return null;
		}

	}

}
