// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.entity.RenderItem) for running this mod; not the host's code.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

/** Renders dropped items and items in slots; draws nothing. */
public class RenderItem extends net.minecraft.client.renderer.entity.Render
{
	/** Stand-in only: every icon drawn through func_94149_a, in order. */
	public static final List<Icon> icons = new ArrayList<Icon>();

	/** doRenderItem */
	public void func_77014_a(EntityItem entity, double x, double y, double z, float yaw, float partialTicks)
	{
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		this.func_77014_a((EntityItem) entity, x, y, z, yaw, partialTicks);
	}

	protected ResourceLocation func_110775_a(Entity entity)
	{
		return TextureMap.field_110575_b;
	}

	/** renderItemOverlayIntoGUI (stack size and damage bar) */
	public void func_94148_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y, String text)
	{
	}

	/** renderIcon */
	public void func_94149_a(int x, int y, Icon icon, int width, int height)
	{
		icons.add(icon);
	}
}
