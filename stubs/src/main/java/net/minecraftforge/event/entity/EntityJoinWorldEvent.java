// Plain stand-in of Forge (net.minecraftforge.event.entity.EntityJoinWorldEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity;

public class EntityJoinWorldEvent extends net.minecraftforge.event.entity.EntityEvent
{
}
