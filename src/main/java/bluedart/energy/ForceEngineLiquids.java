package bluedart.energy;

import bluedart.api.energy.EngineLiquid;

import java.util.ArrayList;

import net.minecraftforge.fluids.FluidStack;

/**
 * The liquids Force engines and generators run on, as registered through DartAPI.addEngineLiquid.
 * A liquid of type 1 is a throttle (coolant), any other type a fuel. Every lookup accepts null and
 * then finds nothing.
 */
public class ForceEngineLiquids
{
	public static final int TYPE_THROTTLE = 1;

	private static ArrayList<EngineLiquid> liquids = new ArrayList<EngineLiquid>();

	/**
	 * Registers a liquid; a liquid whose fluid is already registered is refused.
	 */
	public static boolean addLiquid(EngineLiquid liquid)
	{
		if (liquid == null || liquid.getLiquid() == null || getEngineLiquid(liquid.getLiquid()) != null)
			return false;

		liquids.add(liquid);
		return true;
	}

	/**
	 * The registered liquid of the same fluid, or null.
	 */
	public static EngineLiquid getEngineLiquid(FluidStack stack)
	{
		if (stack == null)
			return null;

		for (EngineLiquid liquid : liquids)
			if (liquid.getLiquid().fluidID == stack.fluidID)
				return liquid;

		return null;
	}

	public static boolean isFuel(FluidStack stack)
	{
		EngineLiquid liquid = getEngineLiquid(stack);
		return liquid != null && liquid.getType() != TYPE_THROTTLE;
	}

	public static boolean isThrottle(FluidStack stack)
	{
		EngineLiquid liquid = getEngineLiquid(stack);
		return liquid != null && liquid.getType() == TYPE_THROTTLE;
	}
}
