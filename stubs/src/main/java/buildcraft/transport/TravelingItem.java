// Plain stand-in of BuildCraft (buildcraft.transport.TravelingItem) for running this mod; not that mod's code.
package buildcraft.transport;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeDirection;

/**
 * An item stack moving through pipes: its position, speed, the direction it travels in on its way
 * to the pipe centre (input) and the one it leaves by (output).
 */
public class TravelingItem
{
	public double xCoord, yCoord, zCoord;
	public ForgeDirection input = ForgeDirection.UNKNOWN;
	public ForgeDirection output = ForgeDirection.UNKNOWN;
	public boolean toCenter = true;
	private float speed = 0.01F;
	private ItemStack itemStack;
	private NBTTagCompound extraData;

	public TravelingItem(double x, double y, double z, ItemStack stack)
	{
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
		this.itemStack = stack;
	}

	public float getSpeed()
	{
		return speed;
	}

	public void setSpeed(float speed)
	{
		this.speed = speed;
	}

	public ItemStack getItemStack()
	{
		return itemStack;
	}

	public void setItemStack(ItemStack stack)
	{
		this.itemStack = stack;
	}

	public NBTTagCompound getExtraData()
	{
		if (extraData == null)
			extraData = new NBTTagCompound();
		return extraData;
	}
}
