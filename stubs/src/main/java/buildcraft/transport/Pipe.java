// Plain stand-in of BuildCraft (buildcraft.transport.Pipe) for running this mod; not that mod's code.
package buildcraft.transport;

import buildcraft.api.core.IIconProvider;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public abstract class Pipe<T extends PipeTransport>
{
	public final T transport;
	public final int itemID;
	public TileGenericPipe container;

	public Pipe(T transport, int itemID)
	{
		this.transport = transport;
		this.itemID = itemID;
	}

	public void setTile(TileGenericPipe tile)
	{
		this.container = tile;
		transport.container = tile;
	}

	public void initialize()
	{
	}

	/**
	 * Both NBT methods have empty bodies in this stub, so a pipe saves and loads nothing, unlike
	 * BuildCraft's Pipe, which also stores its transport's state.
	 */
	public void writeToNBT(NBTTagCompound comp)
	{
	}

	public void readFromNBT(NBTTagCompound comp)
	{
	}

	public void dropContents()
	{
		transport.dropContents();
	}

	public void onEntityCollidedWithBlock(Entity entity)
	{
	}

	public void updateEntity()
	{
		transport.updateEntity();
	}

	public boolean blockActivated(EntityPlayer player)
	{
		return false;
	}

	public abstract IIconProvider getIconProvider();

	public abstract int getIconIndex(ForgeDirection direction);

	public int getIconIndexForItem()
	{
		return getIconIndex(ForgeDirection.UNKNOWN);
	}

	public World getWorld()
	{
		return container == null ? null : container.field_70331_k;
	}

	/**
	 * With exactly one connected side, the side opposite to it (the pipe's open end); otherwise
	 * UNKNOWN.
	 */
	public ForgeDirection getOpenOrientation()
	{
		if (container == null)
			return ForgeDirection.UNKNOWN;
		ForgeDirection connected = ForgeDirection.UNKNOWN;
		int count = 0;
		for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS)
		{
			if (container.isPipeConnected(side))
			{
				connected = side;
				count++;
			}
		}
		return count == 1 ? connected.getOpposite() : ForgeDirection.UNKNOWN;
	}
}
