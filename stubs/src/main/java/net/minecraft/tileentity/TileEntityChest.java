// Plain stand-in of Minecraft 1.6.4 (net.minecraft.tileentity.TileEntityChest) for running this mod; not the host's code.
package net.minecraft.tileentity;

public class TileEntityChest extends InventoryTileEntity
{
	public TileEntityChest()
	{
		super(27, "container.chest");
	}

	/** adjacentChestChecked */
	public boolean field_70425_a;
	/** adjacentChestZNeg */
	public TileEntityChest field_70423_b;
	/** adjacentChestXPos */
	public TileEntityChest field_70424_c;
	/** adjacentChestXNeg */
	public TileEntityChest field_70421_d;
	/** adjacentChestZPosition */
	public TileEntityChest field_70422_e;

	/** checkForAdjacentChests: finds the chests beside this one that make a large chest */
	public void func_70418_i()
	{
		if (this.field_70425_a || this.field_70331_k == null)
		{
			return;
		}
		this.field_70425_a = true;
		this.field_70423_b = this.chestAt(this.field_70329_l, this.field_70330_m, this.field_70327_n - 1);
		this.field_70424_c = this.chestAt(this.field_70329_l + 1, this.field_70330_m, this.field_70327_n);
		this.field_70421_d = this.chestAt(this.field_70329_l - 1, this.field_70330_m, this.field_70327_n);
		this.field_70422_e = this.chestAt(this.field_70329_l, this.field_70330_m, this.field_70327_n + 1);
	}

	private TileEntityChest chestAt(int x, int y, int z)
	{
		TileEntity tile = this.field_70331_k.func_72796_p(x, y, z);
		return tile instanceof TileEntityChest ? (TileEntityChest) tile : null;
	}

	@Override
	public void func_70316_g()
	{
		super.func_70316_g();
		this.func_70418_i();
	}
}
