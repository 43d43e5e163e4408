package bluedart.client.renderer.entity;

import bluedart.client.model.ModelEnderTot;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the Ender Tot with its model and the mod's Ender Tot texture.
 */
public class RenderEnderTot extends RenderLiving
{
	private static final ResourceLocation texture = new ResourceLocation("dartcraft", "textures/entity/enderTot.png");

	public RenderEnderTot()
	{
		super(new ModelEnderTot(), 0.3F);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return texture;
	}
}
