/*
 * Draws the frame container's screen as a 176 by 227 background from the frame texture, centered
 * on screen. It also holds helpers that read a size value from a frame slot's stack tag and draw a
 * strip of that texture whose height grows with the size.
 */
package bluedart.gui;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class GuiFrame extends GuiContainer
{
	private int posX;
	private int posY;
	private int size;
	private String texture;
	private ContainerFrame container;

	public GuiFrame(ContainerFrame container)
	{
		super(container);
		this.container = container;
		field_74194_b = 176;
		field_74195_c = 227;
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
	}

	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		posX = (field_73880_f - field_74194_b) / 2;
		posY = (field_73881_g - field_74195_c) / 2;

		GL11.glColor4f(1, 1, 1, 1);
		Proxies.common.bindDartTexture(Constants.FRAME_GUI_PNG);
		func_73729_b(posX, posY, 0, 0, field_74194_b, field_74195_c);
	}

	private int getSize(int slot)
	{
		// A slot with no stack or no tag reports size 0.
		int size = 0;
		ItemStack stack = container.frame.func_70301_a(slot);
		if(stack != null && stack.func_77942_o())
		{
			size = stack.func_77978_p().func_74762_e("size");
		}
		return size;
	}
	
	private void drawSlotter(int size, int x, int y)
	{
		// Size 0 draws nothing.
		if(size == 0)
		{
			return;
		}
		Proxies.common.bindDartTexture(Constants.FRAME_GUI_PNG);
		int textureY = 0;
		// Height grows 18 pixels per 8 of size: 16 gives 14 + 36 = 50.
		int height = 14 + (18 * (size / 8));
		// Sizes other than 8, 16, 24, 32 and 40 keep texture row 0, the same row used for 32.
		switch(size)
		{
			case 8:
				textureY = 90;
				break;
			case 16:
				textureY = 122;
				break;
			case 24:
				textureY = 172;
				break;
			case 32:
				textureY = 0;
				break;
			case 40:
				textureY = 86;
				break;
			default:
				break;
		}
		func_73729_b(x, y, 0, textureY, 158, height);
	}
}
