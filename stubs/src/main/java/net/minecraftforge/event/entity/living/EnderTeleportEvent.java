// Plain stand-in of Forge (net.minecraftforge.event.entity.living.EnderTeleportEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.living;

public class EnderTeleportEvent extends net.minecraftforge.event.entity.living.LivingEvent
{
}
