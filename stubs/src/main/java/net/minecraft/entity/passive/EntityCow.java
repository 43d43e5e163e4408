// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityCow) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public class EntityCow extends net.minecraft.entity.passive.EntityAnimal
{
}
