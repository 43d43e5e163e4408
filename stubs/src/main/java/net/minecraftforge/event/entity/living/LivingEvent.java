// Plain stand-in of Forge (net.minecraftforge.event.entity.living.LivingEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent
{
}
