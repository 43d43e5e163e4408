// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.BlockMobSpawner) for running this mod; not the host's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

public class BlockMobSpawner extends BlockContainer
{
	protected BlockMobSpawner(int id)
	{
		super(id, Material.field_76246_e);
		this.setNoDrops();
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityMobSpawner();
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}
}
