// Plain stand-in of Forge (net.minecraftforge.event.entity.player.PlayerEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent
{
}
