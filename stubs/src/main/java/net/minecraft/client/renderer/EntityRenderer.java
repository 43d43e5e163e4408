// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.EntityRenderer) for running this mod; not the host's code.
package net.minecraft.client.renderer;

/** The world renderer; draws nothing here. */
public class EntityRenderer
{
	/** setupOverlayRendering */
	public void func_78478_c()
	{
	}
}
