// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.settings.KeyBinding) for running this mod; not the host's code.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** A named key; its pressed state is set by the host (or a test) through func_74510_a. */
public class KeyBinding
{
	/** keybindArray: every binding made. */
	public static List field_74516_a = new ArrayList();

	/** keyDescription */
	public String field_74515_c;
	/** keyCode */
	public int field_74512_d;
	/** pressed */
	public boolean field_74513_e;

	public KeyBinding(String description, int keyCode)
	{
		this.field_74515_c = description;
		this.field_74512_d = keyCode;
		field_74516_a.add(this);
	}

	/** setKeyBindState: sets the pressed state of every binding on that key. */
	public static void func_74510_a(int keyCode, boolean pressed)
	{
		for (Object o : field_74516_a)
		{
			KeyBinding binding = (KeyBinding) o;

			if (binding.field_74512_d == keyCode)
			{
				binding.field_74513_e = pressed;
			}
		}
	}
}
