// Plain stand-in of Forge (net.minecraftforge.event.entity.player.FillBucketEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.player;

public class FillBucketEvent extends net.minecraftforge.event.entity.player.PlayerEvent
{
}
