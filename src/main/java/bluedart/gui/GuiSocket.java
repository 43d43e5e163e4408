/*
 * Draws ContainerSocket's screen: a 176 by 170 background plus one frame per socket slot, with the
 * count taken from the item inventory's size. Every tick the screen closes itself once the
 * container reports the tool is gone. A right click on an occupied slot while either Shift key is
 * held also sends the server a PacketInt carrying code 18 and the slot index.
 */
package bluedart.gui;

import bluedart.core.Constants;
import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketInt;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiSocket extends GuiContainer
{
	private int posX;
	private int posY;
	private int size;
	private int textureIndex;
	private ContainerSocket container;

	public GuiSocket(ContainerSocket cont)
	{
		super(cont);
		container = cont;
		field_74194_b = 176;
		field_74195_c = 170;
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		/** Check if the tool still exists **/
		if (!container.canStayOpen(container.user))
		{
			container.user.func_71053_j();
		}
	}

	@Override
	public void func_74191_a(Slot slot, int index, int button, int par4)
	{
		super.func_74191_a(slot, index, button, par4);
		// Runs after the superclass click, so occupancy is checked on the slot as that click left
		// it.
		if (slot != null && slot.func_75216_d())
		{
			if (button == 1)
			{
				slot.func_75211_c();
				if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
				{
					PacketDispatcher.sendPacketToServer(new PacketInt(DartPacket.DESOCKET, index).getPacket());
				}
			}
		}
	}

	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		posX = (field_73880_f - field_74194_b) / 2;
		posY = (field_73881_g - field_74195_c) / 2;

		GL11.glColor4f(1, 1, 1, 1);
		Proxies.common.bindDartTexture(Constants.SOCKET_PNG);
		func_73729_b(posX, posY, 0, 0, field_74194_b, field_74195_c);

		int size = container.contents.func_70302_i_();
		// Cases fall through: 3 draws all three frames, 2 the lower-left and top, 1 only the top,
		// and any other size draws none.
		switch (size)
		{
		case 3:
			// Each frame sits 5 pixels up and left of its slot: slot 2 at (98, 55) gets its frame
			// at (93, 50).
			func_73729_b(posX + 93, posY + 50, 176, 0, 26, 26);
		case 2:
			func_73729_b(posX + 57, posY + 50, 176, 0, 26, 26);
		case 1:
			func_73729_b(posX + 75, posY + 14, 176, 0, 26, 26);
		default:
			break;
		}
	}
}
