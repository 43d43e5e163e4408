// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.WorldProvider) for running this mod; not the host's code.
package net.minecraft.world;

public class WorldProvider
{
	/** dimensionId */
	public int field_76574_g;
	/** hasNoSky */
	public boolean field_76576_e;

	public WorldProvider(int dimensionId)
	{
		this.field_76574_g = dimensionId;
		this.field_76576_e = dimensionId == -1;
	}
}
