/*
 * Draws the generator screen and its tooltips from the container's generator tile: an energy bar,
 * a fuel gauge that fills upward, a fluid tank gauge and the title, all over one background
 * texture. The init override computes screen rectangles that match the drawn gauges, and
 * handleItemTooltip tests the mouse against them, so tooltips only work after init has run. A
 * right-side energy tab reports maximum output and efficiency. Reads of tile state are wrapped in
 * try blocks, so a failure just skips that gauge or tooltip line.
 */
package bluedart.gui.machine.ic2;

import bluedart.core.Constants;
import bluedart.gui.machine.GuiMachine;
import bluedart.gui.tabs.Tab;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileGenerator;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

public class GuiGenerator extends GuiMachine
{
	public ContainerGenerator container;

	/**
	 * Screen-space hit areas for tooltips, built in init from the centred GUI origin; they are
	 * null before then.
	 */
	private Rectangle fuelBounds;
	private Rectangle tankBounds;
	private Rectangle energyBounds;

	public GuiGenerator(ContainerGenerator container) 
	{	
		super(container);
		this.container = container;
		field_74194_b = 176;
		field_74195_c = 166;

		addTab(new EnergyTab(this));

		addTab(this.infoTab);
		addTab(this.accessTab);

		addInfoStrings();
	}

	/**
	 * Centres the 176x166 GUI in the screen and places each hit area over its drawn gauge; for
	 * example, the energy rectangle covers the 24x9 bar drawn at the same offset.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		// x is 83
		// y is 35

		int posX = (field_73880_f - field_74194_b) / 2;
		int posY = (field_73881_g - field_74195_c) / 2;
		fuelBounds = new Rectangle(posX + 83, posY + 35, 11, 14);
		tankBounds = new Rectangle(posX + 44, posY + 14, 18, 58);
		energyBounds = new Rectangle(posX + 109, posY + 39, 24, 9);
	}

	private void addInfoStrings()
	{			
		this.infoTab.addInfoString("Force Generators may be recolored with dyes or IC2 Painters.");		
		this.infoTab.addInfoString("Force Generators retain their fuel when idling and data when broken, like Force Furnaces.");		
		this.infoTab.addInfoString("Force Furnaces can be upgraded to Generators without losing stored items or fuel.");
		this.infoTab.addInfoString("Force Generators generate the same amount of EU that normal Generators do, but they can also burn Force Engine liquids.");
		this.infoTab.addInfoString("Lava burns equivalently to Geothermal Generators and is used as a base when calculating other liquids' burn times.");
		this.infoTab.addInfoString("Force Generators function more efficiently with the Heat upgrade.");
		this.infoTab.addInfoString("The Speed upgrade will increase the Max Output in EU/t, so be careful when using this upgrade.");
		this.infoTab.addInfoString("Speed also increases the rate at which fuel is burned, but does not increase efficiency.");
		this.infoTab.addInfoString("Freezing will allow the Force Generator to run on Force Engine Throttles.");				
	}

	public List<String> handleItemTooltip(ItemStack stack, int mouseX, int mouseY, List<String> text) 
	{

		Point pointerLoc = new Point(mouseX, mouseY);
		// Each region adds its own line. A null region before init throws, the exception is
		// swallowed, and the list comes back unchanged.
		try 
		{		

			if (fuelBounds.contains(pointerLoc)) 
			{				
				text.add("Fuel: " + container.generator.fuel);		
			}
			if (tankBounds.contains(pointerLoc)) 
			{
				// Stays Empty if the tank, its fluid or the fluid type is null, since the chained
				// call then throws.
				String name = "Empty";
				try 
				{
					name = container.generator.tank.getFluid().getFluid().getName() + ": " + container.generator.tank.getFluid().amount;
				} 
				catch (Exception e) {}
				text.add(name);
			} 
			if (energyBounds.contains(pointerLoc)) 
			{				

				int stored = container.generator.stored;
				// Caps the shown value at the tile's maximum even if the stored count exceeds it.
				if (stored > TileGenerator.MAX_STORED) stored = TileGenerator.MAX_STORED;
				text.add("EU: " + stored);		
			} 
		}
		catch (Exception e) {}
		return text;
	}


	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY) 
	{
		int posX = (field_73880_f - field_74194_b) / 2;
		int posY = (field_73881_g - field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.GENERATOR_GUI_PNG);
		func_73729_b(posX, posY, 0, 0, field_74194_b, field_74195_c);

		try
		{  			
			// Held as a float so the ratio below is fractional; for example, half of MAX_STORED
			// gives a 12-pixel bar out of 24.
			float energy = this.container.generator.stored;

			int distance = (int)((energy/TileGenerator.MAX_STORED)*24);

			if (distance < 0) distance = 0;
			if (distance > 24) distance = 24;		
			func_73729_b(posX+109, posY+39, 176, 4, distance, 9);

			// Requiring maxFuel above zero avoids a division by zero. The gauge fills upward: fuel
			// 7 of 14 gives 7 pixels, drawn 7 pixels down from the gauge top with the texture
			// offset by the same amount.
			if ((this.container.generator.maxFuel > 0) && (this.container.generator.fuel > 0)) {
				distance = (int)((this.container.generator.fuel/(float)this.container.generator.maxFuel) * 14);
				if (distance < 0) distance = 0;
				if (distance > 24) distance = 24;		
				func_73729_b(posX+83, posY+35+(14-distance), 176, 17+(14 - distance), 11, distance);

			}
			if ((this.container.generator.tank != null) && (this.container.generator.tank.getFluid() != null))
				displayGauge(tankBounds.x, tankBounds.y, this.container.generator.tank.getFluid());

		}
		catch (Exception e)
		{

		}

		// Drawn outside the try so the title appears even when reading the tile fails.
		this.field_73886_k.func_78276_b("Force Generator", posX + 70, posY + 5, 0x404040);		
	}

	// draw the liquid overlay
	private void displayGauge(int x, int y, FluidStack liquid) {
		if(liquid == null) return;		

		int start = 0;

		// Maps the amount onto the 58-pixel gauge, with 10000 filling it; for example, 5000 gives
		// 29.
		int scaled =(int)(58.0F * liquid.amount / 10000.0F);

		Proxies.common.bindTexture("textures/atlas/blocks.png");

		int tileHeight;
		// Stacks 16-pixel tiles from the gauge bottom upward, with the last tile cut to the
		// remainder. For 29, a 16-pixel tile goes at y+42, then a 13-pixel tile at y+29. A zero
		// amount draws one empty tile and stops.
		do {
			tileHeight = 0;
			if(scaled > 16) {
				tileHeight = 16;
				scaled -= 16;
			} else {
				tileHeight = scaled;
				scaled = 0;
			}

			Icon icon = liquid.getFluid().getStillIcon();
			// Fluids without a still icon fall back to the lava texture.
			if(icon == null) {
				icon = FluidRegistry.LAVA.getStillIcon();
			}

			func_94065_a(x, y + 58 - tileHeight - start, icon, 16, 16 -(16 - tileHeight));
			start += 16;

		} while(tileHeight != 0 && scaled != 0);

		// gauge overlay
		Proxies.common.bindDartTexture(Constants.GENERATOR_GUI_PNG);		
		// Drawn last so the gauge markings sit over the fluid.
		func_73729_b(x, y, 176, 31, 16, 58);
	}

	/**
	 * Right-side tab showing the generator's offered energy as max output, and efficiency 1.5 with
	 * the heat flag set or 1.0 without it. Values are drawn only once the tab is fully open.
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
			if (this.isFullyOpened() && (container != null) && (container.generator != null))
			{				
				float output = (float) container.generator.getOfferedEnergy();
				boolean heat = container.generator.heat;


				int subColor = 0xE4E4E4;		

				this.tabFontRenderer.func_78261_a("Max Output", x + 22, y + 6, 0xFFFFFF);
				this.tabFontRenderer.func_78261_a("EU/t:", x + 8, y + 20, 0xFFFFFF);
				// Zero or negative output reads None.
				if (output > 0) this.tabFontRenderer.func_78261_a("" + output, x + 36, y + 20, subColor);
				else this.tabFontRenderer.func_78261_a("None", x + 36, y + 20, subColor);				
				this.tabFontRenderer.func_78261_a("Efficiency:", x + 8, y + 30, 0xFFFFFF);
				this.tabFontRenderer.func_78261_a((heat)?"1.5":"1.0", x + 64, y + 30, subColor);
			}
		}

		@Override
		public String getTooltip() 
		{			
			return null;
		}
	}		
}
