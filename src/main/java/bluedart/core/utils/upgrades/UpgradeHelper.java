package bluedart.core.utils.upgrades;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Reads the upgrades an item carries and the per-entity DartCraft data.
 */
public class UpgradeHelper
{
	/**
	 * The stack's "upgrades" compound, upgrade name to level. It is never null: a null stack, or one
	 * without upgrades, gets a new empty compound that is not attached to the stack, so reading it
	 * never adds tags to an item.
	 */
	public static NBTTagCompound getUpgradeCompound(ItemStack stack)
	{
		if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74764_b("upgrades"))
		{
			return stack.func_77978_p().func_74775_l("upgrades");
		}

		return new NBTTagCompound();
	}

	/**
	 * The entity's "DartCraft" compound under getEntityData(). It is created and attached when
	 * absent, so values written to it stay with the entity and are saved with it.
	 */
	public static NBTTagCompound getDartData(Entity entity)
	{
		if (entity == null)
		{
			return new NBTTagCompound();
		}

		NBTTagCompound data = entity.getEntityData();

		if (!data.func_74764_b("DartCraft"))
		{
			data.func_74766_a("DartCraft", new NBTTagCompound());
		}

		return data.func_74775_l("DartCraft");
	}

	/**
	 * The upgrades of the item the player holds: the socketed ones for a socketable tool, the
	 * item's own otherwise. Never null.
	 */
	public static NBTTagCompound getPlayerEquippedComp(EntityPlayer player)
	{
		return SocketHelper.getUpgrades(player.func_71045_bC());
	}
}
