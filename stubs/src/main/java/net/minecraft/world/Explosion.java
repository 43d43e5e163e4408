// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.Explosion) for running this mod; not the host's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;

/**
 * An explosion: blocks within its size are destroyed where the blast, weakened by distance and by
 * each block's resistance, is still positive (no drops); it damages no entities.
 */
public class Explosion
{
	/** isSmoking: whether blocks are destroyed */
	public boolean field_82755_b = true;
	/** explosionX, explosionY, explosionZ */
	public double field_77284_b;
	public double field_77285_c;
	public double field_77282_d;
	/** explosionSize */
	public float field_77280_f;
	/** affectedBlockPositions, as {x, y, z} */
	public List<int[]> field_77281_g = new ArrayList<int[]>();
	private final World world;

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.world = world;
		this.field_77284_b = x;
		this.field_77285_c = y;
		this.field_77282_d = z;
		this.field_77280_f = size;
	}

	/** doExplosionA: finds the blocks the blast breaks */
	public void func_77278_a()
	{
		int radius = (int)Math.ceil(this.field_77280_f);
		int cx = (int)Math.floor(this.field_77284_b);
		int cy = (int)Math.floor(this.field_77285_c);
		int cz = (int)Math.floor(this.field_77282_d);
		for (int x = cx - radius; x <= cx + radius; x++)
		{
			for (int y = cy - radius; y <= cy + radius; y++)
			{
				for (int z = cz - radius; z <= cz + radius; z++)
				{
					int id = this.world.func_72798_a(x, y, z);
					if (id <= 0 || id >= Block.field_71973_m.length || Block.field_71973_m[id] == null)
					{
						continue;
					}
					double dx = x + 0.5D - this.field_77284_b;
					double dy = y + 0.5D - this.field_77285_c;
					double dz = z + 0.5D - this.field_77282_d;
					double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
					double resistance = Block.field_71973_m[id].field_72029_cc / 5.0F;
					double blast = this.field_77280_f * 1.3D - distance * 0.75D - (resistance + 0.3D) * 0.3D;
					if (blast > 0.0D)
					{
						this.field_77281_g.add(new int[] {x, y, z});
					}
				}
			}
		}
	}

	/** doExplosionB: the sound, then the found blocks become air */
	public void func_77279_a(boolean effects)
	{
		this.world.func_72908_a(this.field_77284_b, this.field_77285_c, this.field_77282_d, "random.explode", 4.0F, 1.0F);
		if (this.field_82755_b)
		{
			for (int[] pos : this.field_77281_g)
			{
				this.world.func_94571_i(pos[0], pos[1], pos[2]);
			}
		}
	}
}
