// Plain stand-in of Forge (net.minecraftforge.fluids.FluidRegistry) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class FluidRegistry
{
	static int maxID = 0;
	static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();
	static final Map<String, Integer> fluidIDs = new HashMap<String, Integer>();

	public static final Fluid WATER = new Fluid("water").setBlockID(9).setUnlocalizedName("tile.water");
	public static final Fluid LAVA = new Fluid("lava").setBlockID(11).setLuminosity(15).setDensity(3000).setViscosity(6000).setTemperature(1300).setUnlocalizedName("tile.lava");

	static
	{
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	private FluidRegistry()
	{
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

	public static boolean isFluidRegistered(Fluid fluid)
	{
		return fluidIDs.containsKey(fluid.getName());
	}

	public static boolean isFluidRegistered(String fluidName)
	{
		return fluidIDs.containsKey(fluidName);
	}

	public static Fluid getFluid(String fluidName)
	{
		return fluids.get(fluidName);
	}

	public static Fluid getFluid(int fluidID)
	{
		return fluids.get(getFluidName(fluidID));
	}

	public static String getFluidName(int fluidID)
	{
		for (Map.Entry<String, Integer> entry : fluidIDs.entrySet())
		{
			if (entry.getValue().intValue() == fluidID)
			{
				return entry.getKey();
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

	public static Map<String, Fluid> getRegisteredFluids()
	{
		return Collections.unmodifiableMap(fluids);
	}

	public static Map<String, Integer> getRegisteredFluidIDs()
	{
		return Collections.unmodifiableMap(fluidIDs);
	}
}
