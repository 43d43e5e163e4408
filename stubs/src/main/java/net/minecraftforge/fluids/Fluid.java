// Plain stand-in of Forge (net.minecraftforge.fluids.Fluid) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.util.Icon;
import net.minecraft.util.StatCollector;

public class Fluid
{
	/** Registry name, lower case. */
	protected final String fluidName;
	protected Icon stillIcon;
	/** Light the fluid gives off (0-15). */
	protected int luminosity = 0;
	/** Density in kg/m^3; below zero floats upward like a gas. */
	protected int density = 1000;
	/** Viscosity; higher flows slower. */
	protected int viscosity = 1000;
	/** The block id of the fluid in the world, -1 for none. */
	protected int blockID = -1;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
	}

	public Fluid setBlockID(int id)
	{
		this.blockID = id;
		return this;
	}

	public Fluid setBlockID(Block block)
	{
		return this.setBlockID(block.field_71990_ca);
	}

	public final String getName()
	{
		return this.fluidName;
	}

	public final int getID()
	{
		return FluidRegistry.getFluidID(this.fluidName);
	}

	/** The display name of the fluid. */
	public String getLocalizedName()
	{
		return StatCollector.func_74838_a("fluid." + this.fluidName);
	}

	/** The flowing icon is not kept: nothing here asks for it. */
	public final Fluid setIcons(Icon stillIcon, Icon flowingIcon)
	{
		this.stillIcon = stillIcon;
		return this;
	}

	public Icon getStillIcon()
	{
		return this.stillIcon;
	}
}
