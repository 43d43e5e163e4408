package bluedart.gui.naming;

import bluedart.core.network.PacketRenameRod;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Binds and names an Ender rod (GUI 8): a text field with the rod's destination name, a Bind
 * button (or Enter) that sends packet 32 (RENAME_ROD) with the player's dimension and position as
 * the rod's new destination, and a Rename button that sends only the name.
 */
public class GuiRenameRod extends GuiRenamePack
{
	public GuiRenameRod(EntityPlayer player, ItemStack stack)
	{
		super(player, stack);
		this.title = "Ender Rod";
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addButtons(int posX, int posY)
	{
		this.field_73887_h.add(new GuiButton(0, posX + 10, posY + 46, 74, 20, "Bind"));
		this.field_73887_h.add(new GuiButton(1, posX + 92, posY + 46, 74, 20, "Rename"));
	}

	@Override
	protected void func_73875_a(GuiButton button)
	{
		this.send(button.field_73741_f == 1);
	}

	@Override
	protected void save()
	{
		this.send(false);
	}

	/**
	 * Sends the name, and unless justName the player's place as the destination, and closes.
	 */
	private void send(boolean justName)
	{
		PacketDispatcher.sendPacketToServer(new PacketRenameRod(this.player.field_71093_bK, this.player.field_70165_t, this.player.field_70163_u, this.player.field_70161_v, this.nameField.func_73781_b(), justName).getPacket());
		this.player.func_71053_j();
	}
}
