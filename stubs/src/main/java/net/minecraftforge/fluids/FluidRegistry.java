// Plain stand-in of Forge (net.minecraftforge.fluids.FluidRegistry) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public abstract class FluidRegistry
{
	static int maxID = 0;
	static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();
	static final Map<String, Integer> fluidIDs = new HashMap<String, Integer>();

	public static final Fluid WATER = new Fluid("water").setBlockID(9);
	public static final Fluid LAVA = new Fluid("lava").setBlockID(11);

	static
	{
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	/** Registers a fluid under its name; false when the name is taken. */
	public static boolean registerFluid(Fluid fluid)
	{
		if (fluidIDs.containsKey(fluid.getName()))
		{
			return false;
		}
		fluids.put(fluid.getName(), fluid);
		fluidIDs.put(fluid.getName(), Integer.valueOf(++maxID));
		return true;
	}

	public static Fluid getFluid(String fluidName)
	{
		return fluids.get(fluidName);
	}

	public static Fluid getFluid(int fluidID)
	{
		for (Map.Entry<String, Integer> entry : fluidIDs.entrySet())
		{
			if (entry.getValue().intValue() == fluidID)
			{
				return fluids.get(entry.getKey());
			}
		}
		return null;
	}

	/** The id of a fluid name, -1 when unknown. */
	public static int getFluidID(String fluidName)
	{
		Integer id = fluidIDs.get(fluidName);
		return id == null ? -1 : id.intValue();
	}

	public static FluidStack getFluidStack(String fluidName, int amount)
	{
		return fluidIDs.containsKey(fluidName) ? new FluidStack(getFluidID(fluidName), amount) : null;
	}
}
