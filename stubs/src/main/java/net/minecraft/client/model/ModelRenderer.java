// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.model.ModelRenderer) for running this mod; not the host's code.
package net.minecraft.client.model;

/** One part of a model: its boxes and texture are not kept and it draws nothing, but its pose fields are plain values. */
public class ModelRenderer
{
	/** rotationPointX */
	public float field_78800_c;
	/** rotationPointY */
	public float field_78797_d;
	/** rotationPointZ */
	public float field_78798_e;
	/** rotateAngleX */
	public float field_78795_f;
	/** rotateAngleY */
	public float field_78796_g;
	/** rotateAngleZ */
	public float field_78808_h;
	/** mirror */
	public boolean field_78809_i;
	/** showModel */
	public boolean field_78806_j = true;

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY)
	{
	}

	/** addBox */
	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth)
	{
		return this;
	}

	/** addBox with an inflation */
	public void func_78790_a(float x, float y, float z, int width, int height, int depth, float inflate)
	{
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z)
	{
		this.field_78800_c = x;
		this.field_78797_d = y;
		this.field_78798_e = z;
	}

	/** render */
	public void func_78785_a(float scale)
	{
	}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int width, int height)
	{
		return this;
	}
}
