// Plain stand-in of Iron Chests (cpw.mods.ironchest.IronChest) for running this mod; not that mod's code.
package cpw.mods.ironchest;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class IronChest
{
	/**
	 * The chest block; its meta is the chest type's ordinal.
	 */
	public static Block ironChestBlock = new Block(3926, Material.field_76243_f).func_71864_b("IronChest");

	static
	{
		new ItemBlock(ironChestBlock.field_71990_ca - 256);
	}
}
