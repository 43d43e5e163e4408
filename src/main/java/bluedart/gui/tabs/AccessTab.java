package bluedart.gui.tabs;

import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketInt;
import bluedart.gui.machine.ContainerMachine;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.Gui;

/**
 * The machine screens' access tab, on the right side. It shows the machine's owner and access
 * level; the owner changes the level with a click inside the opened tab, which sends packet 58
 * (CHANGE_ACCESS) to the server's ContainerMachine.
 */
public class AccessTab extends Tab
{
	private static final String[] LEVELS = { "Open", "Restricted", "Closed" };

	private ContainerMachine container;

	public AccessTab(Gui parent, ContainerMachine container)
	{
		super(parent);
		this.container = container;
		leftSide = false;
		overlayColor = 0x68A35A;
		maxWidth = 110;
		maxHeight = 56;
	}

	@Override
	public void draw(int x, int y)
	{
		drawBackground(x, y);
		this.tabFontRenderer.func_78261_a("A", x + 9, y + 8, 0xFFFFFF);

		TileMachine machine = this.container.machine;

		if (this.isFullyOpened())
		{
			this.tabFontRenderer.func_78261_a("Access", x + 22, y + 8, 0xFFFFFF);
			this.tabFontRenderer.func_78261_a("Owner:", x + 8, y + 24, 0xFFFFFF);
			this.tabFontRenderer.func_78261_a("" + machine.getOwner(), x + 46, y + 24, 0xE4E4E4);
			this.tabFontRenderer.func_78261_a("Level:", x + 8, y + 38, 0xFFFFFF);
			this.tabFontRenderer.func_78261_a(LEVELS[machine.getAccessLevel()], x + 46, y + 38, 0xE4E4E4);
		}
	}

	@Override
	public boolean mouseClicked(int x, int y, int button)
	{
		// The header row still closes the tab; below it the owner steps through the levels.
		if (y < 20 || !this.container.player.field_71092_bJ.equals(this.container.machine.getOwner()))
			return false;

		int level = (this.container.machine.getAccessLevel() + 1) % LEVELS.length;
		PacketDispatcher.sendPacketToServer(new PacketInt(DartPacket.CHANGE_ACCESS, level).getPacket());
		return true;
	}

	@Override
	public String getTooltip()
	{
		return "Access: " + LEVELS[this.container.machine.getAccessLevel()];
	}
}
