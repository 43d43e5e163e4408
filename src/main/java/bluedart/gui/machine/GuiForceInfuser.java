/*
 * The constructor sizes the window and registers two tabs with four hint lines, init adds the
 * single Infuse button, a press of that button sends the tile's location to the server, and the
 * background pass draws the texture and title.
 */
package bluedart.gui.machine;

import bluedart.core.Constants;
import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketDimCoords;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

/**
 * Force Infuser screen (GUI 5). Its "Infuse" button sends packet 5 (INFUSER_GO) with the
 * infuser's dimension and position; the server then runs the infuser's go for the player, which
 * reports in chat what is missing.
 */
public class GuiForceInfuser extends GuiMachine
{
	public ContainerForceInfuser infuser;

	public GuiForceInfuser(ContainerForceInfuser infuser)
	{
		super(infuser);
		this.infuser = infuser;
		// GuiMachine.tabCorners places right-side tabs at the left edge plus this width, so tabs
		// follow any change here.
		this.field_74194_b = 176;
		this.field_74195_c = 180;

		// Tabs on one side stack downward in the order they are added.
		this.addTab(this.infoTab);
		this.addTab(this.accessTab);

		this.infoTab.addInfoString("Put a Force tool in the top slot, an Upgrade Tome below it and upgrade materials in the eight middle slots.");
		this.infoTab.addInfoString("Containers of Liquid Force in the right slot are poured into the infuser's tank; every upgrade level costs Liquid Force.");
		this.infoTab.addInfoString("Each press of Infuse adds one level of each material's upgrade, never above the Upgrade Tome's level.");
		this.infoTab.addInfoString("The Upgrade Tome learns from every level it infuses and gains levels of its own.");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Id 0 is what func_73875_a checks, and the position is relative to the window corner that
		// super's init computes.
		this.field_73887_h.add(new GuiButton(0, this.field_74198_m + 62, this.field_74197_n + 62, 72, 20, "Infuse"));
	}

	@Override
	protected void func_73875_a(GuiButton button)
	{
		if (button.field_73741_f == 0)
		{
			// The dimension comes from the tile's world provider, and the coordinates from the
			// tile itself.
			PacketDispatcher.sendPacketToServer(new PacketDimCoords(DartPacket.INFUSER_GO, this.infuser.infuser.field_70331_k.field_73011_w.field_76574_g, this.infuser.infuser.field_70329_l, this.infuser.infuser.field_70330_m, this.infuser.infuser.field_70327_n).getPacket());
		}
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		// Centres the window: a 427-wide screen gives (427 - 176) / 2 = 125.
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindDartTexture(Constants.INFUSER_GUI_PNG);
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.field_74195_c);

		this.field_73886_k.func_78276_b("Force Infuser", posX + 62, posY + 6, 0x404040);
	}
}
