// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.audio.SoundManager) for running this mod; not the host's code.
package net.minecraft.client.audio;

/** The client's sounds: the pool keeps the names added; nothing is played. */
public class SoundManager
{
	/** soundPoolSounds */
	public SoundPool field_77379_b = new SoundPool();

	/** playSound at a position; there is no audio here. */
	public void func_77364_b(String name, float x, float y, float z, float volume, float pitch)
	{
	}
}
