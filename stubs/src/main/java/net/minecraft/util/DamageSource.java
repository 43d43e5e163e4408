// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.DamageSource) for running this mod; not the host's code.
package net.minecraft.util;

public class DamageSource
{
}
