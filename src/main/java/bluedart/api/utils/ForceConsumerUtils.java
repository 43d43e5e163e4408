package bluedart.api.utils;

import java.lang.reflect.Method;

import net.minecraft.item.ItemStack;

/**
 * Uses reflection to call the registered force consumer handler.
 */
public class ForceConsumerUtils
{
	/**
	 * All four members stay null until set from outside; every call below swallows the resulting
	 * failure.
	 */
	public static Class utils;
	public static Method useForce;
	public static Method attemptRepair;
	public static Method init;

	/**
	 * Give it a item stack. It might be null.
	 */
	public static void initializeForceConsumer(ItemStack stack)
	{
		// Any failure, including an unset handler, is ignored, so the stack is left untouched.
		try
		{
			init.invoke(utils, stack);
			
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * Give it a item stack. It might be null.
	 */
	public static int getStoredForce(ItemStack stack)
	{
		// Reads the stack tag directly without the handler; a null stack, no tag or no
		// "storedForce" key gives 0.
		if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74764_b("storedForce"))
		{
			return stack.func_77978_p().func_74762_e("storedForce");
		}

		return 0;
	}

	/**
	 * Give it a item stack, the amount of force and the use flag; these are passed
	 * on to the force consumer handler. Returns false if the call fails.
	 */

	public static boolean useForce(ItemStack stack, int amount, boolean use)
	{
		try
		{
			// Unboxing a null result throws and is caught, so that case also returns false.
			return (Boolean)useForce.invoke(utils, stack, amount, use);
		}
		catch (Exception exception)
		{
			return false;
		}

	}

	/**
	 * Asks the force consumer handler to repair the item.
	 * Returns false if the call fails.
	 */
	public static boolean attemptRepair(ItemStack stack)
	{
		try
		{
			return (Boolean)attemptRepair.invoke(utils, stack);
		}
		catch (Exception exception)
		{
			return false;
		}
	}

}
