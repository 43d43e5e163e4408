// Plain stand-in of Forge (net.minecraftforge.event.entity.living.LivingDropsEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent extends net.minecraftforge.event.entity.living.LivingEvent
{
}
