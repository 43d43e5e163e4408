// Plain stand-in of BuildCraft (buildcraft.BuildCraftFactory) for running this mod; not that mod's code.
package buildcraft;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class BuildCraftFactory
{
	public static Block quarryBlock = new Block(3902, Material.field_76246_e).func_71864_b("machineBlock");

	static
	{
		new ItemBlock(quarryBlock.field_71990_ca - 256);
	}
}
