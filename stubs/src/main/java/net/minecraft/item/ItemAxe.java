// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemAxe) for running this mod; not the host's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ItemAxe extends ItemTool
{
	private static Block[] blocksEffectiveAgainst()
	{
		return new Block[] { Block.field_71988_x, Block.field_72093_an, Block.field_71951_J, Block.field_72077_au };
	}

	public ItemAxe(int id, EnumToolMaterial material)
	{
		super(id, 3.0F, material, blocksEffectiveAgainst());
	}

	/** getStrVsBlock: fast on wooden and plant materials */
	@Override
	public float func_77638_a(ItemStack stack, Block block)
	{
		if (block != null && (block.field_72018_cp == Material.field_76245_d || block.field_72018_cp == Material.field_76254_j))
		{
			return this.field_77864_a;
		}
		return super.func_77638_a(stack, block);
	}
}
