package bluedart.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * Item form of the mod's blocks that keep their colour or kind in metadata: the damage value is
 * placed as metadata, and torches are named by their colour.
 */
public class ItemBlockDart extends ItemBlock
{
	public ItemBlockDart(int id)
	{
		super(id);
		this.func_77627_a(true);
	}

	@Override
	public int func_77647_b(int damage)
	{
		return damage;
	}

	@Override
	public String func_77628_j(ItemStack stack)
	{
		if (Block.field_71973_m[this.field_77885_a] instanceof BlockForceTorch && stack.func_77960_j() < BlockForceTorch.names.length)
			return BlockForceTorch.names[stack.func_77960_j()];

		return super.func_77628_j(stack);
	}
}
