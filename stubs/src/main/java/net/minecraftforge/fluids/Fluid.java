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
	protected String unlocalizedName;
	protected Icon stillIcon;
	protected Icon flowingIcon;
	/** Light the fluid gives off (0-15). */
	protected int luminosity = 0;
	/** Density in kg/m^3; below zero floats upward like a gas. */
	protected int density = 1000;
	/** Temperature in kelvin. */
	protected int temperature = 295;
	/** Viscosity; higher flows slower. */
	protected int viscosity = 1000;
	protected boolean isGaseous;
	/** The block id of the fluid in the world, -1 for none. */
	protected int blockID = -1;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
		this.unlocalizedName = fluidName;
	}

	public Fluid setUnlocalizedName(String name)
	{
		this.unlocalizedName = name;
		return this;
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

	public Fluid setLuminosity(int luminosity)
	{
		this.luminosity = luminosity;
		return this;
	}

	public Fluid setDensity(int density)
	{
		this.density = density;
		return this;
	}

	public Fluid setTemperature(int temperature)
	{
		this.temperature = temperature;
		return this;
	}

	public Fluid setViscosity(int viscosity)
	{
		this.viscosity = viscosity;
		return this;
	}

	public Fluid setGaseous(boolean isGaseous)
	{
		this.isGaseous = isGaseous;
		return this;
	}

	public final String getName()
	{
		return this.fluidName;
	}

	public final int getID()
	{
		return FluidRegistry.getFluidID(this.fluidName);
	}

	public final int getBlockID()
	{
		return this.blockID;
	}

	public final boolean canBePlacedInWorld()
	{
		return this.blockID != -1;
	}

	/** The display name of the fluid. */
	public String getLocalizedName()
	{
		String name = this.getUnlocalizedName();
		return name == null ? "" : StatCollector.func_74838_a(name);
	}

	public String getUnlocalizedName()
	{
		return "fluid." + this.unlocalizedName;
	}

	public final int getLuminosity()
	{
		return this.luminosity;
	}

	public final int getDensity()
	{
		return this.density;
	}

	public final int getTemperature()
	{
		return this.temperature;
	}

	public final int getViscosity()
	{
		return this.viscosity;
	}

	public final boolean isGaseous()
	{
		return this.isGaseous;
	}

	public final Fluid setStillIcon(Icon stillIcon)
	{
		this.stillIcon = stillIcon;
		return this;
	}

	public final Fluid setFlowingIcon(Icon flowingIcon)
	{
		this.flowingIcon = flowingIcon;
		return this;
	}

	public final Fluid setIcons(Icon stillIcon, Icon flowingIcon)
	{
		return this.setStillIcon(stillIcon).setFlowingIcon(flowingIcon);
	}

	public final Fluid setIcons(Icon commonIcon)
	{
		return this.setIcons(commonIcon, commonIcon);
	}

	public Icon getIcon()
	{
		return this.getStillIcon();
	}

	public Icon getStillIcon()
	{
		return this.stillIcon;
	}

	public Icon getFlowingIcon()
	{
		return this.flowingIcon;
	}
}
