package bluedart.gui.storage;

import bluedart.gui.machine.GuiMachine;
import bluedart.proxy.Proxies;

import org.lwjgl.opengl.GL11;

/**
 * Force Storage Unit screen (GUI 24): the unit's rows over the player's inventory, on the game's
 * own chest background, with the access tab.
 */
public class GuiStorage extends GuiMachine
{
	private ContainerStorage storage;

	public GuiStorage(ContainerStorage storage)
	{
		super(storage);
		this.storage = storage;
		this.field_74194_b = 176;
		this.field_74195_c = 114 + storage.rows * 18;

		this.addTab(this.accessTab);
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		int posX = (this.field_73880_f - this.field_74194_b) / 2;
		int posY = (this.field_73881_g - this.field_74195_c) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindTexture("textures/gui/container/generic_54.png");
		this.func_73729_b(posX, posY, 0, 0, this.field_74194_b, this.storage.rows * 18 + 17);
		this.func_73729_b(posX, posY + this.storage.rows * 18 + 17, 0, 126, this.field_74194_b, 96);

		this.field_73886_k.func_78276_b("Force Storage", posX + 8, posY + 6, 0x404040);
	}
}
