// Plain stand-in of Forge (net.minecraftforge.event.entity.player.EntityInteractEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

public class EntityInteractEvent extends net.minecraftforge.event.entity.player.PlayerEvent
{
}
