// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.texture.TextureManager) for running this mod; not the host's code.
package net.minecraft.client.renderer.texture;

public class TextureManager
{
}
