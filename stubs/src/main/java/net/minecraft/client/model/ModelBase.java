// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.model.ModelBase) for running this mod; not the host's code.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A model made of ModelRenderer parts; draws nothing. */
public abstract class ModelBase
{
	/** textureWidth */
	public int field_78090_t = 64;
	/** textureHeight */
	public int field_78089_u = 32;

	/** render */
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
	{
	}

	/** setRotationAngles */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
	{
	}
}
