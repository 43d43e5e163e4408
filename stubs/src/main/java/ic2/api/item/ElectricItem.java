// Plain stand-in of IndustrialCraft 2 (ic2.api.item.ElectricItem) for running this mod; not that mod's code.
package ic2.api.item;

import ic2.core.ElectricItemManager;

public class ElectricItem
{
	public static IElectricItemManager manager = new ElectricItemManager();
}
