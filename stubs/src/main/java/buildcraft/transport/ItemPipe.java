// Plain stand-in of BuildCraft (buildcraft.transport.ItemPipe) for running this mod; not that mod's code.
package buildcraft.transport;

import buildcraft.api.core.IIconProvider;

import net.minecraft.item.Item;

public class ItemPipe extends Item
{
	public int pipeIconIndex;
	public IIconProvider iconProvider;

	public ItemPipe(int id)
	{
		super(id);
	}

	public void setPipeIconIndex(int index)
	{
		this.pipeIconIndex = index;
	}
}
