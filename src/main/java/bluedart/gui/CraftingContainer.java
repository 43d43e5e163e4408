/*
 * A bare container whose only override always returns false for any player.
 */
package bluedart.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class CraftingContainer extends Container
{
	@Override
	public boolean func_75145_c(EntityPlayer entityplayer)
	{
		return false;
	}
}
