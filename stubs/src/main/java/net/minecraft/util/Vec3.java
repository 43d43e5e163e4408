// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.Vec3) for running this mod; not the host's code.
package net.minecraft.util;

public class Vec3
{
}
