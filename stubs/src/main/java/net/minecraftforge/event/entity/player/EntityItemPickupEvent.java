// Plain stand-in of Forge (net.minecraftforge.event.entity.player.EntityItemPickupEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

public class EntityItemPickupEvent extends net.minecraftforge.event.entity.player.PlayerEvent
{
}
