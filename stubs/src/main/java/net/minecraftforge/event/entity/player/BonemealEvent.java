// Plain stand-in of Forge (net.minecraftforge.event.entity.player.BonemealEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

public class BonemealEvent extends net.minecraftforge.event.entity.player.PlayerEvent
{
}
