package bluedart.gui.machine;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import org.lwjgl.opengl.GL11;

/**
 * Force Furnace screen (GUI 17): the fuel flame and the cook arrow over ContainerFurnace, and the
 * info and access tabs.
 */
public class GuiFurnace extends GuiMachine
{
	public ContainerFurnace furnace;

	public GuiFurnace(ContainerFurnace furnace)
	{
		super(furnace);
		this.furnace = furnace;
		this.field_74194_b = 176;
		this.field_74195_c = 166;

		this.addTab(this.infoTab);
		this.addTab(this.accessTab);

		this.infoTab.addInfoString("The Force Furnace smelts twice as fast as a normal furnace, and only burns fuel while it has something to cook.");
		this.infoTab.addInfoString("Upgrade cores go into the socket in the top left corner: Speed cooks faster, Heat halves the fuel used and Experience gives ten times the experience.");
		this.infoTab.addInfoString("With Freezing the furnace freezes items instead of smelting them, and with Grinding it grinds them.");
		this.infoTab.addInfoString("Smelted items are handed to a neighbouring inventory when there is one, and the experience is kept until the output is taken.");
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.FURNACE_GUI_PNG);
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.field_74195_c);

		// The flame shrinks from the top as the fuel of the last item burnt runs out.
		if (this.furnace.furnace.maxFuel > 0 && this.furnace.furnace.fuel > 0)
		{
			int flame = (int) (14.0F * this.furnace.furnace.fuel / this.furnace.furnace.maxFuel);
			this.func_73729_b(posX + 56, posY + 36 + 14 - flame, 176, 14 - flame, 14, flame);
		}

		// cookTime counts up to maxCookTime while an item cooks and rests there when idle.
		if (this.furnace.furnace.active && this.furnace.furnace.maxCookTime > 0 && this.furnace.furnace.cookTime < this.furnace.furnace.maxCookTime)
		{
			int arrow = (int) (24.0F * this.furnace.furnace.cookTime / this.furnace.furnace.maxCookTime);
			this.func_73729_b(posX + 79, posY + 34, 176, 14, arrow + 1, 16);
		}

		this.field_73886_k.func_78276_b("Force Furnace", posX + 60, posY + 6, 0x404040);
	}
}
