// Plain stand-in of Iron Chests (cpw.mods.ironchest.TileEntityIronChest) for running this mod; not that mod's code.
package cpw.mods.ironchest;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

/**
 * A chest of one of the Iron Chest types: as many slots as its type holds, and a facing. Type,
 * contents and facing are kept in its NBT.
 */
public class TileEntityIronChest extends TileEntity implements IInventory
{
	static
	{
		TileEntity.func_70306_a(TileEntityIronChest.class, "IronChest");
	}

	private IronChestType type;
	private ItemStack[] chestContents;
	private byte facing;

	public TileEntityIronChest()
	{
		this(IronChestType.IRON);
	}

	public TileEntityIronChest(IronChestType type)
	{
		this.type = type;
		this.chestContents = new ItemStack[type.size];
	}

	public IronChestType getType()
	{
		return type;
	}

	public byte getFacing()
	{
		return facing;
	}

	public void setFacing(byte facing)
	{
		this.facing = facing;
	}

	@Override
	public void func_70307_a(NBTTagCompound comp)
	{
		super.func_70307_a(comp);
		if (comp.func_74764_b("type"))
			type = IronChestType.valueOf(comp.func_74779_i("type"));
		chestContents = new ItemStack[type.size];
		NBTTagList items = comp.func_74761_m("Items");
		for (int i = 0; i < items.func_74745_c(); i++)
		{
			NBTTagCompound entry = (NBTTagCompound) items.func_74743_b(i);
			int slot = entry.func_74771_c("Slot") & 0xff;
			if (slot < chestContents.length)
				chestContents[slot] = ItemStack.func_77949_a(entry);
		}
		facing = comp.func_74771_c("facing");
	}

	@Override
	public void func_70310_b(NBTTagCompound comp)
	{
		super.func_70310_b(comp);
		comp.func_74778_a("type", type.name());
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < chestContents.length; i++)
		{
			if (chestContents[i] != null)
			{
				NBTTagCompound entry = new NBTTagCompound();
				entry.func_74774_a("Slot", (byte) i);
				chestContents[i].func_77955_b(entry);
				items.func_74742_a(entry);
			}
		}
		comp.func_74782_a("Items", items);
		comp.func_74774_a("facing", facing);
	}

	@Override
	public int func_70302_i_()
	{
		return chestContents.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return chestContents[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack stack = chestContents[slot];
		if (stack == null)
			return null;
		if (stack.field_77994_a <= amount)
		{
			chestContents[slot] = null;
			func_70296_d();
			return stack;
		}
		ItemStack taken = stack.func_77979_a(amount);
		func_70296_d();
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = chestContents[slot];
		chestContents[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		chestContents[slot] = stack;
		if (stack != null && stack.field_77994_a > func_70297_j_())
			stack.field_77994_a = func_70297_j_();
		func_70296_d();
	}

	@Override
	public String func_70303_b()
	{
		return type.name();
	}

	@Override
	public boolean func_94042_c()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Empty in this stub; the Iron Chests tile also runs the base TileEntity's onInventoryChanged
	 * here, which marks the chunk as changed.
	 */
	@Override
	public void func_70296_d()
	{
	}

	/**
	 * Always true here, while the Iron Chests tile refuses a player once the tile is gone from its
	 * position or the player is more than 8 blocks away.
	 */
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	/**
	 * Opening and closing do nothing in this stub, so no count of viewing players is kept.
	 */
	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
