// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityAmbientCreature) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public abstract class EntityAmbientCreature extends net.minecraft.entity.EntityLiving
{
}
