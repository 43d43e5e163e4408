// Plain stand-in of Forge (net.minecraftforge.event.entity.living.LivingAttackEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent extends net.minecraftforge.event.entity.living.LivingEvent
{
}
