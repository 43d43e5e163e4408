// Plain stand-in of Forge (net.minecraftforge.fluids.BlockFluidClassic) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import net.minecraft.block.material.Material;

public class BlockFluidClassic extends BlockFluidBase
{
	public BlockFluidClassic(int id, Fluid fluid, Material material)
	{
		super(id, fluid, material);
	}
}
