// Plain stand-in of Forge (net.minecraftforge.event.entity.EntityEvent) for running this mod; not the host's code.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.event.Event
{
}
