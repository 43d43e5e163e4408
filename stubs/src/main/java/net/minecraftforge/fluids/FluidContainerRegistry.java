// Plain stand-in of Forge (net.minecraftforge.fluids.FluidContainerRegistry) for running this mod; not the host's code.
package net.minecraftforge.fluids;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class FluidContainerRegistry
{
	public static final int BUCKET_VOLUME = 1000;
	public static final ItemStack EMPTY_BUCKET = new ItemStack(Item.field_77698_e[325]);

	/** Filled containers by (item id, damage). */
	private static final Map<List<Integer>, FluidContainerData> containerFluidMap = new HashMap<List<Integer>, FluidContainerData>();
	/** Filled containers by (empty item id, empty damage, fluid id). */
	private static final Map<List<Integer>, FluidContainerData> filledContainerMap = new HashMap<List<Integer>, FluidContainerData>();

	static
	{
		registerFluidContainer(FluidRegistry.WATER, new ItemStack(Item.field_77698_e[326]), EMPTY_BUCKET);
		registerFluidContainer(FluidRegistry.LAVA, new ItemStack(Item.field_77698_e[327]), EMPTY_BUCKET);
	}

	/** A bucket's worth of the fluid (registered if it was not). */
	public static boolean registerFluidContainer(Fluid fluid, ItemStack filledContainer, ItemStack emptyContainer)
	{
		FluidRegistry.registerFluid(fluid);
		return registerFluidContainer(new FluidContainerData(new FluidStack(fluid, BUCKET_VOLUME), filledContainer, emptyContainer));
	}

	/** Registers a filled container; false when it is already known. */
	public static boolean registerFluidContainer(FluidContainerData data)
	{
		if (getFluidForFilledItem(data.filledContainer) != null)
		{
			return false;
		}
		containerFluidMap.put(Arrays.asList(data.filledContainer.field_77993_c, data.filledContainer.func_77960_j()), data);
		filledContainerMap.put(Arrays.asList(data.emptyContainer.field_77993_c, data.emptyContainer.func_77960_j(), data.fluid.fluidID), data);
		return true;
	}

	/** The fluid a filled container holds (a copy), or null. */
	public static FluidStack getFluidForFilledItem(ItemStack container)
	{
		if (container == null)
		{
			return null;
		}
		FluidContainerData data = containerFluidMap.get(Arrays.asList(container.field_77993_c, container.func_77960_j()));
		return data == null ? null : data.fluid.copy();
	}

	/** The filled container for an empty one and enough fluid, or null. */
	public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack container)
	{
		if (container == null || fluid == null)
		{
			return null;
		}
		FluidContainerData data = filledContainerMap.get(Arrays.asList(container.field_77993_c, container.func_77960_j(), fluid.fluidID));
		if (data != null && fluid.amount >= data.fluid.amount)
		{
			return data.filledContainer.func_77946_l();
		}
		return null;
	}

	/** A filled container, the fluid it holds and the empty container it leaves. */
	public static class FluidContainerData
	{
		public final FluidStack fluid;
		public final ItemStack filledContainer;
		public final ItemStack emptyContainer;

		public FluidContainerData(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer)
		{
			this.fluid = stack;
			this.filledContainer = filledContainer;
			this.emptyContainer = emptyContainer;
			if (stack == null || filledContainer == null || emptyContainer == null)
			{
				throw new RuntimeException("Invalid FluidContainerData - a parameter was null.");
			}
		}
	}
}
