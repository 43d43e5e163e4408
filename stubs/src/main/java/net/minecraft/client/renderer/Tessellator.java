// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.Tessellator) for running this mod; not the host's code.
package net.minecraft.client.renderer;

/** The vertex batcher; takes every call and draws nothing. */
public class Tessellator
{
	/** instance */
	public static final Tessellator field_78398_a = new Tessellator();

	/** startDrawingQuads */
	public void func_78382_b()
	{
	}

	/** draw */
	public int func_78381_a()
	{
		return 0;
	}

	/** setBrightness */
	public void func_78380_c(int brightness)
	{
	}

	/** setColorRGBA_F */
	public void func_78369_a(float red, float green, float blue, float alpha)
	{
	}

	/** setColorOpaque_I */
	public void func_78378_d(int color)
	{
	}

	/** addVertexWithUV */
	public void func_78374_a(double x, double y, double z, double u, double v)
	{
	}

	/** addVertex */
	public void func_78377_a(double x, double y, double z)
	{
	}
}
