// Plain stand-in of Forge (net.minecraftforge.client.event.sound.SoundLoadEvent) for running this mod; not the host's code.
package net.minecraftforge.client.event.sound;

public class SoundLoadEvent extends net.minecraftforge.event.Event
{
}
