/*
 * Client screen for the TileCamo held by a ContainerCamo. It draws a 176 by 166 background, shows
 * a mode label derived from camo.type, and offers one Mode button. Clicking that button sends the
 * camo's x, y and z to the server in a PacketNBT tagged CAMO_MODE. The constructor also fills the
 * info tab with three help strings.
 */
package bluedart.gui.machine;

import bluedart.core.Constants;
import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketNBT;
import bluedart.proxy.Proxies;
import bluedart.tile.decor.TileCamo;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.nbt.NBTTagCompound;

import org.lwjgl.opengl.GL11;

public class GuiCamo extends GuiMachine
{

	public TileCamo camo;

	public GuiCamo(ContainerCamo camo)
	{
		super(camo);
		this.camo = camo.camo;
		this.field_74194_b = 176;
		this.field_74195_c = 166;
		this.addTab(this.infoTab);
		this.loadInfoStrings();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		// Centers the panel: with a width of 320 and field_74194_b of 176, posX is (320 - 176) / 2
		// = 72.
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		// Clearing first leaves the Mode button, id 0, as the only button, dropping any added by
		// super.
		this.field_73887_h.clear();

		this.field_73887_h.add(new GuiButton(0, posX + 30, posY + 35, 30, 20, "Mode"));

	}

	protected void loadInfoStrings()
	{
		this.infoTab.addInfoString("Camo blocks can mimic the appearance of any solid block that's placed into their internal storage.");
		this.infoTab.addInfoString("Camo blocks can be set to various modes, which will determine which players may pass through the block.");
		this.infoTab.addInfoString("If a Camo Block is mimicing a block with a light value it will emit light.");
	}

	@Override
	protected void func_73875_a(GuiButton button)
	{
		try
		{
			// The button is matched by its field_73744_e text, not by id. Any exception while
			// sending is ignored.
			if (button.field_73744_e.equals("Mode"))
			{
				NBTTagCompound comp = new NBTTagCompound();
				comp.func_74768_a("x", this.camo.field_70329_l);
				comp.func_74768_a("y", this.camo.field_70330_m);
				comp.func_74768_a("z", this.camo.field_70327_n);
				PacketDispatcher.sendPacketToServer(new PacketNBT(DartPacket.CAMO_MODE, comp).getPacket());
			}
		}

		catch (Exception e)
		{
		}
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY) // drawGuiContainerBackgroundLayer
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.CAMO_GUI_PNG);

		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.field_74195_c);

		String name = "Allow: ";

		// Types 0 and 3 keep the "Allow: " prefix, types 1 and 2 replace it, and any other value
		// shows just "Allow: ".
		switch (camo.type)
		{
			case 0:
				name = name + "All";
				break;
			case 1:
				name = "Owner Only";
				break;
			case 2:
				name = "Trap Mode";
				break;
			case 3:
				name = name + "None";
				break;
		}

		this.field_73886_k.func_78276_b(name, posX + 20, posY + 20, 0x404040);
	}
}
