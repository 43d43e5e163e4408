// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.EntityRenderer) for running this mod; not the host's code.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

/** The world renderer; draws nothing here. */
public class EntityRenderer
{
	private Minecraft field_78531_r;

	public EntityRenderer(Minecraft mc)
	{
		this.field_78531_r = mc;
	}

	/** setupOverlayRendering */
	public void func_78478_c()
	{
	}
}
