// Plain stand-in of FML (cpw.mods.fml.common.network.IGuiHandler) for running this mod; not the host's code.
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler
{
	/** The Container for the GUI with this ID, or null. */
	Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

	/** The GuiScreen for the GUI with this ID, or null. */
	Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
