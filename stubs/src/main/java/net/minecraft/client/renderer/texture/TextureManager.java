// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.texture.TextureManager) for running this mod; not the host's code.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Binds textures; there is no OpenGL here, so binding does nothing. */
public class TextureManager
{
	/** bindTexture */
	public void func_110577_a(ResourceLocation location)
	{
	}
}
