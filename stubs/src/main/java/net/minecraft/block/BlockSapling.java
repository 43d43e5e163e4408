// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockSapling) for running this mod; not the host's code.
package net.minecraft.block;

public class BlockSapling extends BlockFlower
{
	protected BlockSapling(int id)
	{
		super(id);
		float f = 0.4F;
		this.func_71905_a(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 2.0F, 0.5F + f);
	}

	/** damageDropped: the sapling type */
	@Override
	public int func_71899_b(int meta)
	{
		return meta & 3;
	}
}
