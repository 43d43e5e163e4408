// Plain stand-in of BuildCraft (buildcraft.transport.TileGenericPipe) for running this mod; not that mod's code.
package buildcraft.transport;

import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;
import buildcraft.core.TileBuffer;

import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

/**
 * The tile entity holding a pipe. The pipe is initialized on the first update, and each update
 * runs the pipe (which moves its items). The pipe is saved by its item id and rebuilt through
 * BlockGenericPipe.createPipe on load.
 */
public class TileGenericPipe extends TileEntity
{
	static
	{
		TileEntity.func_70306_a(TileGenericPipe.class, "GenericPipe");
	}

	public Pipe pipe;
	public boolean initialized;
	public boolean renderUpdateScheduled;

	public void initialize(Pipe pipe)
	{
		this.pipe = pipe;
		if (pipe != null)
			pipe.setTile(this);
	}

	@Override
	public void func_70316_g()
	{
		if (pipe == null)
			return;
		if (!initialized)
		{
			initialized = true;
			pipe.initialize();
		}
		pipe.updateEntity();
	}

	public TileBuffer[] getTileCache()
	{
		if (field_70331_k == null)
			return null;
		TileBuffer[] cache = new TileBuffer[6];
		for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS)
			cache[side.ordinal()] = new TileBuffer(field_70331_k, field_70329_l + side.offsetX, field_70330_m + side.offsetY, field_70327_n + side.offsetZ);
		return cache;
	}

	public TileEntity getTile(ForgeDirection side)
	{
		if (field_70331_k == null || side == null || side == ForgeDirection.UNKNOWN)
			return null;
		return field_70331_k.func_72796_p(field_70329_l + side.offsetX, field_70330_m + side.offsetY, field_70327_n + side.offsetZ);
	}

	/**
	 * A side connects to another pipe, or to an inventory that does not refuse pipes.
	 */
	public boolean isPipeConnected(ForgeDirection side)
	{
		TileEntity tile = getTile(side);
		if (tile instanceof IPipeConnection)
		{
			IPipeTile.PipeType type = pipe != null && pipe.transport instanceof PipeTransportItems ? IPipeTile.PipeType.ITEM : IPipeTile.PipeType.STRUCTURE;
			IPipeConnection.ConnectOverride override = ((IPipeConnection) tile).overridePipeConnection(type, side.getOpposite());
			if (override == IPipeConnection.ConnectOverride.DISCONNECT)
				return false;
			if (override == IPipeConnection.ConnectOverride.CONNECT)
				return true;
		}
		if (tile instanceof TileGenericPipe)
			return ((TileGenericPipe) tile).pipe != null;
		return tile instanceof IInventory;
	}

	public void scheduleRenderUpdate()
	{
		renderUpdateScheduled = true;
	}

	@Override
	public void func_70310_b(NBTTagCompound comp)
	{
		super.func_70310_b(comp);
		if (pipe != null)
		{
			comp.func_74768_a("pipeId", pipe.itemID);
			pipe.writeToNBT(comp);
		}
	}

	@Override
	public void func_70307_a(NBTTagCompound comp)
	{
		super.func_70307_a(comp);
		initialize(BlockGenericPipe.createPipe(comp.func_74762_e("pipeId")));
		initialized = false;
		if (pipe != null)
			pipe.readFromNBT(comp);
	}
}
