// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityAnimal) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public abstract class EntityAnimal extends net.minecraft.entity.EntityAgeable
{
}
