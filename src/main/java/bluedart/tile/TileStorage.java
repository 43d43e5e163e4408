package bluedart.tile;

import bluedart.core.Config;
import bluedart.core.network.PacketNBT;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Force Storage Unit: a machine that is only an inventory (GUI 24). It counts the players that
 * have it open; the count goes to clients in packet 61, and the Force Wrench leaves a unit alone
 * while anyone uses it.
 */
public class TileStorage extends TileMachine
{
	public static final int SIZE = 27;
	public static final int LARGE_SIZE = 54;
	/**
	 * Item damage of a storage unit on the machine block.
	 */
	public static final int DROP_META = 129;

	public int numUsingPlayers;

	public TileStorage()
	{
		this.setSizeInventory(Config.largeStorageUnits ? LARGE_SIZE : SIZE);
		this.socketSlot = -1;
	}

	@Override
	public void func_70295_k_()
	{
		++this.numUsingPlayers;
		sendUsers();
	}

	@Override
	public void func_70305_f()
	{
		if (this.numUsingPlayers > 0)
			--this.numUsingPlayers;
		sendUsers();
	}

	/**
	 * Tells the clients around how many players use the unit.
	 */
	private void sendUsers()
	{
		if (!Proxies.common.isSimulating(this.field_70331_k))
			return;

		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("x", this.field_70329_l);
		comp.func_74768_a("y", this.field_70330_m);
		comp.func_74768_a("z", this.field_70327_n);
		comp.func_74768_a("numPlayers", this.numUsingPlayers);
		PacketDispatcher.sendPacketToAllAround(this.field_70329_l, this.field_70330_m, this.field_70327_n, 64.0D, this.field_70331_k.field_73011_w.field_76574_g, new PacketNBT(61, comp).getPacket());
	}

	/**
	 * The unit drops as the machine block item with its contents in the tag.
	 */
	@Override
	public ItemStack getDropStack()
	{
		ItemStack toDrop = super.getDropStack();
		toDrop.func_77964_b(DROP_META);
		return toDrop;
	}
}
