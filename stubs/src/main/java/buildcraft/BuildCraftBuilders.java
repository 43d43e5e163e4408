// Plain stand-in of BuildCraft (buildcraft.BuildCraftBuilders) for running this mod; not that mod's code.
package buildcraft;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BuildCraftBuilders
{
	public static Block fillerBlock = new Block(3900, Material.field_76246_e).func_71864_b("fillerBlock");
	public static Block markerBlock = new Block(3901, Material.field_76246_e).func_71864_b("markerBlock");
}
