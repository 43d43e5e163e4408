// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.texture.TextureMap) for running this mod; not the host's code.
package net.minecraft.client.renderer.texture;

public class TextureMap implements net.minecraft.client.renderer.texture.IconRegister
{
}
