// Plain stand-in of BuildCraft (buildcraft.BuildCraftBuilders) for running this mod; not that mod's code.
package buildcraft;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class BuildCraftBuilders
{
	public static Block fillerBlock = new Block(3900, Material.field_76246_e).func_71864_b("fillerBlock");
	public static Block markerBlock = new Block(3901, Material.field_76246_e).func_71864_b("markerBlock");

	static
	{
		new ItemBlock(fillerBlock.field_71990_ca - 256);
		new ItemBlock(markerBlock.field_71990_ca - 256);
	}
}
