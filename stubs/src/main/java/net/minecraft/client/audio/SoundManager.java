// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.audio.SoundManager) for running this mod; not the host's code.
package net.minecraft.client.audio;

/** The client's sounds: the pools keep the names added; nothing is played. */
public class SoundManager
{
	/** soundPoolSounds */
	public SoundPool field_77379_b = new SoundPool();
	/** soundPoolStreaming */
	public SoundPool field_77380_c = new SoundPool();
	/** soundPoolMusic */
	public SoundPool field_77377_d = new SoundPool();

	/** addSound */
	public void func_77372_a(String name)
	{
		this.field_77379_b.func_77459_a(name);
	}

	/** playSound at a position; there is no audio here. */
	public void func_77364_b(String name, float x, float y, float z, float volume, float pitch)
	{
	}
}
