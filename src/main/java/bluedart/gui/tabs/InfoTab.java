package bluedart.gui.tabs;

import java.util.ArrayList;

import net.minecraft.client.gui.Gui;

/**
 * The machine screens' information tab, on the left side. It holds the machine's hints and shows
 * one at a time; a click inside the opened tab turns to the next hint, after the last one back to
 * the first.
 */
public class InfoTab extends Tab
{
	private ArrayList<String> info = new ArrayList<String>();
	private int shown;

	public InfoTab(Gui parent)
	{
		super(parent);
		leftSide = true;
		overlayColor = 0x5A8BD4;
		maxWidth = 124;
		maxHeight = 110;
	}

	public void addInfoString(String line)
	{
		this.info.add(line);
	}

	@Override
	public void draw(int x, int y)
	{
		drawBackground(x, y);
		this.tabFontRenderer.func_78261_a("?", x + 9, y + 8, 0xFFFFFF);

		if (this.isFullyOpened())
		{
			String title = "Information";

			if (this.info.size() > 1)
				title += " (" + (this.shown + 1) + "/" + this.info.size() + ")";

			this.tabFontRenderer.func_78261_a(title, x + 22, y + 8, 0xFFFFFF);

			if (this.info.size() > 0)
				this.tabFontRenderer.func_78279_b(this.info.get(this.shown), x + 8, y + 24, this.maxWidth - 16, 0x000000);
		}
	}

	@Override
	public boolean mouseClicked(int x, int y, int button)
	{
		// The header row still closes the tab; below it the click turns the page.
		if (y < 20 || this.info.size() < 2)
			return false;

		this.shown = (this.shown + 1) % this.info.size();
		return true;
	}

	@Override
	public String getTooltip()
	{
		return "Information";
	}
}
