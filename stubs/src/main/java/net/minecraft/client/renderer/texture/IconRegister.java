// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.texture.IconRegister) for running this mod; not the host's code.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister
{
	/** registerIcon */
	Icon func_94245_a(String name);
}
