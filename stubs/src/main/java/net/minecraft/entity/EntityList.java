// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.EntityList) for running this mod; not the host's code.
package net.minecraft.entity;

public class EntityList
{
}
