// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.GuiTextField) for running this mod; not the host's code.
package net.minecraft.client.gui;

/**
 * A one-line text box with real editing: typed characters are inserted at the cursor (up to the
 * maximum length), Backspace (14) and Delete (211) remove a character, Home (199), End (207),
 * Left (203) and Right (205) move the cursor. Only a focused box takes keys. Nothing is drawn.
 */
public class GuiTextField extends net.minecraft.client.gui.Gui
{
	private final FontRenderer field_73815_a;
	private int field_73813_b;
	private int field_73814_c;
	private int field_73811_d;
	private int field_73812_e;
	private String field_73809_f = "";
	private int field_73810_i = 32;
	private boolean field_73821_k = true;
	private boolean field_73820_j;
	private int field_73817_o;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height)
	{
		this.field_73815_a = font;
		this.field_73813_b = x;
		this.field_73814_c = y;
		this.field_73811_d = width;
		this.field_73812_e = height;
	}

	/** updateCursorCounter: the cursor's blink, which nothing here draws */
	public void func_73780_a()
	{
	}

	/** setText: cut to the maximum length; the cursor goes to the end. */
	public void func_73782_a(String text)
	{
		this.field_73809_f = text.length() > this.field_73810_i ? text.substring(0, this.field_73810_i) : text;
		this.func_73803_e();
	}

	/** getText */
	public String func_73781_b()
	{
		return this.field_73809_f;
	}

	/** writeText: inserts the allowed characters at the cursor, as many as fit. */
	public void func_73792_b(String text)
	{
		StringBuilder allowed = new StringBuilder();

		for (char c : text.toCharArray())
		{
			if (isAllowed(c))
			{
				allowed.append(c);
			}
		}

		int room = this.field_73810_i - this.field_73809_f.length();
		String insert = allowed.length() > room ? allowed.substring(0, Math.max(0, room)) : allowed.toString();
		this.field_73809_f = this.field_73809_f.substring(0, this.field_73817_o) + insert + this.field_73809_f.substring(this.field_73817_o);
		this.field_73817_o += insert.length();
	}

	private static boolean isAllowed(char c)
	{
		return c >= ' ' && c != 127 && c != '\u00a7';
	}

	/** Removes count characters after the cursor (count > 0) or before it (count < 0). */
	private void delete(int count)
	{
		int from = Math.max(0, Math.min(this.field_73817_o, this.field_73817_o + count));
		int to = Math.min(this.field_73809_f.length(), Math.max(this.field_73817_o, this.field_73817_o + count));

		if (from < to)
		{
			this.field_73809_f = this.field_73809_f.substring(0, from) + this.field_73809_f.substring(to);
			this.field_73817_o = from;
		}
	}

	private void setCursor(int position)
	{
		this.field_73817_o = Math.max(0, Math.min(this.field_73809_f.length(), position));
	}

	/** setCursorPositionZero */
	public void func_73797_d()
	{
		this.setCursor(0);
	}

	/** setCursorPositionEnd */
	public void func_73803_e()
	{
		this.setCursor(this.field_73809_f.length());
	}

	/** textboxKeyTyped: true if the focused box used the key. */
	public boolean func_73802_a(char c, int key)
	{
		if (!this.field_73820_j)
		{
			return false;
		}

		switch (key)
		{
			case 14:
				this.delete(-1);
				return true;
			case 211:
				this.delete(1);
				return true;
			case 199:
				this.func_73797_d();
				return true;
			case 207:
				this.func_73803_e();
				return true;
			case 203:
				this.setCursor(this.field_73817_o - 1);
				return true;
			case 205:
				this.setCursor(this.field_73817_o + 1);
				return true;
			default:
				if (isAllowed(c))
				{
					this.func_73792_b(Character.toString(c));
					return true;
				}
				return false;
		}
	}

	/** mouseClicked: a click focuses the box if inside (and unfocuses it if outside, when allowed); a left click inside moves the cursor. */
	public void func_73793_a(int mouseX, int mouseY, int button)
	{
		boolean inside = mouseX >= this.field_73813_b && mouseX < this.field_73813_b + this.field_73811_d && mouseY >= this.field_73814_c && mouseY < this.field_73814_c + this.field_73812_e;

		if (this.field_73821_k)
		{
			this.func_73796_b(inside);
		}

		if (this.field_73820_j && inside && button == 0)
		{
			int offset = mouseX - this.field_73813_b - 4;
			int position = 0;

			while (position < this.field_73809_f.length() && this.field_73815_a.func_78256_a(this.field_73809_f.substring(0, position + 1)) <= offset)
			{
				position++;
			}

			this.setCursor(position);
		}
	}

	/** drawTextBox */
	public void func_73795_f()
	{
	}

	/** setMaxStringLength: a longer text is cut. */
	public void func_73804_f(int length)
	{
		this.field_73810_i = length;

		if (this.field_73809_f.length() > length)
		{
			this.field_73809_f = this.field_73809_f.substring(0, length);
			this.setCursor(this.field_73817_o);
		}
	}

	/** setFocused */
	public void func_73796_b(boolean focused)
	{
		this.field_73820_j = focused;
	}

	/** setCanLoseFocus */
	public void func_73805_d(boolean canLoseFocus)
	{
		this.field_73821_k = canLoseFocus;
	}
}
