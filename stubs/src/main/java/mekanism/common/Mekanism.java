// Plain stand-in of Mekanism (mekanism.common.Mekanism) for running this mod; not that mod's code.
package mekanism.common;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class Mekanism
{
	public static Block Transmitter = new Block(3921, Material.field_76243_f).func_71864_b("Transmitter");
	public static int transmitterID = Transmitter.field_71990_ca;

	static
	{
		new ItemBlock(transmitterID - 256);
	}
}
