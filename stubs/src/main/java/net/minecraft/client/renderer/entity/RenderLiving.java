// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.entity.RenderLiving) for running this mod; not the host's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

/** Draws a living entity with its model and texture; draws nothing here. */
public abstract class RenderLiving extends Render
{
	public RenderLiving(ModelBase model, float shadowSize)
	{
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		this.func_110776_a(this.func_110775_a(entity));
	}
}
