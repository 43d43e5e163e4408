// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.material.Material) for running this mod; not the host's code.
package net.minecraft.block.material;

/**
 * Block materials reduced to three flags (liquid, solid, replaceable); Minecraft's class also
 * takes a map colour and tracks flammability, translucency, push mobility and tool need, none of
 * which is kept here.
 */
public class Material
{
	public static final Material field_76249_a = new Material().setNotSolid().setReplaceable();
	public static final Material field_76247_b = new Material();
	public static final Material field_76248_c = new Material();
	public static final Material field_76245_d = new Material();
	public static final Material field_76246_e = new Material();
	public static final Material field_76243_f = new Material();
	public static final Material field_76244_g = new Material().setLiquid();
	public static final Material field_76256_h = new Material().setLiquid();
	public static final Material field_76257_i = new Material();
	public static final Material field_76254_j = new Material().setNotSolid();
	public static final Material field_76253_m = new Material();
	public static final Material field_76250_n = new Material().setNotSolid().setReplaceable();
	public static final Material field_76251_o = new Material();
	public static final Material field_76265_p = new Material().setNotSolid();
	public static final Material field_76264_q = new Material();
	public static final Material field_76260_u = new Material();
	public static final Material field_76259_v = new Material().setNotSolid().setReplaceable();
	public static final Material field_76258_w = new Material();
	public static final Material field_76268_x = new Material();
	public static final Material field_76267_y = new Material();
	public static final Material field_76266_z = new Material();

	private boolean liquid;
	private boolean solid = true;
	private boolean replaceable;

	public Material()
	{
	}

	private Material setLiquid()
	{
		this.liquid = true;
		this.solid = false;
		this.replaceable = true;
		return this;
	}

	private Material setNotSolid()
	{
		this.solid = false;
		return this;
	}

	private Material setReplaceable()
	{
		this.replaceable = true;
		return this;
	}

	/** isLiquid */
	public boolean func_76224_d()
	{
		return this.liquid;
	}

	/** isSolid */
	public boolean func_76220_a()
	{
		return this.solid;
	}

	/** isReplaceable */
	public boolean func_76222_j()
	{
		return this.replaceable;
	}
}
