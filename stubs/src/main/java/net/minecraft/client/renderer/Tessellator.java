// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.Tessellator) for running this mod; not the host's code.
package net.minecraft.client.renderer;

public class Tessellator
{
}
