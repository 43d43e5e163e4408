// Plain stand-in of Forge (net.minecraftforge.client.event.sound.SoundLoadEvent) for running this mod; not the host's code.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.SoundManager;

/** Posted when the client's sounds load; handlers add their sounds to the manager. */
public class SoundLoadEvent extends net.minecraftforge.event.Event
{
	public final SoundManager manager;

	public SoundLoadEvent(SoundManager manager)
	{
		this.manager = manager;
	}
}
