// Plain stand-in of Ars Magica (mithion.arsmagica.blocks.ArsMagicaBlocksCommonProxy) for running this mod; not that mod's code.
package mithion.arsmagica.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class ArsMagicaBlocksCommonProxy
{
	public static Block blockVinteumOre = new Block(3919, Material.field_76246_e).func_71864_b("vinteumOre");

	static
	{
		new ItemBlock(blockVinteumOre.field_71990_ca - 256);
	}
}
