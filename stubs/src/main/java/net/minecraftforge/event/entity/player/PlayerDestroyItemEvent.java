// Plain stand-in of Forge (net.minecraftforge.event.entity.player.PlayerDestroyItemEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

public class PlayerDestroyItemEvent extends net.minecraftforge.event.entity.player.PlayerEvent
{
}
