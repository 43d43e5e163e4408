// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.particle.EntityFX) for running this mod; not the host's code.
package net.minecraft.client.particle;

public class EntityFX extends net.minecraft.entity.Entity
{
}
