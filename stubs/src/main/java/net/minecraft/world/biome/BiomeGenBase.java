// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.biome.BiomeGenBase) for running this mod; not the host's code.
package net.minecraft.world.biome;

public class BiomeGenBase
{
	/** biomeList */
	public static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];
	/** biomeID */
	public final int field_76756_M;
	/** biomeName */
	public String field_76791_y;

	public BiomeGenBase(int id)
	{
		this.field_76756_M = id;
		field_76773_a[id] = this;
	}
}
