package bluedart.gui.machine;

import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketInt;
import bluedart.gui.tabs.AccessTab;
import bluedart.gui.tabs.InfoTab;
import bluedart.gui.tabs.Tab;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

/**
 * Base of the machine screens. It carries the side tabs: infoTab (the machine's hints) and
 * accessTab (owner and access level) are made here, and a screen shows the ones it passes to
 * addTab. Left-side tabs stack down the left edge of the window, the others down the right edge;
 * a click on a tab opens or closes it.
 * A shift + right-click on the machine's socket slot removes its core.
 */
public abstract class GuiMachine extends GuiContainer
{
	protected InfoTab infoTab;
	protected AccessTab accessTab;
	private ArrayList<Tab> tabs = new ArrayList<Tab>();

	public GuiMachine(ContainerMachine container)
	{
		super(container);
		this.infoTab = new InfoTab(this);
		this.accessTab = new AccessTab(this, container);
	}

	protected void addTab(Tab tab)
	{
		this.tabs.add(tab);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);

		String tooltip = null;
		int[][] corners = this.tabCorners();

		for (int i = 0; i < this.tabs.size(); i++)
		{
			Tab tab = this.tabs.get(i);
			tab.update();
			tab.draw(corners[i][0], corners[i][1]);

			if (!tab.isFullyOpened() && this.isOver(tab, corners[i], mouseX, mouseY))
				tooltip = tab.getTooltip();
		}

		if (tooltip != null)
			this.field_73886_k.func_78261_a(tooltip, mouseX + 12, mouseY - 12, 0xFFFFFF);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int button)
	{
		int[][] corners = this.tabCorners();

		for (int i = 0; i < this.tabs.size(); i++)
		{
			Tab tab = this.tabs.get(i);

			if (this.isOver(tab, corners[i], mouseX, mouseY))
			{
				if (!tab.isFullyOpened() || !tab.mouseClicked(mouseX - corners[i][0], mouseY - corners[i][1], button))
					tab.toggleOpen();
				return;
			}
		}

		super.func_73864_a(mouseX, mouseY, button);
	}

	@Override
	protected void func_74191_a(Slot slot, int index, int button, int par4)
	{
		super.func_74191_a(slot, index, button, par4);
		// A shift + right-click on the filled socket asks the server to empty it, as GuiSocket does.
		if (slot instanceof ContainerMachine.SocketSlot && slot.func_75216_d() && button == 1 && Proxies.common.isShiftDown())
			PacketDispatcher.sendPacketToServer(new PacketInt(DartPacket.DESOCKET, index).getPacket());
	}

	/**
	 * The top left corner of every tab, in the order they were added.
	 */
	private int[][] tabCorners()
	{
		int[][] corners = new int[this.tabs.size()][];
		int leftY = this.field_74197_n + 4;
		int rightY = this.field_74197_n + 4;

		for (int i = 0; i < this.tabs.size(); i++)
		{
			Tab tab = this.tabs.get(i);

			if (tab.isLeftSide())
			{
				corners[i] = new int[] { this.field_74198_m - tab.getWidth(), leftY };
				leftY += tab.getHeight();
			}
			else
			{
				corners[i] = new int[] { this.field_74198_m + this.field_74194_b, rightY };
				rightY += tab.getHeight();
			}
		}

		return corners;
	}

	private boolean isOver(Tab tab, int[] corner, int mouseX, int mouseY)
	{
		return mouseX >= corner[0] && mouseX < corner[0] + tab.getWidth() && mouseY >= corner[1] && mouseY < corner[1] + tab.getHeight();
	}
}
