// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.audio.SoundPool) for running this mod; not the host's code.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundPool
{
	/** Stand-in only: every sound name added, in order. */
	public final List<String> names = new ArrayList<String>();

	/** addSound */
	public void func_77459_a(String name)
	{
		this.names.add(name);
	}
}
