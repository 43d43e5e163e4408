/*
 * Draws the grinder screen: a vertical energy bar, a progress arrow while active, the speed
 * percentage and the title, plus an energy tooltip over the bar. It also serves as the base for
 * the crusher and extractor screens. The constructor calls the overridable addInfoStrings before
 * setting machineName, so a subclass's info text is what gets added, and a subclass can replace
 * the title after super() returns.
 */
package bluedart.gui.machine.ic2;

import bluedart.core.Constants;
import bluedart.gui.machine.GuiMachine;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileGrinder;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class GuiGrinder  extends GuiMachine {
	public ContainerGrinder grinder;

	private Rectangle energyBounds;
	/**
	 * Title drawn in the background pass; subclasses overwrite it.
	 */
	protected String machineName;

	public GuiGrinder(ContainerGrinder grinder) 
	{	
		super(grinder);
		this.grinder = grinder;
		field_74194_b = 176;
		field_74195_c = 166;

		addTab(this.infoTab);
		addTab(this.accessTab);

		addInfoStrings();
		machineName = "Force Grinder";
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		int posX = (field_73880_f - field_74194_b) / 2;
		int posY = (field_73881_g - field_74195_c) / 2;
		// Matches the 7x13 energy bar drawn below, which uses these bounds directly.
		energyBounds = new Rectangle(posX + 59, posY + 37, 7, 13);
	}

	protected void addInfoStrings()
	{			
		this.infoTab.addInfoString("The Force Grinder may be recolored with IC2 painters.");				
		this.infoTab.addInfoString("The Force Grinder can run on medium voltage and functions much like an Induction Furnace as it idles at 1 EU/t and functions at 16 EU/t.");		
		this.infoTab.addInfoString("The Force Grinder will use Force Grinding recipes first, and IC2 Macerator recipes if no recipe is found.");
		this.infoTab.addInfoString("This machine may be broken and moved without losing any of the data on it.");						
	}

	public List<String> handleItemTooltip(ItemStack stack, int mouseX, int mouseY, List<String> text) 
	{		
		// Before init the bounds are null; the exception is swallowed and the list is returned
		// unchanged.
		try 
		{			
			Point pointerLoc = new Point(mouseX, mouseY);		
			if (energyBounds.contains(pointerLoc)) 
			{				
				text.add("Energy: " + (int)grinder.grinder.stored);		
			} 
		}
		catch (Exception e) {}
		return text;
	}

	@Override
	public void func_74191_a(Slot slot, int slotNumber, int button, int mode) {
		super.func_74191_a(slot, slotNumber, button, mode);
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY) 
	{
		int posX = (field_73880_f - field_74194_b) / 2;
		int posY = (field_73881_g - field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.GRINDER_GUI_PNG);
		func_73729_b(posX, posY, 0, 0, field_74194_b, field_74195_c);
		
		try
		{  			
			float energy = (float)this.grinder.grinder.stored / 1f;

			// The bar fills upward. At half of MAX_STORED, 0.5 times 13 truncates to 6 pixels,
			// drawn 7 pixels below the bar top with the texture row shifted to match.
			if (this.grinder.grinder.stored > 0) {
				int distance = (int)((energy/TileGrinder.MAX_STORED)*energyBounds.height);

				if (distance < 0) distance = 0;
				if (distance > energyBounds.height) distance = energyBounds.height;				
				func_73729_b(energyBounds.x, energyBounds.y+(energyBounds.height-distance), 179, 1+(energyBounds.height-distance), energyBounds.width, distance);
			}
			if (this.grinder.grinder.active && this.grinder.grinder.progress > 0) {				
				float progress = 1f * this.grinder.grinder.progress / 1f;
				// Progress scales onto a 22-pixel arrow; for example, half of MAX_PROGRESS gives
				// 11.
				int distance = (int)((progress/TileGrinder.MAX_PROGRESS)*22);

				if (distance < 0) distance = 0;
				if (distance > 22) distance = 22;				
				func_73729_b(posX+80, posY+35, 177, 14, distance, 16);
			}

			// Speed is divided by 100 to get the percent, so a speed of 10000 shows 100%.
			int percent = (int) (this.grinder.grinder.speed/100.0f);
			this.field_73886_k.func_78276_b("Speed:", posX + 10, posY + 34, 0x404040);
			this.field_73886_k.func_78276_b("" + percent + "%", posX + 14, posY + 44, 0x404040);
			// Inside the try, so a failure earlier in this block also skips all three text lines.
			this.field_73886_k.func_78276_b(machineName, posX + 50, posY + 6, 0x404040);
		}
		catch (Exception e)
		{

		}
	}
}
