// Plain stand-in of Minecraft 1.6.4 (net.minecraft.stats.Achievement) for running this mod; not the host's code.
package net.minecraft.stats;

public class Achievement extends net.minecraft.stats.StatBase
{
}
