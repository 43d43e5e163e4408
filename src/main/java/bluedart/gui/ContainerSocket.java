/*
 * Backs the socket screen for a socketable tool: up to three socket slots from an ItemInventory,
 * followed by the player's 27 main and 9 hotbar slots. originStack is captured from the player
 * when the container is built, and SocketSlot checks each upgrade core against that item's valid
 * sockets. Every click first saves the item inventory back, or closes the screen if the tool can
 * no longer be found. On close, where isSimulating holds, the inventory is saved again and the
 * tool's enchantment list is rebuilt from its Luck and Touch socket entries. GuiSocket draws this
 * container and polls canStayOpen every tick.
 */
package bluedart.gui;

import bluedart.api.ISocketableTool;
import bluedart.api.inventory.ItemInventory;
import bluedart.core.infusion.ForceUpgradeManager;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.ItemForceArmor;
import bluedart.item.ItemUpgradeCore;
import bluedart.item.tool.ItemPowerDrill;
import bluedart.proxy.Proxies;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ContainerSocket extends Container
{
	public ItemInventory contents;
	public IInventory playerInv;
	public EntityPlayer user;

	/**
	 * Set once in the constructor and never refreshed; SocketSlot and the Luck branch of the close
	 * handler both read its item.
	 */
	public ItemStack originStack;

	public ContainerSocket(EntityPlayer player, ItemInventory inv)
	{
		user = player;
		playerInv = player.field_71071_by;
		contents = inv;

		/** Add the socketable slots **/
		if (inv.func_70302_i_() > 0)
		{
			// Socket slots take container indices 0 to n-1, ahead of every player slot; an
			// inventory with more than three slots still gets only three socket slots.
			this.func_75146_a(new SocketSlot(contents, 0, 80, 19));
		}
		if (inv.func_70302_i_() > 1)
		{
			this.func_75146_a(new SocketSlot(contents, 1, 62, 55));
		}
		if (inv.func_70302_i_() > 2)
		{
			this.func_75146_a(new SocketSlot(contents, 2, 98, 55));
		}

		/** Add the player inventory slots **/
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				// Main rows use player indices 9 to 35 on an 18-pixel grid: i=1, j=2 gives index
				// 20 at (44, 106).
				func_75146_a(new Slot(playerInv, 9 + (i * 9) + j, 8 + (18 * j), 88 + (18 * i)));
			}
		}
		for (int i = 0; i < 9; i++)
		{
			// Hotbar indices 0 to 8 form one row at y 146, below the last main row at y 124.
			func_75146_a(new Slot(playerInv, i, 8 + (18 * i), 146));
		}

		originStack = user.func_71045_bC();
	}

	@Override
	public ItemStack func_75144_a(int slot, int button, int par3, EntityPlayer player)
	{
		// Runs before every click: the item inventory is saved back while its origin can still be
		// found, otherwise the screen is closed, but the click below is handled either way.
		ItemStack parent = contents.findOrigin(player);
		if (parent != null)
		{
			contents.onGuiSaved(player);
		}
		else
		{
			player.func_71053_j();
		}

		// Indices at or past the slot count return null without reaching the superclass; negative
		// indices still pass this check.
		if (slot < this.func_75138_a().size())
			return super.func_75144_a(slot, button, par3, player);
		else
			return null;
	}

	/**
	 * Checks whether the container may stay open.
	 * 
	 * @return False if tool item is no longer found
	 */
	public boolean canStayOpen(EntityPlayer player)
	{
		return contents.findOrigin(player) != null;
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		// Everything after the superclass call runs only when isSimulating reports true for the
		// player's world.
		if (!Proxies.common.isSimulating(player.field_70170_p))
		{
			return;
		}
		contents.onGuiSaved(player);

		ItemStack parent = contents.findOrigin(player);
		if (parent != null)
		{
			NBTTagCompound comp = parent.func_77978_p();
			NBTTagCompound upgrades = SocketHelper.getSocketCompound(parent);
			if (comp != null && upgrades != null)
			{
				/** Rebuild the enchantments from the socketed Luck and Touch upgrades **/
				NBTTagList ench = new NBTTagList();

				if (upgrades.func_74764_b("Luck"))
				{
					// Luck maps to one enchant id for ItemPowerDrill and another for every other
					// item, at the stored Luck value; this check reads originStack, not parent.
					if (originStack.func_77973_b() instanceof ItemPowerDrill)
					{
						ench.func_74742_a(DartUtils.simulateEnchant(35, upgrades.func_74762_e("Luck")));
					}
					else
					{
						ench.func_74742_a(DartUtils.simulateEnchant(21, upgrades.func_74762_e("Luck")));
					}
				}
				if (upgrades.func_74764_b("Touch"))
				{
					// Touch always adds a level-1 entry, whatever value it stores.
					ench.func_74742_a(DartUtils.simulateEnchant(33, 1));
				}
				// The new list replaces the whole ench tag, so an empty list clears enchantments
				// left by earlier sockets; ItemForceArmor keeps its tag untouched.
				if (!(parent.func_77973_b() instanceof ItemForceArmor))
				{
					comp.func_74782_a("ench", ench);
				}
			}
		}
	}

	/**
	 * Overridden with an empty body, so calls do nothing for this container.
	 */
	@Override
	protected void func_75133_b(int par1, int par2, boolean par3, EntityPlayer par4EntityPlayer)
	{
	}

	/**
	 * Always true; whether the screen stays open is decided by canStayOpen, which GuiSocket polls.
	 */
	public boolean func_75145_c(EntityPlayer entityplayer)
	{
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		ItemStack returnStack = null;
		// index must be inside the slot list, or get throws IndexOutOfBoundsException.
		Slot slot = (Slot) field_75151_b.get(index);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			// The copy is taken before the slot is updated so its size can be compared with the
			// live stack afterwards.
			returnStack = stack.func_77946_l();

			if (stack.field_77994_a == 0)
			{
				slot.func_75215_d(null);
			}
			else
			{
				slot.func_75218_e();
			}

			// Equal sizes mean nothing left the slot, so null is returned instead of the copy.
			if (stack.field_77994_a == returnStack.field_77994_a)
			{
				return null;
			}

			slot.func_82870_a(player, stack);
		}

		return returnStack;
	}

	/**
	 * Empties one item-inventory slot on both sides, playing the socket sound first, and only
	 * where isSimulating holds.
	 */
	public void removeSlot(int slot)
	{
		// Only play the sound on the server side
		if (user != null && Proxies.common.isSimulating(user.field_70170_p))
		{
			user.field_70170_p.func_72956_a(user, "dartcraft:socket", 1.0F, DartUtils.randomPitch());
		}
		contents.func_70299_a(slot, null);
	}

	private class SocketSlot extends Slot
	{
		public SocketSlot(IInventory inv, int index, int x, int y)
		{
			super(inv, index, x, y);
		}

		/**
		 * Accepts a single upgrade core whose upgrade is a valid socket for the tool.
		 */
		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			/** Check which upgrade is in the slot and test against this **/
			if (stack != null && stack.func_77973_b() instanceof ItemUpgradeCore && stack.field_77994_a == 1 && !func_75216_d())
			{
				// Stays -1 when the core has none of the known keys; such a core passes only if -1
				// is among the valid sockets.
				int upgradeID = -1;
				NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);

				// Keys are tested in a fixed order and each match overwrites the last, so a core
				// with both Force and Luck resolves to LUCK's ID.
				if (upgrades.func_74764_b("Force"))
				{
					upgradeID = ForceUpgradeManager.FORCE.getID();
				}
				if (upgrades.func_74764_b("Soul"))
				{
					upgradeID = ForceUpgradeManager.SOUL.getID();
				}
				if (upgrades.func_74764_b("Experience"))
				{
					upgradeID = ForceUpgradeManager.EXP.getID();
				}
				if (upgrades.func_74764_b("Luck"))
				{
					upgradeID = ForceUpgradeManager.LUCK.getID();
				}
				if (upgrades.func_74764_b("Speed"))
				{
					upgradeID = ForceUpgradeManager.SPEED.getID();
				}
				if (upgrades.func_74764_b("Grinding"))
				{
					upgradeID = ForceUpgradeManager.GRINDING.getID();
				}
				if (upgrades.func_74764_b("Bane"))
				{
					upgradeID = ForceUpgradeManager.BANE.getID();
				}
				if (upgrades.func_74764_b("Bleed"))
				{
					upgradeID = ForceUpgradeManager.BLEED.getID();
				}
				if (upgrades.func_74764_b("Heat"))
				{
					upgradeID = ForceUpgradeManager.HEAT.getID();
				}
				if (upgrades.func_74764_b("Wing"))
				{
					upgradeID = ForceUpgradeManager.WING.getID();
				}
				if (upgrades.func_74764_b("Rainbow"))
				{
					upgradeID = ForceUpgradeManager.RAINBOW.getID();
				}
				if (upgrades.func_74764_b("Touch"))
				{
					upgradeID = ForceUpgradeManager.TOUCH.getID();
				}
				if (upgrades.func_74764_b("Sturdy"))
				{
					upgradeID = ForceUpgradeManager.STURDY.getID();
				}
				if (upgrades.func_74764_b("Holding"))
				{
					// The Holding key maps to STORAGE.
					upgradeID = ForceUpgradeManager.STORAGE.getID();
				}
				if (upgrades.func_74764_b("Damage"))
				{
					upgradeID = ForceUpgradeManager.DAMAGE.getID();
				}
				if (upgrades.func_74764_b("Lumberjack"))
				{
					upgradeID = ForceUpgradeManager.LUMBERJACK.getID();
				}
				if (upgrades.func_74764_b("Freezing"))
				{
					upgradeID = ForceUpgradeManager.FREEZING.getID();
				}
				if (upgrades.func_74764_b("Treasure"))
				{
					upgradeID = ForceUpgradeManager.TREASURE.getID();
				}

				// originStack's item must implement ISocketableTool, or this cast throws
				// ClassCastException; a match with any valid socket accepts the core.
				for (int check : ((ISocketableTool) originStack.func_77973_b()).validSockets())
				{
					if (check == upgradeID)
						return true;
				}

				return false;
			}

			return false;
		}

		@Override
		public boolean func_82869_a(EntityPlayer par1EntityPlayer)
		{
			return false;
		}

		@Override
		public void func_75215_d(ItemStack stack)
		{
			// The stack is placed by the superclass first; the sound follows only when user and
			// its world are present and isSimulating holds.
			super.func_75215_d(stack);

			/** Only play the sound on the server side **/
			if (user != null && user.field_70170_p != null)
			{
				if (Proxies.common.isSimulating(user.field_70170_p))
				{
					user.field_70170_p.func_72956_a(user, "dartcraft:socket", 1.0F, DartUtils.randomPitch());
				}
			}
		}
	}
}
