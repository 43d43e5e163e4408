// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.entity.Render) for running this mod; not the host's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** An entity renderer; draws nothing. */
public abstract class Render
{
	/** doRender */
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(Entity entity);

	/** bindTexture */
	protected void func_110776_a(ResourceLocation location)
	{
	}

	/** setRenderManager: a renderer that draws nothing needs no manager */
	public void func_76976_a(RenderManager manager)
	{
	}
}
