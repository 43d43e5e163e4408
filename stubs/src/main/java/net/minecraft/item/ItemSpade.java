// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemSpade) for running this mod; not the host's code.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemSpade extends ItemTool
{
	private static Block[] blocksEffectiveAgainst()
	{
		return new Block[] { Block.field_71980_u, Block.field_71979_v, Block.field_71939_E, Block.field_72037_aS, Block.field_72039_aU };
	}

	public ItemSpade(int id, EnumToolMaterial material)
	{
		super(id, 1.0F, material, blocksEffectiveAgainst());
	}

	/** canHarvestBlock: snow needs a shovel */
	@Override
	public boolean func_77641_a(Block block)
	{
		return block == Block.field_72037_aS || block == Block.field_72039_aU;
	}
}
