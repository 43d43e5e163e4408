package bluedart.core.utils;

import bluedart.core.Config;
import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketNBT;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.item.ItemForceArmor;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The player's magic, the mana that flight, speed and the Force tools spend. It is kept as
 * "magic" in the player's DartCraft data; without that key the meter counts as full.
 */
public class MagicUtils
{
	/**
	 * Magic every player has.
	 */
	public static final int BASE_MAGIC = 1000;

	/**
	 * Extra magic for each piece of Force armor worn.
	 */
	public static final int ARMOR_MAGIC = 250;

	/**
	 * Ticks the meter stays depleted (no regeneration, no magic use) after running dry.
	 */
	public static final int DEPLETE_TIME = 100;

	public static int getPlayerMagic(EntityPlayer player)
	{
		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);

		if (dartTag.func_74764_b("magic"))
		{
			return dartTag.func_74762_e("magic");
		}

		return getMaxPlayerMagic(player);
	}

	public static int getMaxPlayerMagic(EntityPlayer player)
	{
		int max = BASE_MAGIC;

		if (player != null)
		{
			for (ItemStack armor : player.field_71071_by.field_70460_b)
			{
				if (armor != null && armor.func_77973_b() instanceof ItemForceArmor)
				{
					max += ARMOR_MAGIC;
				}
			}
		}

		return max;
	}

	/**
	 * Sets the magic, kept between 0 and the maximum. While magic is free (the config or a free
	 * magic timer) spending is ignored. Reaching 0 from above depletes the meter; on the client the
	 * server is told so (METER_DEPLETE).
	 */
	public static void setPlayerMagic(EntityPlayer player, int amount)
	{
		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);
		int max = getMaxPlayerMagic(player);
		int current = getPlayerMagic(player);

		if (amount < current && current <= max && isMagicFree(player))
		{
			amount = current;
		}

		if (amount > max)
		{
			amount = max;
		}

		if (amount < 0)
		{
			amount = 0;
		}

		dartTag.func_74768_a("magic", amount);

		if (amount <= 0 && current > 0)
		{
			depleteMeter(player);

			if (!Proxies.common.isSimulating(player.field_70170_p))
			{
				PacketDispatcher.sendPacketToServer(new PacketNBT(DartPacket.METER_DEPLETE, new NBTTagCompound()).getPacket());
			}
		}
	}

	/**
	 * Removes the amount; a negative amount restores magic.
	 */
	public static void decrPlayerMagic(EntityPlayer player, int amount)
	{
		setPlayerMagic(player, getPlayerMagic(player) - amount);
	}

	/**
	 * Empties the meter and starts the depletion timer, which PlayerEventHandler counts down.
	 */
	public static void depleteMeter(EntityPlayer player)
	{
		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);
		dartTag.func_74768_a("magic", 0);
		dartTag.func_74768_a("magicDepleted", DEPLETE_TIME);
	}

	public static boolean isMagicDepleted(EntityPlayer player)
	{
		if (isMagicFree(player))
		{
			return false;
		}

		return UpgradeHelper.getDartData(player).func_74764_b("magicDepleted");
	}

	/**
	 * Whether an ice effect holds the entity (its "frozen" ticks are above 0).
	 */
	public static boolean isEntityFrozen(EntityLivingBase entity)
	{
		return UpgradeHelper.getDartData(entity).func_74762_e("frozen") > 0;
	}

	private static boolean isMagicFree(EntityPlayer player)
	{
		return Config.freeMagic || UpgradeHelper.getDartData(player).func_74764_b("freeMagic");
	}
}
