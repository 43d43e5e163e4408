package bluedart.api.energy;

import net.minecraftforge.fluids.FluidStack;

/**
 * A liquid the Force Generator can run on: a fuel it burns, or a throttle that cools it while it
 * freezes.
 */
public class EngineLiquid
{
	private FluidStack liquid;
	private int type;
	private int burnTime;
	private float modifier;

	/**
	 * @param type 1 for a throttle, anything else for a fuel
	 * @param burnTime each generator cycle uses 20000 / burnTime mB, so more burn time means less
	 *            liquid used
	 * @param modifier scales the energy each cycle makes
	 */
	public EngineLiquid(FluidStack liquid, int type, int burnTime, float modifier)
	{
		this.liquid = liquid;
		this.type = type;
		this.burnTime = burnTime;
		this.modifier = modifier;
	}

	public FluidStack getLiquid()
	{
		return liquid;
	}

	public int getType()
	{
		return type;
	}

	public int getBurnTime()
	{
		return burnTime;
	}

	public float getModifier()
	{
		return modifier;
	}
}
