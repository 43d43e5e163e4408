/*
 * IInventory held in an array and saved as an NBT list inside the tag of an origin ItemStack.
 * Constructing with a stack loads its saved slots; changes go through the slot methods, and save
 * or onGuiSaved writes them back. onGuiSaved first finds the origin again in a player's inventory
 * by comparing integer "ID" tags. Every mutating slot method calls func_70296_d, which forwards to
 * an optional Container listener.
 */
package bluedart.api.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemInventory implements IInventory {

	/**
	 * Stack whose tag holds the saved contents. The size-only constructor leaves it null, so save
	 * does nothing, findOrigin returns null and matchesID returns false.
	 */
	public ItemStack origin;
	protected ItemStack[] contents;
	/**
	 * Notified by func_70296_d; stays null until setCraftingListener is called.
	 */
	private Container handler;
	/**
	 * Key of the NBT list inside the origin's tag; defaults to "contents".
	 */
	private String contentName;

	public ItemInventory(int size){
		this.contents = new ItemStack[size];
		this.contentName = "contents";
	}

	/**
	 * item must not be null, since its tag is read at once. A missing tag leaves every slot empty.
	 */
	public ItemInventory(int size, ItemStack item) {
		this(size);
		this.origin = item;
		this.readFromNBT(item.func_77978_p());
	}

	public ItemInventory(int size, ItemStack item, String saveName) {
		this(size);
		this.origin = item;
		this.contentName = saveName;
		if(this.contentName == null)
			this.contentName = "contents";
		this.readFromNBT(item.func_77978_p());
	}

	/**
	 * If no matching stack is found, origin becomes null, so nothing is written now and later save
	 * calls do nothing either.
	 */
	public void onGuiSaved(EntityPlayer player) {
		this.origin = this.findOrigin(player);
		if(this.origin != null) {
			this.save();
		}
	}

	/**
	 * Returns the first stack whose "ID" equals the origin's, checking the inventory slots in
	 * order and then the stack from func_70445_o. It returns null if the origin or its tag is
	 * missing.
	 */
	public ItemStack findOrigin(EntityPlayer player) {
		if(this.origin == null)
			return null;

		NBTTagCompound comp = this.origin.func_77978_p();
		if(comp == null)
			return null;
		
		int id = comp.func_74762_e("ID");

		for(int i=0;i<player.field_71071_by.func_70302_i_();i++) {
			if(player.field_71071_by.func_70301_a(i) != null) {
				NBTTagCompound playerComp = player.field_71071_by.func_70301_a(i).func_77978_p();
				if(playerComp != null)
					if(id == playerComp.func_74762_e("ID"))
						return player.field_71071_by.func_70301_a(i);
			}
		}

		if(player.field_71071_by.func_70445_o() != null) {
			NBTTagCompound playerComp = player.field_71071_by.func_70445_o().func_77978_p();
			if(playerComp != null)
				if(id == playerComp.func_74762_e("ID"))
					return player.field_71071_by.func_70445_o();
		}

		return null;
	}
	
	public boolean matchesID(int secondID) {
		if(this.origin == null)
			return false;
		
		NBTTagCompound comp = this.origin.func_77978_p();
		if(comp == null)
			return false;
		
		int id = comp.func_74762_e("ID");
		
		return id == secondID;
	}

	/**
	 * A missing tag is replaced by a new compound. Keys other than contentName, such as "ID", are
	 * kept because the list is written into the existing compound.
	 */
	public void save() {
		if(this.origin == null)
			return;
		
		NBTTagCompound comp = this.origin.func_77978_p();
		if(comp == null)
			comp = new NBTTagCompound();

		this.writeToNBT(comp);
		this.origin.func_77982_d(comp);
	}

	/**
	 * Rebuilds contents at its current length, dropping the previous items, but only when the key
	 * exists. Entries are placed by their "Slot" byte, and any outside the range are skipped: with
	 * 9 slots, an entry with Slot 12 or -1 is ignored.
	 */
	public void readFromNBT(NBTTagCompound comp) {
		if(comp == null || this.contentName == null)
			return;

		if(comp.func_74764_b(this.contentName)) {
			NBTTagList contentList = comp.func_74761_m(this.contentName);

			this.contents = new ItemStack[this.func_70302_i_()];
			for(int i=0;i<contentList.func_74745_c();i++) {
				NBTTagCompound tempComp = (NBTTagCompound)contentList.func_74743_b(i);
				byte slotByte = tempComp.func_74771_c("Slot");

				if(slotByte >= 0 && slotByte < this.contents.length) {
					this.contents[slotByte] = ItemStack.func_77949_a(tempComp);
				}
			}
		}
	}

	/**
	 * Adds one compound per non-null slot, tagged with its index as "Slot", to the list stored
	 * under contentName.
	 */
	public void writeToNBT(NBTTagCompound comp) {
		if(this.contentName == null)
			this.contentName = "contents";
		NBTTagList contentList = new NBTTagList();
		for(int i=0;i<this.contents.length;i++) {
			if(this.contents[i] != null) {
				NBTTagCompound tempComp = new NBTTagCompound();
				tempComp.func_74774_a("Slot", (byte)i);
				this.contents[i].func_77955_b(tempComp);
				contentList.func_74742_a(tempComp);
			}
			comp.func_74782_a(this.contentName, contentList);
		}
	}

	public void setCraftingListener(Container container) {
		this.handler = container;
	}

	/**
	 * When field_77994_a is at most amount, the whole stack is returned and the slot cleared.
	 * Otherwise func_77979_a takes amount off the slot's stack, and a slot left at zero is
	 * cleared. Example: a stack of 10 asked for 4 keeps 6.
	 */
	@Override
	public ItemStack func_70298_a(int index, int amount) {
		if (this.contents[index] == null) {
			return null;
		} else if (this.contents[index].field_77994_a <= amount) {
			ItemStack product = this.contents[index];
			this.contents[index] = null;
			this.func_70296_d();
			return product;
		} else {
			ItemStack product = this.contents[index].func_77979_a(amount);

			if (this.contents[index].field_77994_a == 0) {
				this.contents[index] = null;
			}

			this.func_70296_d();
			return product;
		}
	}

	/**
	 * Empties the slot and returns what it held, or null if it was already empty.
	 */
	public ItemStack func_70304_b(int slot) {
		if(this.contents[slot] == null) {
			return null;
		} else {
			ItemStack returnVal = this.contents[slot];
			this.contents[slot] = null;
			this.func_70296_d();
			
			return returnVal;
		}
	}

	/**
	 * No bounds or validity check; null clears the slot.
	 */
	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.contents[index] = stack;
		this.func_70296_d();
	}

	/**
	 * Returns -1 when every slot is occupied.
	 */
	public int getFirstEmptyStack() {
		for (int i = 0; i < this.contents.length; ++i) {
			if(this.contents[i] == null) {
				return i;
			}
		}

		return -1;
	}

	public int getFreeSlots() {
		int free = 0;
		if (this.contents != null && this.contents.length > 0) {
			for (ItemStack checkStack : this.contents) {
				if (checkStack == null) {
					free++;
				}
			}
		}
		return free;
	}

	/**
	 * Returns how many items are still unplaced. A stack whose func_77976_d is 1 is copied whole
	 * into the first empty slot. Otherwise it tops up a compatible slot, or else a new zero-count
	 * stack with the same id, func_77960_j value and copied tag.
	 */
	private int storePartialItemStack(ItemStack itemStack) {
		int itemId = itemStack.field_77993_c;
		int count = itemStack.field_77994_a;
		int slot;

		if (itemStack.func_77976_d() == 1) {
			slot = this.getFirstEmptyStack();

			if (slot < 0) {
				return count;
			}

			if (this.contents[slot] == null) {
				this.contents[slot] = ItemStack.func_77944_b(itemStack);
			}

			return 0;
		} else {
			slot = this.storeItemStack(itemStack);

			if (slot < 0) {
				slot = this.getFirstEmptyStack();
			}

			if (slot < 0) {
				return count;
			} else {
				if (this.contents[slot] == null) {
					this.contents[slot] = new ItemStack(itemId, 0, itemStack.func_77960_j());

					if (itemStack.func_77942_o()) {
						this.contents[slot].func_77982_d((NBTTagCompound)itemStack.func_77978_p().func_74737_b());
					}
				}

				// The move is capped by the slot's own limit and by the inventory's 64. Example:
				// 40 offered to a slot holding 50 of a 64-limit item moves 14 and returns 26.
				int moveAmount = count;

				if (count > this.contents[slot].func_77976_d() - this.contents[slot].field_77994_a) {
					moveAmount = this.contents[slot].func_77976_d() - this.contents[slot].field_77994_a;
				}

				if (moveAmount > this.func_70297_j_() - this.contents[slot].field_77994_a) {
					moveAmount = this.func_70297_j_() - this.contents[slot].field_77994_a;
				}

				// Returning count unchanged is what stops the caller's loop.
				if (moveAmount == 0) {
					return count;
				} else {
					count -= moveAmount;
					this.contents[slot].field_77994_a += moveAmount;
					this.contents[slot].field_77992_b = 5;
					return count;
				}
			}
		}
	}

	/**
	 * Picks the first slot holding the same field_77993_c that is below both its own limit and 64,
	 * that has a matching func_77960_j where func_77981_g applies, and that passes func_77970_a.
	 * Returns -1 if none does.
	 */
	public int storeItemStack(ItemStack itemStack) {
		for (int i = 0; i < this.contents.length; ++i) {
			if (this.contents[i] != null
					&& this.contents[i].field_77993_c == itemStack.field_77993_c
					&& this.contents[i].func_77985_e()
					&& this.contents[i].field_77994_a < this.contents[i].func_77976_d()
					&& this.contents[i].field_77994_a < this.func_70297_j_()
					&& (!this.contents[i].func_77981_g() || this.contents[i].func_77960_j() == itemStack.func_77960_j())
					&& ItemStack.func_77970_a(this.contents[i], itemStack)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Mutates the given stack's field_77994_a down to whatever could not be placed. Example: 100
	 * items of a 64-limit item into two empty slots: the first pass leaves 36, the second leaves
	 * 0, and the result is true.
	 */
	public boolean addItemToInventory(ItemStack stack) {
		int j;

		if (stack == null) {
			return false;
		} else if(stack.func_77951_h()) {
			j = this.getFirstEmptyStack();

			if(j >= 0) {
				this.contents[j] = ItemStack.func_77944_b(stack);
				this.contents[j].field_77992_b = 5;
				stack.field_77994_a = 0;
				this.func_70296_d();
				return true;
			} else {
				return false;
			}
		} else {
			// Repeats while items remain and the last pass placed some. The result compares the
			// final count with the count before that last pass.
			do {
				j = stack.field_77994_a;
				stack.field_77994_a = this.storePartialItemStack(stack);
			} while(stack.field_77994_a > 0 && stack.field_77994_a < j);

			return stack.field_77994_a < j;
		}
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return this.contents[index];
	}

	@Override
	public int func_70302_i_() {
		return this.contents.length;
	}

	@Override
	public String func_70303_b() {
		return "inventory.simulated";
	}

	/**
	 * Global cap used by storePartialItemStack and storeItemStack alongside each stack's own
	 * limit.
	 */
	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
		if(this.handler != null) {
			this.handler.func_75130_a(this);
		}
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public boolean func_94042_c() {
		return false;
	}

	/**
	 * Rejects every stack for every slot; the add methods in this class do not consult it.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		return false;
	}
}
