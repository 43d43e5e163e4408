/*
 * Draws the panel screen from the container's panel tile: a horizontal energy bar, a title that
 * names the tier, and an EU tooltip over the bar. A right-side tab shows the current generation
 * rate and the liquid force bonus. The hit rectangle is built in init, so the tooltip does nothing
 * until then, and failures while reading the tile are swallowed.
 */
package bluedart.gui.machine.ic2;

import bluedart.core.Constants;
import bluedart.gui.machine.GuiMachine;
import bluedart.gui.tabs.Tab;
import bluedart.proxy.Proxies;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class GuiPanel extends GuiMachine
{
	public ContainerPanel panel;
	
	private Rectangle energyBounds;

	public GuiPanel(ContainerPanel panel) 
	{	
		super(panel);
		this.panel = panel;
		field_74194_b = 176;
		field_74195_c = 166;

		addTab(new EnergyTab(this));

		addTab(this.infoTab);
		addTab(this.accessTab);

		addInfoStrings();
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		int posX = (field_73880_f - field_74194_b) / 2;
		int posY = (field_73881_g - field_74195_c) / 2;
		// Covers the 24x9 energy bar, which the draw method places at these same bounds.
		energyBounds = new Rectangle(posX + 90, posY + 39, 24, 9);
	}

	protected void addInfoStrings()
	{			
		this.infoTab.addInfoString("The Force Panel generates EU by collecting solar or lunar energy, although solar energy is more potent.");
		this.infoTab.addInfoString("Placing Liquid Force next to the Force Panel at the same height will throttle the panel to gather more energy.");
		this.infoTab.addInfoString("Due to the way in which Force Panels gather energy, rainfall actally increases the energy gathered.");
		this.infoTab.addInfoString("Force Panels must have a direct line of sight to the sky, or they will work very slowly.");		
	}

	public List<String> handleItemTooltip(ItemStack stack, int mouseX, int mouseY, List<String> text) 
	{		
		Point pointerLoc = new Point(mouseX, mouseY);
		try 
		{			
			if (energyBounds.contains(pointerLoc)) 
			{				

				int stored = (int)this.panel.panel.stored;
				// The tooltip caps at a fixed 25000, while the bar scales by getMaxStored.
				if (stored > 25000) stored = 25000;
				text.add("EU: " + stored);		
			} 
		}
		catch (Exception e) {}
		return text;
	}


	@Override
	public void func_74185_a(float partialTicks, int mouseX, int mouseY) 
	{
		int posX = (field_73880_f - field_74194_b) / 2;
		int posY = (field_73881_g - field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.PANEL_GUI_PNG);
		func_73729_b(posX, posY, 0, 0, field_74194_b, field_74195_c);

		// Set before the try so the base title still shows if the tile cannot be read.
		String name = "Force Panel";
		try
		{  						

			// Bar width is the stored-to-maximum ratio scaled to 24 pixels, then clamped to that
			// range.
			int distance = (int)((this.panel.panel.stored/this.panel.panel.getMaxStored())*24);

			if (distance < 0) distance = 0;
			if (distance > 24) distance = 24;		
			func_73729_b(energyBounds.x, energyBounds.y, 176, 4, distance, 9);
			
			// Tier 1 adds Mk2 and tier 2 adds Mk3; any other tier keeps the plain name.
			if (this.panel.panel.TIER == 1) name += " Mk2";
			if (this.panel.panel.TIER == 2) name += " Mk3";
		}
		catch (Exception e)
		{

		}

		this.field_73886_k.func_78276_b(name, posX + 50, posY + 5, 0x404040);		
	}

	/**
	 * Right-side tab listing the panel's rate in EU/t and its force bonus, drawn only when the tab
	 * is fully open.
	 */
	private class EnergyTab extends Tab
	{
		public EnergyTab(Gui parent) 
		{			
			super(parent);
			leftSide = false;
			overlayColor = 0xD45151;
			maxHeight = 48;
			maxWidth = 90;			
		}

		@Override
		public void draw(int x, int y) 
		{
			drawBackground(x, y);
			this.drawIcon(Constants.ITEMS_PNG, 49, x + 2, y + 2);
			if (this.isFullyOpened() && (panel != null) && (panel.panel != null))
			{				
				float output = panel.panel.getRate();				
				int subColor = 0xE4E4E4;		

				this.tabFontRenderer.func_78261_a("Generating", x + 22, y + 6, 0xFFFFFF);
				this.tabFontRenderer.func_78261_a("EU/t:", x + 8, y + 20, 0xFFFFFF);				
				this.tabFontRenderer.func_78261_a("" + output, x + 36, y + 20, subColor);
				this.tabFontRenderer.func_78261_a("Force:", x + 8, y + 30, 0xFFFFFF);
				// Shows 25 percent per counted liquid block, so 2 blocks read 50%.
				this.tabFontRenderer.func_78261_a("" + 25 * panel.panel.liquidBlocks + "%", x + 45, y + 30, subColor);	
 
			}
		}

		@Override
		public String getTooltip() 
		{			
			return null;
		}
	}		
}
