// Plain stand-in of Iron Chests (cpw.mods.ironchest.IronChestType) for running this mod; not that mod's code.
package cpw.mods.ironchest;

import net.minecraft.tileentity.TileEntity;

public enum IronChestType
{
	IRON(54), GOLD(81), DIAMOND(108), COPPER(45), SILVER(72), CRYSTAL(108), OBSIDIAN(108);

	public final int size;

	IronChestType(int size)
	{
		this.size = size;
	}

	/**
	 * A new chest tile of the type with the given ordinal (the block meta), or null.
	 */
	public static TileEntity makeEntity(int metadata)
	{
		if (metadata < 0 || metadata >= values().length)
			return null;
		return new TileEntityIronChest(values()[metadata]);
	}
}
