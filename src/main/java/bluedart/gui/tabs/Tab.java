package bluedart.gui.tabs;

import bluedart.proxy.Proxies;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

/**
 * A ledger-style tab on the side of a machine screen (GuiMachine). Closed it is a small square;
 * a click slides it open, step by step, to maxWidth by maxHeight, and only then does it show its
 * contents. The screen hands draw the tab's top left corner.
 */
public abstract class Tab
{
	/** Width and height of a closed tab. */
	public static final int CLOSED_SIZE = 24;
	/** Pixels the tab grows or shrinks per frame. */
	public static final int SLIDE_STEP = 8;

	protected Gui parent;
	protected boolean leftSide;
	protected int overlayColor = 0xFFFFFF;
	protected int maxHeight = CLOSED_SIZE;
	protected int maxWidth = CLOSED_SIZE;
	protected FontRenderer tabFontRenderer;

	private boolean open;
	private int currentWidth = CLOSED_SIZE;
	private int currentHeight = CLOSED_SIZE;

	public Tab(Gui parent)
	{
		this.parent = parent;
		// Screens are built before the client hands them its font, so the client's own is used.
		this.tabFontRenderer = Minecraft.func_71410_x().field_71466_p;
	}

	/**
	 * Draws the tab with its top left corner at x, y.
	 */
	public abstract void draw(int x, int y);

	/**
	 * Text shown while the mouse is over the tab and it is not open, or null for none.
	 */
	public abstract String getTooltip();

	/**
	 * A click inside the opened tab, relative to its corner. Returns whether the tab used it; an
	 * unused click closes the tab.
	 */
	public boolean mouseClicked(int x, int y, int button)
	{
		return false;
	}

	public void toggleOpen()
	{
		this.open = !this.open;
	}

	/**
	 * Slides the tab one step towards its open or closed size.
	 */
	public void update()
	{
		int width = this.open ? this.maxWidth : CLOSED_SIZE;
		int height = this.open ? this.maxHeight : CLOSED_SIZE;

		this.currentWidth = slide(this.currentWidth, width);
		this.currentHeight = slide(this.currentHeight, height);
	}

	private static int slide(int current, int target)
	{
		if (current < target)
			return Math.min(target, current + SLIDE_STEP);
		if (current > target)
			return Math.max(target, current - SLIDE_STEP);
		return current;
	}

	public boolean isLeftSide()
	{
		return this.leftSide;
	}

	public int getWidth()
	{
		return this.currentWidth;
	}

	public int getHeight()
	{
		return this.currentHeight;
	}

	public boolean isFullyOpened()
	{
		return this.open && this.currentWidth >= this.maxWidth && this.currentHeight >= this.maxHeight;
	}

	/**
	 * Fills the tab's current area with its colour.
	 */
	protected void drawBackground(int x, int y)
	{
		Gui.func_73734_a(x, y, x + this.currentWidth, y + this.currentHeight, 0xFF000000 | this.overlayColor);
	}

	/**
	 * Draws icon iconIndex of a sheet of 16 by 16 icons, 16 to a row.
	 */
	protected void drawIcon(String texture, int iconIndex, int x, int y)
	{
		Proxies.common.bindDartTexture(texture);
		this.parent.func_73729_b(x, y, (iconIndex % 16) * 16, (iconIndex / 16) * 16, 16, 16);
	}
}
