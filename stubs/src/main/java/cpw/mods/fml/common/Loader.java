// Plain stand-in of FML (cpw.mods.fml.common.Loader) for running this mod; not the host's code.
package cpw.mods.fml.common;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class Loader
{
	/** This mod and the other mods it asks about that have a stand-in here, by mod id. */
	public static final Set<String> loadedMods = new LinkedHashSet<String>(Arrays.asList(
			"DartCraft",
			"IC2",
			"BuildCraft|Transport",
			"BuildCraft|Builders",
			"BuildCraft|Factory",
			"BuildCraft|Core",
			"BuildCraft|Energy",
			"Forestry",
			"Thaumcraft",
			"IronChest",
			"AppliedEnergistics",
			"Mekanism",
			"ArsMagica",
			"Railcraft",
			"SoulShards",
			"ThermalExpansion",
			"TwilightForest",
			"AS_MultiMine",
			"gregtech_addon",
			"NotEnoughItems"));

	public static boolean isModLoaded(String modname)
	{
		return loadedMods.contains(modname);
	}
}
