// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityBat) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public class EntityBat extends net.minecraft.entity.passive.EntityAmbientCreature
{
}
