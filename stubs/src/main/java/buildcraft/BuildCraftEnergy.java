// Plain stand-in of BuildCraft (buildcraft.BuildCraftEnergy) for running this mod; not that mod's code.
package buildcraft;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BuildCraftEnergy
{
	public static Block blockOil = new Block(3903, Material.field_76244_g).func_71864_b("blockOil");
	public static Block blockFuel = new Block(3904, Material.field_76244_g).func_71864_b("blockFuel");
}
