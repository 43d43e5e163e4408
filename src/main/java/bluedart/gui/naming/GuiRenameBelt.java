package bluedart.gui.naming;

import bluedart.core.network.DartPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Renames and recolours a Force Belt (GUI 10), sending packet 34 (RENAME_BELT).
 */
public class GuiRenameBelt extends GuiRenamePack
{
	public GuiRenameBelt(EntityPlayer player, ItemStack stack)
	{
		super(player, stack);
		this.packetID = DartPacket.RENAME_BELT;
		this.title = "Force Belt";
	}
}
