package bluedart.gui.naming;

import bluedart.core.network.DartPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Renames a Member Card (GUI 13), sending packet 41 (RENAME_CARD); cards keep their colour.
 */
public class GuiRenameCard extends GuiRenamePack
{
	public GuiRenameCard(EntityPlayer player, ItemStack stack)
	{
		super(player, stack);
		this.packetID = DartPacket.RENAME_CARD;
		this.hasColor = false;
		this.title = "Member Card";
	}
}
