// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockChest) for running this mod; not the host's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

/**
 * Chest block that spills its contents when broken; here each stack drops whole at the block,
 * whereas Minecraft's chest scatters it as item entities in random-sized pieces.
 */
public class BlockChest extends BlockContainer
{
	protected BlockChest(int id)
	{
		super(id, Material.field_76245_d);
		this.setNotCube();
		this.func_71905_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
	}

	@Override
	public int func_71857_b()
	{
		return 22;
	}

	/** breakBlock: the contents fall out */
	@Override
	public void func_71852_a(World world, int x, int y, int z, int id, int meta)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest) tile;
			for (int slot = 0; slot < chest.func_70302_i_(); slot++)
			{
				ItemStack stack = chest.func_70301_a(slot);
				if (stack != null)
				{
					this.func_71929_a(world, x, y, z, stack);
					chest.func_70299_a(slot, null);
				}
			}
		}
		super.func_71852_a(world, x, y, z, id, meta);
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityChest();
	}
}
