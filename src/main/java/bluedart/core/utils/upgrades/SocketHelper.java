package bluedart.core.utils.upgrades;

import bluedart.api.ISocketableTool;
import bluedart.api.inventory.ItemInventory;
import bluedart.core.Config;
import bluedart.integration.TwilightForestIntegration;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Tallies upgrades that are not on the item itself: the upgrade cores socketed into a tool, and
 * the upgrades on the armor a player wears.
 */
public class SocketHelper
{
	/**
	 * Total Wing level the worn armor needs for real flight; any Wing level gives hovering.
	 */
	public static final int FLIGHT_LEVEL = 2;

	/**
	 * The upgrades of the cores socketed into the stack (its "contents" inventory of "size" slots),
	 * merged into one compound of upgrade name to level; levels of the same upgrade add up. Never
	 * null: a stack without sockets gives an empty compound.
	 */
	public static NBTTagCompound getSocketCompound(ItemStack stack)
	{
		NBTTagCompound sockets = new NBTTagCompound();

		if (stack == null || !stack.func_77942_o())
		{
			return sockets;
		}

		ItemInventory inv = new ItemInventory(stack.func_77978_p().func_74762_e("size"), stack);

		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack core = inv.func_70301_a(i);

			if (core != null)
			{
				addLevels(sockets, UpgradeHelper.getUpgradeCompound(core));
			}
		}

		return sockets;
	}

	/**
	 * One upgrade over the armor the player wears (the cores socketed into Force Armor, the
	 * upgrades of any other piece): [0] the summed level, [1] the highest level on
	 * one piece, [2] the number of pieces carrying it. All zero when armor upgrades (or this kind
	 * of them) are disabled in the config.
	 */
	public static int[] getUpgradeAmount(EntityPlayer player, String upgrade)
	{
		int[] amount = new int[3];

		if (Config.disableArmorUpgrades)
		{
			return amount;
		}

		if ((upgrade.equals("Wing") && Config.disableWingArmor) || (upgrade.equals("Sturdy") && Config.disableSturdyArmor))
		{
			return amount;
		}

		for (ItemStack armor : player.field_71071_by.field_70460_b)
		{
			NBTTagCompound upgrades = getUpgrades(armor);

			if (upgrades.func_74764_b(upgrade))
			{
				int level = upgrades.func_74762_e(upgrade);
				amount[0] += level;

				if (level > amount[1])
				{
					amount[1] = level;
				}

				amount[2]++;
			}
		}

		return amount;
	}

	/**
	 * Whether the player's armor lets them fly (full) or only hover (not full). Wing armor gives
	 * neither in the Twilight Forest when the config forbids it there.
	 */
	public static boolean canPlayerFly(EntityPlayer player, boolean full)
	{
		if (Config.noTwilightFlight && TwilightForestIntegration.isInForest(player))
		{
			return false;
		}

		int wing = getUpgradeAmount(player, "Wing")[0];

		return full ? wing >= FLIGHT_LEVEL : wing > 0;
	}

	/**
	 * The upgrades that act on a tool or worn piece: its sockets when it is socketable (Force
	 * Armor, socketed tools), its own otherwise. Never null.
	 */
	public static NBTTagCompound getUpgrades(ItemStack stack)
	{
		if (stack != null && stack.func_77973_b() instanceof ISocketableTool)
		{
			return getSocketCompound(stack);
		}

		return UpgradeHelper.getUpgradeCompound(stack);
	}

	private static void addLevels(NBTTagCompound total, NBTTagCompound upgrades)
	{
		for (Object tag : upgrades.func_74758_c())
		{
			String name = ((NBTBase) tag).func_74740_e();
			total.func_74768_a(name, total.func_74762_e(name) + upgrades.func_74762_e(name));
		}
	}
}
