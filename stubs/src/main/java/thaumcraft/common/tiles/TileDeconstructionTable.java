// Plain stand-in of Thaumcraft (thaumcraft.common.tiles.TileDeconstructionTable) for running this mod; not that mod's code.
package thaumcraft.common.tiles;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import thaumcraft.api.aspects.Aspect;

/**
 * The deconstruction table: holds the aspect it last took out of an item, if any.
 */
public class TileDeconstructionTable extends TileEntity
{
	static
	{
		TileEntity.func_70306_a(TileDeconstructionTable.class, "TileDeconstructionTable");
	}

	public Aspect aspect;

	@Override
	public void func_70307_a(NBTTagCompound comp)
	{
		super.func_70307_a(comp);
		aspect = Aspect.getAspect(comp.func_74779_i("Aspect"));
	}

	@Override
	public void func_70310_b(NBTTagCompound comp)
	{
		super.func_70310_b(comp);
		if (aspect != null)
			comp.func_74778_a("Aspect", aspect.getTag());
	}
}
