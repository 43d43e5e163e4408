package bluedart.block;

import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/**
 * Force Leaves, the canopy of a Force tree (GenForceTree). They count as leaves for tree growth
 * and tools, drop a Force Sapling one time in SAPLING_CHANCE, and shears take the leaves
 * themselves.
 */
public class BlockForceLeaves extends DartBlock implements IShearable
{
	public static final int SAPLING_CHANCE = 20;

	public BlockForceLeaves(int id)
	{
		super(id, Material.field_76257_i);
		this.func_71848_c(0.2F);
		this.func_71868_h(1);
		this.func_71884_a(field_71965_g);
		this.func_71864_b("forceLeaves");
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}

	@Override
	public boolean isLeaves(World world, int x, int y, int z)
	{
		return true;
	}

	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		if (world.field_73012_v.nextInt(SAPLING_CHANCE) == 0)
			drops.add(new ItemStack(DartBlock.forceSapling));
		return drops;
	}

	@Override
	public boolean isShearable(ItemStack item, World world, int x, int y, int z)
	{
		return true;
	}

	@Override
	public ArrayList<ItemStack> onSheared(ItemStack item, World world, int x, int y, int z, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		drops.add(new ItemStack(this, 1, 0));
		return drops;
	}
}
