// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockFlower) for running this mod; not the host's code.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;

/**
 * Plant block that drops itself as an item and clears its spot once the block below stops
 * sustaining it, checked on neighbour change and on random tick.
 */
public class BlockFlower extends Block implements IPlantable
{
	protected BlockFlower(int id, Material material)
	{
		super(id, material);
		this.func_71907_b(true).setNotCube().setNoCollision();
		float f = 0.2F;
		this.func_71905_a(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 3.0F, 0.5F + f);
	}

	protected BlockFlower(int id)
	{
		this(id, Material.field_76254_j);
	}

	@Override
	public boolean func_71930_b(World world, int x, int y, int z)
	{
		return super.func_71930_b(world, x, y, z) && this.func_71854_d(world, x, y, z);
	}

	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborID)
	{
		super.func_71863_a(world, x, y, z, neighborID);
		this.func_72259_b(world, x, y, z);
	}

	@Override
	public void func_71847_b(World world, int x, int y, int z, Random rand)
	{
		this.func_72259_b(world, x, y, z);
	}

	/** checkFlowerChange: a plant that cannot stay drops as an item */
	protected final void func_72259_b(World world, int x, int y, int z)
	{
		if (!this.func_71854_d(world, x, y, z))
		{
			this.func_71897_c(world, x, y, z, world.func_72805_g(x, y, z), 0);
			world.func_94571_i(x, y, z);
		}
	}

	/** canBlockStay: on a block that sustains it */
	@Override
	public boolean func_71854_d(World world, int x, int y, int z)
	{
		Block soil = Block.field_71973_m[world.func_72798_a(x, y - 1, z)];
		// Only the soil is checked here, whereas Forge's flower also needs a full light value of
		// at least 8 or sight of the sky to stay.
		return soil != null && soil.canSustainPlant(world, x, y - 1, z, ForgeDirection.UP, this);
	}

	@Override
	public int func_71857_b()
	{
		return 1;
	}

	/** Forge IPlantable */
	public EnumPlantType getPlantType(World world, int x, int y, int z)
	{
		return EnumPlantType.Plains;
	}
}
