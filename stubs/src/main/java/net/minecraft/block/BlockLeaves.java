// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockLeaves) for running this mod; not the host's code.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

public class BlockLeaves extends BlockLeavesBase implements IShearable
{
	protected BlockLeaves(int id)
	{
		super(id, Material.field_76257_i, false);
		this.func_71907_b(true);
	}

	/** quantityDropped: a sapling one time in twenty */
	@Override
	public int func_71925_a(Random rand)
	{
		return rand.nextInt(20) == 0 ? 1 : 0;
	}

	/** idDropped: the sapling */
	@Override
	public int func_71885_a(int meta, Random rand, int fortune)
	{
		return Block.field_71987_y.field_71990_ca;
	}

	/** damageDropped: the leaf type */
	@Override
	public int func_71899_b(int meta)
	{
		return meta & 3;
	}

	@Override
	public boolean isLeaves(World world, int x, int y, int z)
	{
		return true;
	}

	/** Forge IShearable */
	public boolean isShearable(ItemStack item, World world, int x, int y, int z)
	{
		return true;
	}

	/** Forge IShearable: the leaves themselves */
	public ArrayList<ItemStack> onSheared(ItemStack item, World world, int x, int y, int z, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		drops.add(new ItemStack(this, 1, world.func_72805_g(x, y, z) & 3));
		return drops;
	}
}
