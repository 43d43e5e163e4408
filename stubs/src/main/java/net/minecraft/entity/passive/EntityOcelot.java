// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityOcelot) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public class EntityOcelot extends net.minecraft.entity.passive.EntityTameable
{
}
