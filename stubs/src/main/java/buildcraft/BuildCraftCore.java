// Plain stand-in of BuildCraft (buildcraft.BuildCraftCore) for running this mod; not that mod's code.
package buildcraft;

import net.minecraft.item.Item;

public class BuildCraftCore
{
	public static Item stoneGearItem = new Item(25000).func_77655_b("stoneGearItem");
	public static Item ironGearItem = new Item(25001).func_77655_b("ironGearItem");
	public static Item diamondGearItem = new Item(25002).func_77655_b("diamondGearItem");
}
