// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityPig) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public class EntityPig extends net.minecraft.entity.passive.EntityAnimal
{
}
