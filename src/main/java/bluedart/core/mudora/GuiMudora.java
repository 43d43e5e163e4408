/*
 * Shows one PAGES entry at a time on a 192 by 192 panel centred on the screen. Setup places the
 * two arrow buttons, the button handler moves the page index and refreshes which arrows are
 * usable, and drawing reads the title, text and page number from that index, the one piece of
 * state they share.
 */
package bluedart.core.mudora;

import bluedart.client.IconDirectory;
import bluedart.proxy.Proxies;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * The Book of Mudora, "DartCraft 101" (GUI 19): a guide read one page at a time, turned with the
 * two arrow buttons. E or Escape closes it.
 */
public class GuiMudora extends GuiScreen
{
	/** Each page: its title, then its text. */
	public static final String[][] PAGES = {
		{ "DartCraft 101", "Power Ore gives Force Gems when it is mined. Force Gems lead to Force Ingots, Force Sticks and at last the Force Rod." },
		{ "The Force Rod", "Use a Force Rod on things to transmute them. Upgrades change what a rod does; sneak with an Ender rod to bind it to the place where you stand." },
		{ "Upgrades", "The Force Infuser upgrades Force tools: put in the tool, an Upgrade Tome and the materials, pour in Liquid Force and press Infuse. The tome limits the levels and learns with every use." },
		{ "Force Packs", "A Force Pack holds many items; sneak while using it to rename and recolour it. Member Cards kept in a pack collect, restock, craft or smelt items for you." },
		{ "Member Cards", "In a Member Card, left-click an item into a slot to have the pack collect it, or right-click it in to keep it stocked. A Craft card holds a recipe instead." },
		{ "Belts and Clipboards", "A Force Belt holds eight items, and its slot keys use the rods it carries. The Force Clipboard is a crafting grid that keeps its contents." },
		{ "Force Machines", "Force Furnaces and Generators take an upgrade core in their socket. Every machine remembers its owner, who can close it to others from its access tab." } };

	/**
	 * Index into PAGES; it starts at 0, the first page, for each new screen.
	 */
	private int page;
	private int xSize = 192;
	private int ySize = 192;
	private GuiButton previous;
	private GuiButton next;

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		// Centres the panel; e.g. a 427 wide screen gives (427 - 192) / 2 = 117 with integer
		// division, so the previous arrow sits at x 137 and the next arrow at 117 + 192 - 40 =
		// 269.
		int posX = (this.field_73880_f - this.xSize) / 2;
		int posY = (this.field_73881_g - this.ySize) / 2;

		// The button handler tells the arrows apart by ids 0 and 1, so these ids must stay matched
		// with it.
		this.previous = new GuiButton(0, posX + 20, posY + this.ySize - 32, 20, 20, "<");
		this.next = new GuiButton(1, posX + this.xSize - 40, posY + this.ySize - 32, 20, 20, ">");

		this.field_73887_h.add(this.previous);
		this.field_73887_h.add(this.next);
		this.updateButtons();
	}

	private void updateButtons()
	{
		// On the first page the previous arrow is switched off, and on the last (index 6 of the 7
		// pages) the next arrow is.
		this.previous.field_73742_g = this.page > 0;
		this.next.field_73742_g = this.page < PAGES.length - 1;
	}

	@Override
	protected void func_73875_a(GuiButton button)
	{
		// The bounds are checked again here, so the index cannot leave 0 to PAGES.length - 1
		// whatever state the buttons are in.
		if (button.field_73741_f == 0 && this.page > 0)
			this.page--;
		else if (button.field_73741_f == 1 && this.page < PAGES.length - 1)
			this.page++;

		this.updateButtons();
	}

	@Override
	protected void func_73869_a(char c, int key)
	{
		// Every other key is ignored.
		if (key == Keyboard.KEY_ESCAPE || key == Keyboard.KEY_E)
			this.field_73882_e.func_71373_a(null);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_73873_v_();

		int posX = (this.field_73880_f - this.xSize) / 2;
		int posY = (this.field_73881_g - this.ySize) / 2;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Proxies.common.bindTexture("textures/atlas/items.png");
		this.func_94065_a(posX, posY, IconDirectory.mudoraBg, this.xSize, this.ySize);

		String title = PAGES[this.page][0];
		// The title is centred by half the leftover width; the text below wraps at xSize - 40 =
		// 152 pixels starting 20 in, leaving equal margins.
		this.field_73886_k.func_78276_b(title, posX + (this.xSize - this.field_73886_k.func_78256_a(title)) / 2, posY + 16, 0x404040);
		this.field_73886_k.func_78279_b(PAGES[this.page][1], posX + 20, posY + 36, this.xSize - 40, 0x404040);

		// The number is one-based, e.g. index 2 draws "3 / 7".
		String number = (this.page + 1) + " / " + PAGES.length;
		this.field_73886_k.func_78276_b(number, posX + (this.xSize - this.field_73886_k.func_78256_a(number)) / 2, posY + this.ySize - 26, 0x404040);

		// Called last so that whatever the superclass draws lands on top of the background and
		// text.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
