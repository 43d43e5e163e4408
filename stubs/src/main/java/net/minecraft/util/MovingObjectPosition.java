// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.MovingObjectPosition) for running this mod; not the host's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition
{
	/** typeOfHit */
	public EnumMovingObjectType field_72313_a;
	/** blockX */
	public int field_72311_b;
	/** blockY */
	public int field_72312_c;
	/** blockZ */
	public int field_72309_d;
	/** sideHit */
	public int field_72310_e;
	/** hitVec */
	public Vec3 field_72307_f;
	/** entityHit */
	public Entity field_72308_g;

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hitVec)
	{
		this.field_72313_a = EnumMovingObjectType.TILE;
		this.field_72311_b = x;
		this.field_72312_c = y;
		this.field_72309_d = z;
		this.field_72310_e = side;
		this.field_72307_f = Vec3.func_72443_a(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
	}

	public MovingObjectPosition(Entity entity)
	{
		this.field_72313_a = EnumMovingObjectType.ENTITY;
		this.field_72308_g = entity;
		this.field_72307_f = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}
}
