// Plain stand-in of BuildCraft (buildcraft.BuildCraftTransport) for running this mod; not that mod's code.
package buildcraft;

import buildcraft.transport.ItemPipe;

import net.minecraft.item.Item;

public class BuildCraftTransport
{
	public static Item pipeItemsEmerald = new ItemPipe(25003).func_77655_b("pipeItemsEmerald");
}
