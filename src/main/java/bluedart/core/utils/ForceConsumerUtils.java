package bluedart.core.utils;

import bluedart.DartCraft;
import bluedart.api.IForceConsumer;
import bluedart.core.utils.upgrades.UpgradeHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Stored Liquid Force of the Force tools (IForceConsumer items). The amount lives in the stack's
 * "storedForce" tag; "consumerContents" is the one-slot inventory of the consumer screen (gui 16)
 * through which the tool is filled. bluedart.api.utils.ForceConsumerUtils reaches these methods
 * by reflection under the same names.
 */
public class ForceConsumerUtils
{
	/**
	 * Screen id of the consumer GUI in GuiHandler.
	 */
	public static final int CONSUMER_GUI = 16;

	/**
	 * Gives the stack a tag with no stored Force and an empty consumer inventory, keeping whatever
	 * it already has.
	 */
	public static void initializeForceConsumer(ItemStack stack)
	{
		if (stack == null)
		{
			return;
		}

		if (!stack.func_77942_o())
		{
			stack.func_77982_d(new NBTTagCompound());
		}

		NBTTagCompound comp = stack.func_77978_p();

		if (!comp.func_74764_b("storedForce"))
		{
			comp.func_74768_a("storedForce", 0);
		}

		if (!comp.func_74764_b("consumerContents"))
		{
			comp.func_74782_a("consumerContents", new NBTTagList());
		}
	}

	public static int getStoredForce(ItemStack stack)
	{
		if (stack != null && stack.func_77942_o())
		{
			return stack.func_77978_p().func_74762_e("storedForce");
		}

		return 0;
	}

	/**
	 * Whether the stack holds at least amount of Force; with use set the amount is also taken.
	 */
	public static boolean useForce(ItemStack stack, int amount, boolean use)
	{
		int stored = getStoredForce(stack);

		if (stack == null || amount < 0 || stored < amount)
		{
			return false;
		}

		if (use)
		{
			initializeForceConsumer(stack);
			stack.func_77978_p().func_74768_a("storedForce", stored - amount);
		}

		return true;
	}

	/**
	 * Mends one point of durability with stored Force, at the tool's base use cost. Returns whether
	 * anything was mended.
	 */
	public static boolean attemptRepair(ItemStack stack)
	{
		if (stack == null || !(stack.func_77973_b() instanceof IForceConsumer) || stack.func_77960_j() <= 0)
		{
			return false;
		}

		int cost = ((IForceConsumer) stack.func_77973_b()).amountUsedBase(stack);

		if (!useForce(stack, cost, true))
		{
			return false;
		}

		stack.func_77964_b(stack.func_77960_j() - 1);
		return true;
	}

	/**
	 * Opens the consumer screen for this stack: the stack's ID is recorded as "toOpen" in the
	 * player's DartCraft data, which GuiHandler uses to find it again.
	 */
	public static void openForceConsumerGui(EntityPlayer player, ItemStack stack)
	{
		initializeForceConsumer(stack);
		UpgradeHelper.getDartData(player).func_74768_a("toOpen", stack.func_77978_p().func_74762_e("ID"));
		player.openGui(DartCraft.instance, CONSUMER_GUI, player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
	}
}
