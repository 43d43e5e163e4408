// Plain stand-in of BuildCraft (buildcraft.transport.PipeTransportItems) for running this mod; not that mod's code.
package buildcraft.transport;

import buildcraft.api.core.Position;
import buildcraft.core.inventory.InventoryWrapper;

import java.util.LinkedList;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/**
 * Moves items through a pipe. An item runs to the pipe centre along its input direction, then on
 * along its output direction to the pipe's edge, where it passes into the next item pipe, into an
 * inventory, or drops into the world. The output is picked when the item enters, among the
 * connected sides that can take it (never straight back), after the pipe's own filter when the
 * pipe is an IPipeTransportItemsHook. Items move on the server side only.
 */
public class PipeTransportItems extends PipeTransport
{
	public IItemTravelingHook travelHook;
	public final TravelerSet items = new TravelerSet();

	public void injectItem(TravelingItem item, ForgeDirection inputOrientation)
	{
		item.input = inputOrientation;
		item.toCenter = true;
		if (container != null && container.pipe instanceof IPipeTransportItemsHook)
			((IPipeTransportItemsHook) container.pipe).entityEntered(item, inputOrientation);
		else
			readjustSpeed(item);
		item.output = resolveDestination(item);
		items.add(item);
	}

	public int getNumberOfItems()
	{
		return items.size();
	}

	public void readjustSpeed(TravelingItem item)
	{
		if (item.getSpeed() < 0.01F)
			item.setSpeed(0.01F);
	}

	private ForgeDirection resolveDestination(TravelingItem item)
	{
		if (container == null)
			return ForgeDirection.UNKNOWN;
		LinkedList<ForgeDirection> possible = new LinkedList<ForgeDirection>();
		for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS)
			if (side != item.input.getOpposite() && canReceive(side, item.getItemStack()))
				possible.add(side);
		if (container.pipe instanceof IPipeTransportItemsHook)
			possible = ((IPipeTransportItemsHook) container.pipe).filterPossibleMovements(possible, new Position(container.field_70329_l, container.field_70330_m, container.field_70327_n, item.input), item);
		if (possible == null || possible.isEmpty())
			return ForgeDirection.UNKNOWN;
		World world = getWorld();
		return possible.get(world == null ? 0 : world.field_73012_v.nextInt(possible.size()));
	}

	private boolean canReceive(ForgeDirection side, ItemStack stack)
	{
		if (stack == null || !container.isPipeConnected(side))
			return false;
		TileEntity tile = container.getTile(side);
		if (tile instanceof TileGenericPipe)
		{
			Pipe other = ((TileGenericPipe) tile).pipe;
			return other != null && other.transport instanceof PipeTransportItems;
		}
		if (tile instanceof IInventory)
			return addToInventory((IInventory) tile, stack, side.getOpposite(), false) > 0;
		return false;
	}

	@Override
	public void updateEntity()
	{
		World world = getWorld();
		if (world == null || world.field_72995_K)
			return;
		for (TravelingItem item : items.snapshot())
		{
			if (items.isScheduledForRemoval(item))
				continue;
			if (item.toCenter)
			{
				move(item, item.input);
				if (!passed(item, item.input, 0.5D, 0.25D))
					continue;
				item.toCenter = false;
				item.xCoord = container.field_70329_l + 0.5D;
				item.yCoord = container.field_70330_m + 0.25D;
				item.zCoord = container.field_70327_n + 0.5D;
				if (container.pipe instanceof IPipeTransportItemsHook)
					((IPipeTransportItemsHook) container.pipe).readjustSpeed(item);
				else
					readjustSpeed(item);
				if (travelHook != null)
					travelHook.centerReached(this, item);
				if (items.isScheduledForRemoval(item))
					continue;
				if (item.output == ForgeDirection.UNKNOWN)
				{
					items.scheduleRemoval(item);
					dropItem(item);
				}
			}
			else
			{
				move(item, item.output);
				if (!passed(item, item.output, 1.0D, 1.0D))
					continue;
				items.scheduleRemoval(item);
				TileEntity tile = container.getTile(item.output);
				if (travelHook != null && travelHook.endReached(this, item, tile))
					continue;
				passOn(item, tile);
			}
		}
		items.flush();
	}

	private void move(TravelingItem item, ForgeDirection dir)
	{
		item.xCoord += dir.offsetX * item.getSpeed();
		item.yCoord += dir.offsetY * item.getSpeed();
		item.zCoord += dir.offsetZ * item.getSpeed();
	}

	/**
	 * Whether the item has gone past the point of this pipe's block that lies ahead in the given
	 * direction: the centre (0.5 across, 0.25 up), or the far face (1.0 for both).
	 */
	private boolean passed(TravelingItem item, ForgeDirection dir, double across, double up)
	{
		if (dir.offsetX != 0)
			return dir.offsetX > 0 ? item.xCoord >= container.field_70329_l + across : item.xCoord <= container.field_70329_l + 1.0D - across;
		if (dir.offsetY != 0)
			return dir.offsetY > 0 ? item.yCoord >= container.field_70330_m + up : item.yCoord <= container.field_70330_m + (up >= 1.0D ? 0.0D : up);
		if (dir.offsetZ != 0)
			return dir.offsetZ > 0 ? item.zCoord >= container.field_70327_n + across : item.zCoord <= container.field_70327_n + 1.0D - across;
		return true;
	}

	private void passOn(TravelingItem item, TileEntity tile)
	{
		ItemStack stack = item.getItemStack();
		if (stack == null)
			return;
		if (tile instanceof TileGenericPipe && ((TileGenericPipe) tile).pipe != null && ((TileGenericPipe) tile).pipe.transport instanceof PipeTransportItems)
		{
			((PipeTransportItems) ((TileGenericPipe) tile).pipe.transport).injectItem(item, item.output);
			return;
		}
		if (tile instanceof IInventory)
		{
			int added = addToInventory((IInventory) tile, stack, item.output.getOpposite(), true);
			stack.field_77994_a -= added;
			if (stack.field_77994_a <= 0)
				return;
		}
		dropItem(item);
	}

	private void dropItem(TravelingItem item)
	{
		if (travelHook != null)
			travelHook.drop(this, item);
		ItemStack stack = item.getItemStack();
		World world = getWorld();
		if (stack == null || stack.field_77994_a <= 0 || world == null)
			return;
		world.func_72838_d(new EntityItem(world, item.xCoord, item.yCoord, item.zCoord, stack));
	}

	@Override
	public void dropContents()
	{
		for (TravelingItem item : items.snapshot())
		{
			items.scheduleRemoval(item);
			dropItem(item);
		}
		items.flush();
	}

	/**
	 * Puts as much of the stack as fits into the inventory from the given side, first onto equal
	 * stacks, then into empty slots. Returns the count that fits; only changes the inventory when
	 * doAdd is set. The given stack is never changed.
	 */
	public static int addToInventory(IInventory inventory, ItemStack stack, ForgeDirection from, boolean doAdd)
	{
		ISidedInventory inv = InventoryWrapper.getWrappedInventory(inventory);
		int side = from.ordinal();
		int left = stack.field_77994_a;
		int limit = Math.min(inv.func_70297_j_(), stack.func_77976_d());
		for (int pass = 0; pass < 2 && left > 0; pass++)
		{
			for (int slot : inv.func_94128_d(side))
			{
				if (left <= 0)
					break;
				if (!inv.func_102007_a(slot, stack, side))
					continue;
				ItemStack inSlot = inv.func_70301_a(slot);
				int moved = 0;
				if (pass == 0 && inSlot != null && inSlot.func_77969_a(stack) && ItemStack.func_77970_a(inSlot, stack))
				{
					moved = Math.min(limit - inSlot.field_77994_a, left);
					if (moved > 0 && doAdd)
						inSlot.field_77994_a += moved;
				}
				else if (pass == 1 && inSlot == null)
				{
					moved = Math.min(limit, left);
					if (doAdd)
					{
						ItemStack put = stack.func_77946_l();
						put.field_77994_a = moved;
						inv.func_70299_a(slot, put);
					}
				}
				if (moved > 0)
					left -= moved;
			}
		}
		if (doAdd && left < stack.field_77994_a)
			inv.func_70296_d();
		return stack.field_77994_a - left;
	}
}
