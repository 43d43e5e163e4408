/*
 * Defines a fluid named "liquidForce" with full luminosity, viscosity 6000 and density 200, shown
 * as "Liquid Force".
 */
package bluedart.item;

import net.minecraftforge.fluids.Fluid;

public class FluidLiquidForce extends Fluid {

	public FluidLiquidForce()
	{
		super("liquidForce");

		this.luminosity = 15;
		this.viscosity = 6000;
		this.density = 200;
	}

	@Override
	public String getLocalizedName(){
		return "Liquid Force";
	}
}
