// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.Minecraft) for running this mod; not the host's code.
package net.minecraft.client;

public class Minecraft
{
}
