// Plain stand-in of NEI (codechicken.nei.PositionedStack) for running this mod; not that mod's code.
package codechicken.nei;

import net.minecraft.item.ItemStack;

/**
 * An ingredient at a position in a recipe's picture: relx and rely in pixels, 18 per grid cell.
 */
public class PositionedStack
{
	public int relx;
	public int rely;
	public ItemStack item;

	public PositionedStack(ItemStack item, int x, int y)
	{
		this.item = item;
		this.relx = x;
		this.rely = y;
	}
}
