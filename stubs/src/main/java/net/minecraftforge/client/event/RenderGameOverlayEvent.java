// Plain stand-in of Forge (net.minecraftforge.client.event.RenderGameOverlayEvent) for running this mod; not the host's code.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent extends net.minecraftforge.event.Event
{
}
