// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.MovingObjectPosition) for running this mod; not the host's code.
package net.minecraft.util;

public class MovingObjectPosition
{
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

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hitVec)
	{
		this.field_72311_b = x;
		this.field_72312_c = y;
		this.field_72309_d = z;
		this.field_72310_e = side;
		this.field_72307_f = Vec3.func_72443_a(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
	}
}
