// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.biome.BiomeGenBase) for running this mod; not the host's code.
package net.minecraft.world.biome;

public class BiomeGenBase
{
	/** biomeList */
	public static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];
}
