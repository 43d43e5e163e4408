package bluedart.energy.gui;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.Icon;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import org.lwjgl.opengl.GL11;

/**
 * Force Engine screen (GUI 7): the fuel tank on the left and the throttle tank on the right as
 * gauges, with the power the engine holds and whether it runs.
 */
public class GuiEngine extends GuiContainer
{
	private ContainerForceEngine container;

	public GuiEngine(ContainerForceEngine container)
	{
		super(container);
		this.container = container;
		this.field_74194_b = 176;
		this.field_74195_c = 166;
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.ENGINE_GUI_PNG);
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.field_74195_c);

		this.displayGauge(posX + 44, posY + 14, this.container.engine.fuelTank);
		this.displayGauge(posX + 116, posY + 14, this.container.engine.throttleTank);

		this.field_73886_k.func_78276_b("Force Engine", posX + 60, posY + 5, 0x404040);
		this.field_73886_k.func_78276_b((int) this.container.engine.stored + " MJ", posX + 68, posY + 34, 0x404040);
		this.field_73886_k.func_78276_b(this.container.engine.active ? "Running" : "Idle", posX + 68, posY + 46, 0x404040);
	}

	/**
	 * Fills a 16 by 58 gauge from the bottom with the tank's fluid, a full tank filling it, then draws
	 * the gauge's frame over it.
	 */
	private void displayGauge(int x, int y, FluidTank tank)
	{
		FluidStack liquid = tank.getFluid();

		if (liquid != null && liquid.getFluid() != null)
		{
			int left = (int) (58.0F * liquid.amount / tank.getCapacity());
			int start = 0;
			Icon icon = liquid.getFluid().getStillIcon();

			if (icon == null)
				icon = FluidRegistry.LAVA.getStillIcon();

			Proxies.common.bindTexture("textures/atlas/blocks.png");

			while (left > 0)
			{
				int height = Math.min(16, left);
				this.func_94065_a(x, y + 58 - height - start, icon, 16, height);
				left -= height;
				start += height;
			}

			Proxies.common.bindDartTexture(Constants.ENGINE_GUI_PNG);
		}

		this.func_73729_b(x, y, 176, 0, 16, 58);
	}
}
