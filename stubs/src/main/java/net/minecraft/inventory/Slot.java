// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.Slot) for running this mod; not the host's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** One slot of a container, standing for one index of an inventory. */
public class Slot
{
	/** slotIndex */
	private final int field_75225_a;
	/** inventory */
	public final IInventory field_75224_c;
	/** slotNumber (index in the container's slot list) */
	public int field_75222_d;
	/** xDisplayPosition */
	public int field_75223_e;
	/** yDisplayPosition */
	public int field_75221_f;

	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.field_75224_c = inventory;
		this.field_75225_a = index;
		this.field_75223_e = x;
		this.field_75221_f = y;
	}

	/** onSlotChange: the host counts the items taken as crafted; nothing here keeps that count. */
	public void func_75220_a(ItemStack newStack, ItemStack oldStack)
	{
	}

	/** onPickupFromSlot */
	public void func_82870_a(EntityPlayer player, ItemStack stack)
	{
		this.func_75218_e();
	}

	/** isItemValid */
	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}

	/** getStack */
	public ItemStack func_75211_c()
	{
		return this.field_75224_c.func_70301_a(this.field_75225_a);
	}

	/** getHasStack */
	public boolean func_75216_d()
	{
		return this.func_75211_c() != null;
	}

	/** putStack */
	public void func_75215_d(ItemStack stack)
	{
		this.field_75224_c.func_70299_a(this.field_75225_a, stack);
		this.func_75218_e();
	}

	/** onSlotChanged */
	public void func_75218_e()
	{
		this.field_75224_c.func_70296_d();
	}

	/** getSlotStackLimit */
	public int func_75219_a()
	{
		return this.field_75224_c.func_70297_j_();
	}

	/** decrStackSize */
	public ItemStack func_75209_a(int amount)
	{
		return this.field_75224_c.func_70298_a(this.field_75225_a, amount);
	}

	/** isSlotInInventory */
	public boolean func_75217_a(IInventory inventory, int index)
	{
		return inventory == this.field_75224_c && index == this.field_75225_a;
	}

	/** canTakeStack */
	public boolean func_82869_a(EntityPlayer player)
	{
		return true;
	}

	/** Forge: the index in the backing inventory. */
	public int getSlotIndex()
	{
		return this.field_75225_a;
	}
}
