// Plain stand-in of Forge (net.minecraftforge.event.Event) for running this mod; not the host's code.
package net.minecraftforge.event;

public class Event
{
}
