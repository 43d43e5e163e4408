// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.model.ModelRenderer) for running this mod; not the host's code.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** One part of a model: its boxes are not kept and it draws nothing, but its pose fields are plain values. */
public class ModelRenderer
{
	/** textureWidth */
	public float field_78801_a;
	/** textureHeight */
	public float field_78799_b;
	/** textureOffsetX */
	private int field_78803_o;
	/** textureOffsetY */
	private int field_78813_p;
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
	/** childModels */
	public List field_78805_m;
	/** boxName */
	public final String field_78802_n;

	public ModelRenderer(ModelBase model, String name)
	{
		this.field_78801_a = 64.0F;
		this.field_78799_b = 32.0F;
		this.field_78802_n = name;

		if (model != null)
		{
			model.field_78092_r.add(this);
			this.func_78787_b(model.field_78090_t, model.field_78089_u);
		}
	}

	public ModelRenderer(ModelBase model)
	{
		this(model, (String) null);
	}

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY)
	{
		this(model);
		this.func_78784_a(textureOffsetX, textureOffsetY);
	}

	/** addChild */
	public void func_78792_a(ModelRenderer child)
	{
		if (this.field_78805_m == null)
		{
			this.field_78805_m = new ArrayList();
		}

		this.field_78805_m.add(child);
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int x, int y)
	{
		this.field_78803_o = x;
		this.field_78813_p = y;
		return this;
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
		this.field_78801_a = (float) width;
		this.field_78799_b = (float) height;
		return this;
	}
}
