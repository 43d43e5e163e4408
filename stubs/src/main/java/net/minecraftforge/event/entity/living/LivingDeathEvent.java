// Plain stand-in of Forge (net.minecraftforge.event.entity.living.LivingDeathEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent extends net.minecraftforge.event.entity.living.LivingEvent
{
}
