// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockOre) for running this mod; not the host's code.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

public class BlockOre extends Block
{
	public BlockOre(int id)
	{
		super(id, Material.field_76246_e);
	}

	/** idDropped: diamond ore drops a diamond, the other ores drop themselves */
	@Override
	public int func_71885_a(int meta, Random rand, int fortune)
	{
		return this.field_71990_ca == 56 ? Item.field_77702_n.field_77779_bT : this.field_71990_ca;
	}

	/** quantityDroppedWithBonus: fortune adds to ores that drop items */
	@Override
	public int func_71910_a(int fortune, Random rand)
	{
		if (fortune > 0 && this.field_71990_ca != this.func_71885_a(0, rand, fortune))
		{
			int bonus = rand.nextInt(fortune + 2) - 1;
			if (bonus < 0)
			{
				bonus = 0;
			}
			return this.func_71925_a(rand) * (bonus + 1);
		}
		return this.func_71925_a(rand);
	}
}
