package bluedart.energy;

import bluedart.api.energy.EngineLiquid;

import java.util.ArrayList;

import net.minecraftforge.fluids.FluidRegistry;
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
	 * The built-in liquids. Lava is the base: 1 mB a tick in a generator for 20 EU a tick, as a
	 * geothermal generator burns it. Liquid Force burns longer and hotter, and water cools.
	 */
	public static void load()
	{
		addLiquid(new EngineLiquid(new FluidStack(FluidRegistry.LAVA, 1000), 0, 20000, 0.5F));
		addLiquid(new EngineLiquid(FluidRegistry.getFluidStack("liquidforce", 1000), 0, 40000, 1.5F));
		addLiquid(new EngineLiquid(new FluidStack(FluidRegistry.WATER, 1000), TYPE_THROTTLE, 20000, 2.0F));
	}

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
