// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.model.ModelBiped) for running this mod; not the host's code.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/** A humanoid model: head, headwear, body, two arms and two legs; draws nothing. */
public class ModelBiped extends net.minecraft.client.model.ModelBase
{
	/** bipedHead */
	public ModelRenderer field_78116_c;
	/** bipedHeadwear */
	public ModelRenderer field_78114_d;
	/** bipedBody */
	public ModelRenderer field_78115_e;
	/** bipedRightArm */
	public ModelRenderer field_78112_f;
	/** bipedLeftArm */
	public ModelRenderer field_78113_g;
	/** bipedRightLeg */
	public ModelRenderer field_78123_h;
	/** bipedLeftLeg */
	public ModelRenderer field_78124_i;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float inflate)
	{
		this(inflate, 0.0F, 64, 32);
	}

	public ModelBiped(float inflate, float yOffset, int textureWidth, int textureHeight)
	{
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, inflate, 0.0F, yOffset, 0.0F);
		this.field_78114_d = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, inflate + 0.5F, 0.0F, yOffset, 0.0F);
		this.field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, inflate, 0.0F, yOffset, 0.0F);
		this.field_78112_f = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, inflate, -5.0F, 2.0F + yOffset, 0.0F);
		this.field_78113_g = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, inflate, 5.0F, 2.0F + yOffset, 0.0F);
		this.field_78113_g.field_78809_i = true;
		this.field_78123_h = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, inflate, -1.9F, 12.0F + yOffset, 0.0F);
		this.field_78124_i = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, inflate, 1.9F, 12.0F + yOffset, 0.0F);
		this.field_78124_i.field_78809_i = true;
	}

	private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float inflate, float px, float py, float pz)
	{
		ModelRenderer part = new ModelRenderer(this, u, v);
		part.func_78790_a(x, y, z, w, h, d, inflate);
		part.func_78793_a(px, py, pz);
		return part;
	}

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		this.field_78116_c.func_78785_a(scale);
		this.field_78115_e.func_78785_a(scale);
		this.field_78112_f.func_78785_a(scale);
		this.field_78113_g.func_78785_a(scale);
		this.field_78123_h.func_78785_a(scale);
		this.field_78124_i.func_78785_a(scale);
		this.field_78114_d.func_78785_a(scale);
	}

	/** setRotationAngles: the head follows yaw and pitch (degrees); arms and legs swing opposite each other with the walk. */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
	{
		float toRadians = (float) Math.PI / 180.0F;
		this.field_78116_c.field_78796_g = headYaw * toRadians;
		this.field_78116_c.field_78795_f = headPitch * toRadians;
		this.field_78114_d.field_78796_g = this.field_78116_c.field_78796_g;
		this.field_78114_d.field_78795_f = this.field_78116_c.field_78795_f;

		float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		this.field_78112_f.field_78795_f = -swing;
		this.field_78113_g.field_78795_f = swing;
		this.field_78123_h.field_78795_f = swing * 1.4F;
		this.field_78124_i.field_78795_f = -swing * 1.4F;
		// Minecraft's version then adds an idle sway from ageInTicks to the arms' Z angles and
		// poses the arms and body for sneaking, riding, held items and bow aiming; this stub
		// leaves the arms' Z angles at zero and ignores ageInTicks and the entity.
		this.field_78112_f.field_78808_h = 0.0F;
		this.field_78113_g.field_78808_h = 0.0F;
		this.field_78123_h.field_78796_g = 0.0F;
		this.field_78124_i.field_78796_g = 0.0F;
	}
}
