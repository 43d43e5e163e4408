/*
 * Shows the message stored in a stack's fortune tag on a 236 by 69 backdrop centered on screen.
 * Text that fits on one line is centered exactly; longer text is wrapped to a 203-pixel column and
 * centered vertically by its line count. Key codes 1 and 18 close the screen.
 */
package bluedart.gui;

import bluedart.core.Constants;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiFortune extends GuiScreen
{
	private EntityPlayer player;
	private String text;
	private int xSize = 236;
	private int ySize = 69;
	private int posX;
	private int posY;

	private int guiLeft;
	private int guiTop;

	public GuiFortune(EntityPlayer player, ItemStack stack)
	{
		this.player = player;

		// A stack without a tag shows an empty message.
		if (stack.func_77942_o())
		{
			text = stack.func_77978_p().func_74779_i("fortune");
		}
		else
		{
			text = "";
		}
	}

	private void closeGui()
	{
		player.func_71053_j();
	}

	@Override
	protected void func_73869_a(char par1, int par2)
	{
		if (par2 == Keyboard.KEY_ESCAPE || par2 == Keyboard.KEY_E)
		{
			closeGui();
		}
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73863_a(int par1, int par2, float par3)
	{
		func_73873_v_();
		GL11.glColor4f(1, 1, 1, 1);
		Proxies.common.bindDartTexture(Constants.FORTUNE_PNG);
		posX = (field_73880_f - xSize) / 2;
		posY = (field_73881_g - ySize) / 2;
		func_73729_b(posX, posY, 0, 0, xSize, ySize);
		// xSize - 33 is the 203-pixel text column; rows counts the full columns the text
		// overflows, so a width of 450 gives rows 2.
		int rows = field_73886_k.func_78256_a(text) / (xSize - 33);
		int remainder = field_73886_k.func_78256_a(text) % (xSize - 33);
		GL11.glColor4f(0, 0, 0, 1F);
		if (rows == 0)
		{
			posX = (field_73880_f - field_73886_k.func_78256_a(text)) / 2;
			posY = (field_73881_g - field_73886_k.field_78288_b) / 2;
			field_73886_k.func_78276_b(text, posX, posY, 0x404040);
		}
		else
		{
			// With rows 2 the text is taken as three lines tall and its top sits half that height
			// above screen center, starting 15 pixels inside the backdrop.
			posY = field_73881_g / 2 - (field_73886_k.field_78288_b * (rows + 1)) / 2;
			field_73886_k.func_78279_b(text, posX + 15, posY, xSize - 33, 0x404040);
		}
	}
}
