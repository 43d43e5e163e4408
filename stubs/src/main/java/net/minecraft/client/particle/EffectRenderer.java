// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.particle.EffectRenderer) for running this mod; not the host's code.
package net.minecraft.client.particle;

public class EffectRenderer
{
}
