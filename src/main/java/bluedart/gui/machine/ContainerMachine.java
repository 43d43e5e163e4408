/*
 * Container for a TileMachine that lays out the player's inventory slots, moves shift-clicked
 * stacks between machine and player slots, and copies chosen machine fields to clients. Sync stays
 * inactive until setSyncedVariables fills synced. After that, func_75132_a sends every value to a
 * new listener, func_75142_b sends only values that differ from prev, and func_75137_b writes each
 * received value back into the client's machine by index. SocketSlot links slot changes to the
 * machine's upgrade state.
 */
package bluedart.gui.machine;

import bluedart.api.utils.ReflectionHelper;
import bluedart.core.utils.DartUtils;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container for machines. Used for ease of synchronizing fields and getting shift clicking to work properly.
 */
public class ContainerMachine extends Container
{

	public TileMachine machine;
	public EntityPlayer player;
	/**
	 * Reflected machine fields in index order; a field's array index is the id sent to clients.
	 */
	protected Field[] synced;
	/**
	 * Last values sent by func_75142_b, sized to match synced; starts at all 0.
	 */
	protected int[] prev;

	public ContainerMachine(EntityPlayer player, TileMachine machine)
	{
		this.machine = machine;
		this.player = player;
	}

	/**
	 * Adds 36 slots over player.field_71071_by on an 18-pixel grid. The first three rows of nine
	 * use indices 9 to 35, and a final row of nine uses indices 0 to 8, placed 58 pixels below the
	 * first row. With startY 84 the rows sit at 84, 102, 120 and the last at 142. func_82846_b
	 * treats the 36 indices after the machine's slots as this block.
	 */
	protected void addPlayerInventory(int startX, int startY)
	{
		int i;
		int j;

		for (i = 0; i < 3; ++i)
		{
			for (j = 0; j < 9; ++j)
			{
				this.func_75146_a(new Slot(this.player.field_71071_by, 9 + j + i * 9, startX + j * 18, startY + i * 18));
			}
		}

		startY += 58;

		for (i = 0; i < 9; ++i)
		{
			this.func_75146_a(new Slot(this.player.field_71071_by, i, startX + i * 18, startY));
		}
	}

	@Override
	protected void func_75133_b(int par1, int par2, boolean par3, EntityPlayer par4EntityPlayer)
	{
	}

	public void desocket()
	{
		if (machine != null)
		{
			machine.desocket();
		}
	}

	/** Sets the access level for the private machine. */
	public void setAccessLevel(int level)
	{
		// Passes the machine's own getOwner() as the owner argument, so only the level comes from
		// the caller.
		if (machine != null)
		{
			this.machine.setAccessLevel(machine.getOwner(), level);
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// A null machine or player denies access; otherwise the machine's canPlayerAccess decides.
		return machine != null && player != null ? machine.canPlayerAccess(player) : false;
	}

	/**
	 * Returns a copy of the clicked stack as it was before the move, or null when the slot is
	 * empty, nothing moved, or an exception occurred. Indices below machine.func_70302_i_() are
	 * machine slots, and their stack goes to the next 36 slots through func_75135_a with true.
	 * Other indices try the machine slots instead.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int clickedIndex)
	{
		try
		{
			ItemStack returnStack = null;
			Slot slot = (Slot) this.field_75151_b.get(clickedIndex);

			if (slot != null && slot.func_75216_d())
			{
				ItemStack stack = slot.func_75211_c();
				returnStack = stack.func_77946_l();

				if (clickedIndex < this.machine.func_70302_i_())
				{
					if (!this.func_75135_a(stack, this.machine.func_70302_i_(), this.machine.func_70302_i_() + 36, true)) { return null; }
				}
				else
				{
					try
					{
						// Each machine slot is tried separately with a one-slot range, i to i + 1,
						// skipping SocketSlot instances and slots whose func_75214_a rejects the
						// stack.
						for (int i = 0; i < this.machine.func_70302_i_(); i++)
						{
							Slot target = (Slot) this.field_75151_b.get(i);
							if (!(target instanceof SocketSlot) && target.func_75214_a(stack) && !this.func_75135_a(stack, i, i + 1, false))
							{
								continue;
							}

							if (stack.field_77994_a == 0)
							{
								slot.func_75215_d(null);
							}
							else
							{
								slot.func_75218_e();
							}
						}
					}
					catch (Exception e)
					{
					}
				}

				// A stack size of 0 after the move clears the slot; otherwise func_75218_e is
				// called on it.
				if (stack != null && stack.field_77994_a == 0)
				{
					slot.func_75215_d(null);
				}
				else
				{
					slot.func_75218_e();
				}

				// Equal sizes mean nothing moved, for example 16 before and 16 after, so null is
				// returned instead of the copy.
				if (stack.field_77994_a == returnStack.field_77994_a) { return null; }

				slot.func_82870_a(player, stack);
			}

			return returnStack;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Sets up data sync. Pass in the names of the machine's fields that should be sent to clients. They must be either an int, boolean, float or
	 * double field; they are looked up by reflection.
	 */
	protected void setSyncedVariables(String[] names)
	{
		try
		{
			this.synced = new Field[names.length];
			this.prev = new int[names.length];

			for (int i = 0; i < names.length; i++)
			{
				// Lookups use the machine's runtime class. If one throws, the loop stops and later
				// entries stay null, which the sync methods skip.
				this.synced[i] = ReflectionHelper.getField(this.machine.getClass(), names[i]);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends every synced value to a newly added listener, using the array index as the id. This
	 * gives the client current values even where the all-zero prev would hide them from
	 * func_75142_b.
	 */
	@Override
	public void func_75132_a(ICrafting crafting)
	{
		super.func_75132_a(crafting);

		if (this.machine != null && this.synced != null && this.synced.length >= 1)
		{
			try
			{
				for (int i = 0; i < this.synced.length; i++)
				{
					if (this.synced[i] != null)
					{
						crafting.func_71112_a(this, i, this.getInt(this.synced[i]));
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void func_75142_b()
	{
		super.func_75142_b();

		if (this.machine != null && this.synced != null && this.synced.length >= 1)
		{
			int[] ints = new int[this.synced.length];

			try
			{
				for (int i = 0; i < this.synced.length; i++)
				{
					if (this.synced[i] != null)
					{
						ints[i] = this.getInt(this.synced[i]);
					}
				}

				// Every listener receives every changed value. prev is updated only after all
				// listeners are served, so each one sees the same changes.
				for (int i = 0; i < this.field_75149_d.size(); i++)
				{
					ICrafting craft = (ICrafting) this.field_75149_d.get(i);

					for (int j = 0; j < ints.length && j < this.prev.length; j++)
					{
						if (ints[j] != this.prev[j])
						{
							craft.func_71112_a(this, j, ints[j]);
						}
					}
				}

				for (int i = 0; i < ints.length && i < this.prev.length; i++)
				{
					this.prev[i] = ints[i];
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes a received value into the field at synced[id], converting by field type. For a
	 * boolean, 1 becomes true and any other value false; float and double take the int unchanged,
	 * so 2 arrives as 2.0. Other field types stay unchanged, and exceptions such as an id out of
	 * range are ignored.
	 */
	@SideOnly(Side.CLIENT)
	public void func_75137_b(int id, int value)
	{
		if (this.machine != null && this.synced != null && this.synced.length >= 1)
		{
			try
			{
				Class type = this.synced[id].getType();

				if (type.equals(Integer.TYPE))
				{
					this.synced[id].setInt(this.machine, value);
				}
				else if (type.equals(Boolean.TYPE))
				{
					this.synced[id].setBoolean(this.machine, value == 1);
				}
				else if (type.equals(Float.TYPE))
				{
					this.synced[id].setFloat(this.machine, value);
				}
				else if (type.equals(Double.TYPE))
				{
					this.synced[id].setDouble(this.machine, value);
				}
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Reads a field as an int by trying getInt, getFloat, getBoolean and getDouble in that order.
	 * Reflection allows only widening reads, so a boolean fails the first two and a double fails
	 * the first three. Fractions are cut off: a float of 2.7 gives 2. If all four fail, 0 is
	 * returned.
	 */
	private int getInt(Field field)
	{
		int value = 0;

		try
		{
			value = field.getInt(this.machine);
		}
		catch (Exception intEx)
		{
			try
			{
				value = (int) field.getFloat(this.machine);
			}
			catch (Exception floatEx)
			{
				try
				{
					value = field.getBoolean(this.machine) ? 1 : 0;
				}
				catch (Exception booleanEx)
				{
					try
					{
						value = (int) field.getDouble(this.machine);
					}
					catch (Exception doubleEx)
					{
						doubleEx.printStackTrace();
					}
				}
			}
		}
		return value;
	}

	protected class SocketSlot extends Slot
	{

		public SocketSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			// Accepts only a stack the machine's isSocketValid approves, of size exactly 1, and
			// only while this slot is empty.
			return ContainerMachine.this.machine != null ? ContainerMachine.this.machine.isSocketValid(stack) && !this.func_75216_d() && stack.field_77994_a == 1
					: false;
		}

		/**
		 * Returns false for any player.
		 */
		@Override
		public boolean func_82869_a(EntityPlayer par1EntityPlayer)
		{
			return false;
		}

		@Override
		public void func_75215_d(ItemStack stack)
		{
			super.func_75215_d(stack);

			// The sound plays only where Proxies.common.isSimulating is true for the machine's
			// field_70331_k, at field_70329_l, field_70330_m and field_70327_n with a random
			// pitch.
			if (ContainerMachine.this.machine != null && Proxies.common.isSimulating(ContainerMachine.this.machine.field_70331_k))
			{
				ContainerMachine.this.machine.field_70331_k.func_72908_a(ContainerMachine.this.machine.field_70329_l, ContainerMachine.this.machine.field_70330_m, ContainerMachine.this.machine.field_70327_n,
						"dartcraft:socket", 1, DartUtils.randomPitch());
			}
		}

		@Override
		public void func_75218_e()
		{
			super.func_75218_e();

			// Recomputes upgrades on every change notice so socket contents take effect.
			if (ContainerMachine.this.machine != null)
			{
				ContainerMachine.this.machine.computeUpgrades();
			}

		}

	}

}
