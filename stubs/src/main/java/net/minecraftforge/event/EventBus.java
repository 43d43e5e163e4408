// Plain stand-in of Forge (net.minecraftforge.event.EventBus) for running this mod; not the host's code.
package net.minecraftforge.event;

public class EventBus
{
}
