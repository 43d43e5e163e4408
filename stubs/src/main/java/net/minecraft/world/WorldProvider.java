// Plain stand-in of Minecraft 1.6.4 (net.minecraft.world.WorldProvider) for running this mod; not the host's code.
package net.minecraft.world;

public class WorldProvider
{
	/** worldObj */
	public World field_76579_a;
	/** dimensionId */
	public int field_76574_g;
	/** hasNoSky */
	public boolean field_76576_e;

	public WorldProvider(int dimensionId)
	{
		this.field_76574_g = dimensionId;
		this.field_76576_e = dimensionId == -1;
	}

	/** getDimensionName */
	public String func_80007_l()
	{
		switch (this.field_76574_g)
		{
			case 0:
				return "Overworld";
			case -1:
				return "Nether";
			case 1:
				return "The End";
			default:
				return "DIM" + this.field_76574_g;
		}
	}
}
