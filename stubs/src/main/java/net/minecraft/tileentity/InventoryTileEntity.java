// Plain stand-in of Minecraft 1.6.4 (the inventory that chests and hoppers share) for running this mod; not the host's code.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** Stand-in only: the slots, their NBT and the IInventory members of a chest or hopper. */
abstract class InventoryTileEntity extends TileEntity implements IInventory
{
	private ItemStack[] contents;
	private final String name;

	InventoryTileEntity(int size, String name)
	{
		this.contents = new ItemStack[size];
		this.name = name;
	}

	/** getSizeInventory */
	public int func_70302_i_()
	{
		return this.contents.length;
	}

	/** getStackInSlot */
	public ItemStack func_70301_a(int slot)
	{
		return this.contents[slot];
	}

	/** decrStackSize: takes up to amount from the slot */
	public ItemStack func_70298_a(int slot, int amount)
	{
		if (this.contents[slot] == null)
		{
			return null;
		}
		ItemStack taken;
		if (this.contents[slot].field_77994_a <= amount)
		{
			taken = this.contents[slot];
			this.contents[slot] = null;
		}
		else
		{
			taken = this.contents[slot].func_77979_a(amount);
			if (this.contents[slot].field_77994_a == 0)
			{
				this.contents[slot] = null;
			}
		}
		this.func_70296_d();
		return taken;
	}

	/** getStackInSlotOnClosing */
	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = this.contents[slot];
		this.contents[slot] = null;
		return stack;
	}

	/** setInventorySlotContents */
	public void func_70299_a(int slot, ItemStack stack)
	{
		this.contents[slot] = stack;
		if (stack != null && stack.field_77994_a > this.func_70297_j_())
		{
			stack.field_77994_a = this.func_70297_j_();
		}
		this.func_70296_d();
	}

	/** getInvName */
	public String func_70303_b()
	{
		return this.name;
	}

	/** isInvNameLocalized */
	public boolean func_94042_c()
	{
		// Fixed false in this stub: in Minecraft a chest or hopper with a custom name returns
		// true, and its NBT load and save keep a "CustomName" tag, which this stub neither reads
		// nor writes.
		return false;
	}

	/** getInventoryStackLimit */
	public int func_70297_j_()
	{
		return 64;
	}

	/** isUseableByPlayer: within eight blocks of a tile still in the world */
	public boolean func_70300_a(EntityPlayer player)
	{
		if (this.field_70331_k != null && this.field_70331_k.func_72796_p(this.field_70329_l, this.field_70330_m, this.field_70327_n) != this)
		{
			return false;
		}
		return player.func_70092_e(this.field_70329_l + 0.5D, this.field_70330_m + 0.5D, this.field_70327_n + 0.5D) <= 64.0D;
	}

	/** openChest */
	public void func_70295_k_()
	{
	}

	/** closeChest */
	public void func_70305_f()
	{
	}

	/** isItemValidForSlot */
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a(tag);
		NBTTagList items = tag.func_74761_m("Items");
		this.contents = new ItemStack[this.func_70302_i_()];
		for (int i = 0; i < items.func_74745_c(); i++)
		{
			NBTTagCompound item = (NBTTagCompound) items.func_74743_b(i);
			int slot = item.func_74771_c("Slot") & 255;
			if (slot < this.contents.length)
			{
				this.contents[slot] = ItemStack.func_77949_a(item);
			}
		}
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		super.func_70310_b(tag);
		NBTTagList items = new NBTTagList();
		for (int slot = 0; slot < this.contents.length; slot++)
		{
			if (this.contents[slot] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.func_74774_a("Slot", (byte) slot);
				this.contents[slot].func_77955_b(item);
				items.func_74742_a(item);
			}
		}
		tag.func_74782_a("Items", items);
	}
}
