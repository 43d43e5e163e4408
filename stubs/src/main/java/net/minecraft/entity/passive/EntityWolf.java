// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntityWolf) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public class EntityWolf extends net.minecraft.entity.passive.EntityTameable
{
}
