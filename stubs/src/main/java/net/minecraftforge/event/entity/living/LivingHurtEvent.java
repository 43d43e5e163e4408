// Plain stand-in of Forge (net.minecraftforge.event.entity.living.LivingHurtEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent extends net.minecraftforge.event.entity.living.LivingEvent
{
}
