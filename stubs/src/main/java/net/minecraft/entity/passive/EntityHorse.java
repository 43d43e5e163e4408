// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityHorse) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public class EntityHorse extends net.minecraft.entity.passive.EntityAnimal
{
}
