// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockStairs) for running this mod; not the host's code.
package net.minecraft.block;

import net.minecraft.world.World;

public class BlockStairs extends Block
{
	protected BlockStairs(int id, Block model, int modelMeta)
	{
		super(id, model.field_72018_cp);
		this.func_71848_c(model.field_71989_cb);
		this.func_71894_b(model.field_72029_cc / 3.0F);
		this.func_71884_a(model.field_72020_cn);
		this.func_71868_h(255);
		this.setNotCube();
	}

	@Override
	public int func_71857_b()
	{
		return 10;
	}

	/** onBlockPlaced: upside down when placed against the underside or the upper half of a side */
	@Override
	public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return side != 0 && (side == 1 || hitY <= 0.5D) ? meta : meta | 4;
	}
}
