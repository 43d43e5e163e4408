// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.texture.TextureAtlasSprite) for running this mod; not the host's code.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

/** A registered icon: a 16x16 picture covering the whole (unloaded) sheet. */
public class TextureAtlasSprite implements Icon
{
	private final String field_110984_i;

	protected TextureAtlasSprite(String name)
	{
		this.field_110984_i = name;
	}

	public int func_94211_a()
	{
		return 16;
	}

	public int func_94216_b()
	{
		return 16;
	}

	public float func_94209_e()
	{
		return 0.0F;
	}

	public float func_94212_f()
	{
		return 1.0F;
	}

	public float func_94214_a(double u)
	{
		return (float) (u / 16.0D);
	}

	public float func_94206_g()
	{
		return 0.0F;
	}

	public float func_94210_h()
	{
		return 1.0F;
	}

	public float func_94207_b(double v)
	{
		return (float) (v / 16.0D);
	}

	public String func_94215_i()
	{
		return this.field_110984_i;
	}
}
