// Plain stand-in of Thaumcraft (thaumcraft.common.tiles.TileNode) for running this mod; not that mod's code.
package thaumcraft.common.tiles;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import thaumcraft.api.aspects.AspectList;

/**
 * An aura node: a tile holding aspects, kept in its NBT.
 */
public class TileNode extends TileEntity
{
	static
	{
		TileEntity.func_70306_a(TileNode.class, "TileNode");
	}

	private AspectList aspects = new AspectList();

	public AspectList getAspects()
	{
		return aspects;
	}

	public void setAspects(AspectList aspects)
	{
		this.aspects = aspects;
	}

	@Override
	public void func_70307_a(NBTTagCompound comp)
	{
		super.func_70307_a(comp);
		aspects = new AspectList();
		aspects.readFromNBT(comp);
	}

	@Override
	public void func_70310_b(NBTTagCompound comp)
	{
		super.func_70310_b(comp);
		aspects.writeToNBT(comp);
	}
}
